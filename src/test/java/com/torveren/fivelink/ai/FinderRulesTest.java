/*
 * Checks LineFinder and PathFinder on hand-built grids. Runs of five or more equal symbols in a
 * row, a column or either diagonal come back whole as one point list, shorter runs don't count,
 * and a path is listed from the target back toward the start. Most grids are built without the
 * game running; only the walled-off test starts AppHost, because Board needs the graphics setup.
 */
package com.torveren.fivelink.ai;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import com.badlogic.gdx.graphics.Texture;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import board.Bead;
import board.Board;
import device.AppHost;
import game.beads.GameModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinderRulesTest {

    /**
     * A 9x9 grid of empty beads built directly, so neither Board nor Gdx is needed.
     */
    private static Bead[][] empty() {
        Bead[][] beads = new Bead[9][9];
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {
                beads[x][y] = new Bead(x, y);
            }
        }
        return beads;
    }

    /**
     * Gives n points starting at (x, y), each one step of (dx, dy) further on; cells(2, 3, 1, 0,
     * 6) runs from (2,3) to (7,3).
     */
    private static Point[] cells(int x, int y, int dx, int dy, int n) {
        Point[] cells = new Point[n];
        for (int i = 0; i < n; i++) {
            cells[i] = new Point(x + i * dx, y + i * dy);
        }
        return cells;
    }

    /** Puts "A" on the cells and checks findAllLines gives exactly them as one line. */
    private static void assertOneLine(Point... cells) {
        Bead[][] beads = empty();
        for (Point p : cells) {
            beads[p.x][p.y].symbol = "A";
        }
        List<List<Point>> lines = LineFinder.findAllLines(beads);
        assertEquals(1, lines.size());
        assertEquals(cells.length, lines.get(0).size());
        // Compared as sets, so the order of the points within the line doesn't matter.
        assertEquals(new HashSet<>(Arrays.asList(cells)), new HashSet<>(lines.get(0)));
    }

    @Test
    public void rowRunOfSixIsReturnedWhole() {
        assertOneLine(cells(2, 3, 1, 0, 6));
    }

    @Test
    public void columnRunOfFive() {
        assertOneLine(cells(6, 0, 0, 1, 5));
    }

    @Test
    public void diagonalEdgeLines() {
        assertOneLine(cells(0, 4, 1, 1, 5));
        assertOneLine(cells(4, 0, 1, 1, 5));
    }

    @Test
    public void antiDiagonalEdgeLines() {
        assertOneLine(cells(0, 4, 1, -1, 5));
        assertOneLine(cells(4, 8, 1, -1, 5));
    }

    @Test
    public void runOfFourIsNoLine() {
        Bead[][] beads = empty();
        for (Point p : cells(1, 1, 1, 0, 4)) {
            beads[p.x][p.y].symbol = "A";
        }
        assertEquals(0, LineFinder.findAllLines(beads).size());
    }

    @Test
    public void pathRunsFromTargetBackToFirstStep() {
        List path = PathFinder.getInstance().findPath(new Point(0, 0), new Point(0, 2), empty());
        // From (0,0) to (0,2) the path holds the target and then the one cell in between, without
        // the start.
        assertEquals(Arrays.asList(new Point(0, 2), new Point(0, 1)), path);
    }

    @Test
    public void walledOffTargetHasNoPath() {
        // Sets up Gdx so that Board's constructor can read the screen width and a textured bead
        // can be created.
        new AppHost();
        Bead[][] beads = new Board().beads;
        Texture texture = GameModel.createRandomBead().getTexture();
        // Giving the two neighbours of (0,0) a texture, while their symbols stay EMPTY, closes off
        // the corner. (1,1) stays empty, so the empty result also shows that paths take no
        // diagonal steps.
        beads[0][1].setTexture(texture);
        beads[1][0].setTexture(texture);
        assertEquals(0, PathFinder.getInstance().findPath(new Point(4, 4), new Point(0, 0), beads).size());
    }
}
