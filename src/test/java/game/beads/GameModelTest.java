/*
 * Unit-tests GameModel's scoring, line matching, preview placement and reset on a bare Board, with
 * no screens. setUp builds an AppHost, sets level 1 and makes a model with zero offsets.
 * fillAllBut marks cells as occupied by giving them one shared texture; a cell with a null texture
 * is empty.
 */
package game.beads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.badlogic.gdx.graphics.Texture;
import com.torveren.fivelink.config.GameConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import board.Bead;
import board.Board;
import device.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameModelTest {
    private Board board;
    private GameModel model;
    private Texture texture;

    @Before
    public void setUp() {
        new AppHost();
        // GameConfig.currentLevel is static, so it is set again before every test.
        GameConfig.currentLevel = 1;
        board = new Board();
        model = new GameModel(board, 0, 0);
        // One texture, taken from a random bead, shared by every filled cell.
        texture = GameModel.createRandomBead().getTexture();
    }

    /** Fills every cell but the first {@code empty} ones, column by column. */
    private void fillAllBut(int empty) {
        // Counts cells column by column, so the empty ones run (0,0), (0,1) and so on down column
        // 0 first; fillAllBut(81) empties the whole board.
        int i = 0;
        for (Bead[] column : board.beads) {
            for (Bead bead : column) {
                bead.setTexture(i++ < empty ? null : texture);
            }
        }
    }

    @Test
    public void scoreForCountTable() {
        // Scores for 4 to 10 beads in a row: 4 gives nothing, 5 to 9 give 10, 18, 28, 40 and 54,
        // and 10 gives 0 again.
        int[] expected = {0, 10, 18, 28, 40, 54, 0};
        for (int count = 4; count <= 10; count++) {
            assertEquals(expected[count - 4], model.scoreForCount(count));
        }
    }

    @Test
    public void lineOfSixScoresAndIsCleared() {
        // An empty board, then six B beads on row 2 from x 1 to 6.
        fillAllBut(81);
        Set<Point> line = new HashSet<>();
        for (int x = 1; x <= 6; x++) {
            board.beads[x][2].setTexture(texture);
            board.beads[x][2].symbol = "B";
            line.add(new Point(x, 2));
        }
        assertTrue(model.collectMatches(1));
        assertEquals(18, model.getScore());
        assertEquals(line, new HashSet<>(model.getHighlights()));
        model.clearHighlights();
        // clearHighlights empties the six cells, leaving all 81 free.
        assertEquals(81, model.getEmptyCells().size());
        assertTrue(model.getHighlights().isEmpty());
    }

    @Test
    public void twoLinesOfFiveAtOnceScore40OnTopOfTheTotal() {
        fillAllBut(81);
        // A five along row 0 and a five down column 0 share (0,0), so 9 cells are highlighted. The
        // round scores 40, which is added to the 18 already held for 58.
        for (int i = 0; i < 5; i++) {
            board.beads[i][0].setTexture(texture);
            board.beads[i][0].symbol = "C";
            board.beads[0][i].setTexture(texture);
            board.beads[0][i].symbol = "C";
        }
        model.addScore(18);
        assertTrue(model.collectMatches(1));
        assertEquals(40, model.getRoundScore());
        assertEquals(58, model.getScore());
        assertEquals(9, model.getHighlights().size());
    }

    @Test
    public void advanceDisplayNeedsRoomForThePreview() {
        // Two free cells cannot hold a preview of three, so advanceDisplay gives null.
        fillAllBut(2);
        assertNull(model.advanceDisplay());
    }

    @Test
    public void advanceDisplayPlacesThePreviewOnEmptyCells() {
        // With exactly three free cells, the three preview beads must land on precisely those
        // cells.
        fillAllBut(3);
        Set<Point> empty = new HashSet<>();
        for (Bead bead : model.getEmptyCells()) {
            empty.add(new Point(bead.x, bead.y));
        }
        List<Bead> preview = new ArrayList<>(model.getNextBeads());
        List<Bead> placed = model.advanceDisplay();
        assertEquals(preview, placed);
        Set<Point> spots = new HashSet<>();
        for (Bead bead : placed) {
            spots.add(new Point(bead.x, bead.y));
        }
        assertEquals(empty, spots);
        assertEquals(3, model.getNextBeads().size());
        for (Bead bead : model.getNextBeads()) {
            assertFalse(preview.contains(bead));
        }
    }

    @Test
    public void resetKeepsScoreAndDealsFive() {
        model.addScore(30);
        fillAllBut(0);
        // reset keeps the score of 30 and deals five beads onto the cleared board, leaving 76
        // cells empty.
        model.reset();
        assertEquals(30, model.getScore());
        assertEquals(81 - 5, model.getEmptyCells().size());
    }
}
