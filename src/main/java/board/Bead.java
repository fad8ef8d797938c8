/*
 * Holds one cell's grid position, the symbol used for matching, and its texture. Clearing the
 * texture also resets the symbol to EMPTY. Giving it a texture leaves the symbol alone, so callers
 * set the symbol themselves.
 */
package board;

import com.badlogic.gdx.graphics.Texture;

/**
 * A board cell, or a bead waiting in the preview. The cell is empty while its texture is null;
 * symbol is what LineFinder matches.
 */
public class Bead {
    /**
     * An empty cell's symbol. One character like the piece symbols, so LineFinder's character
     * positions stay cell positions.
     */
    public static final String EMPTY = "-";

    public int x;
    public int y;
    public String symbol = EMPTY;
    private Texture texture;

    /**
     * Leaves x and y at 0, as for a bead that has no cell yet.
     */
    public Bead() {
    }

    public Bead(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Texture getTexture() {
        return texture;
    }

    /**
     * Emptying a cell empties its symbol too, so a cleared line is not found again.
     */
    public void setTexture(Texture texture) {
        this.texture = texture;
        if (texture == null) {
            symbol = EMPTY;
        }
    }
}
