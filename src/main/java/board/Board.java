/*
 * Fills the grid with empty beads, each told its own position, and works out from the screen width
 * how game units relate to pixels and how large a square cell is.
 */
package board;

import com.badlogic.gdx.Gdx;
import com.torveren.fivelink.config.GameConfig;
import com.torveren.fivelink.config.ScreenConfig;

/**
 * The square grid of cells; each Bead knows its own x,y. Sizes are in game units.
 */
public class Board {
    public final Bead[][] beads = new Bead[GameConfig.gridSize][GameConfig.gridSize];
    /**
     * Game units per screen pixel, to turn touch positions into game units.
     */
    public float scale;
    public float cellWidth;
    public float cellHeight;

    public Board() {
        // Both loop bounds use beads.length, which works only because the array is square.
        for (int x = 0; x < beads.length; x++) {
            for (int y = 0; y < beads.length; y++) {
                beads[x][y] = new Bead(x, y);
            }
        }
        scale = (float) ScreenConfig.gameWidth / Gdx.graphics.getWidth();
        // The grid spans the game width.
        cellWidth = (float) ScreenConfig.gameWidth / GameConfig.gridSize;
        cellHeight = cellWidth;
    }
}
