/*
 * Plays a real game through AppHost taps, as a player would. startGame taps Start at (240, 310) to
 * reach GameScreen, then keeps its Board and the texture of one dealt bead. Each test arranges
 * cells directly with clearBoard and put, then taps cells or dialog buttons. Private GameScreen
 * and GameModel state is read by field name through Fields.get, so renaming those fields breaks
 * these tests. tapCell turns a board cell into screen pixels. put reuses the dealt texture so that
 * a test can see it disposed, with its handle at 0.
 */
package com.torveren.fivelink.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.IntArray;
import com.torveren.fivelink.Fields;
import com.torveren.fivelink.NewProcess;
import com.torveren.fivelink.config.GameSettings;
import com.torveren.fivelink.dialog.PauseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import board.Bead;
import board.Board;
import device.AppHost;
import game.beads.GameModel;

/**
 * Play, pause and game over, tapped as a player taps them after Start.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private AppHost host;
    private GameScreen game;
    private Board board;
    /**
     * The texture of one bead from the opening deal; put gives it to every arranged cell.
     */
    private Texture texture;

    @Before
    public void startGame() {
        host = NewProcess.start();
        host.tap(240, 310);
        game = (GameScreen) host.screen();
        board = game.getBoard();
        // Taken before anything is cleared, while the five dealt beads are still on the board.
        texture = occupiedCells().get(0).getTexture();
        // The finger on Start is still down in GameScreen's first frame, and may select a bead.
        game.setSelectedBead(null);
    }

    @Test
    public void dealsFiveBeadsAndPreviewsThree() {
        assertEquals(9, board.beads.length);
        assertEquals(9, board.beads[0].length);
        assertEquals(5, occupiedCells().size());
        assertEquals(3, model().getNextBeads().size());
    }

    @Test
    public void tapSelectsWithSoundAndAMoveWithoutLineDropsThePreview() {
        // Only (0,0) holds a bead, so moving it to (4,4) cannot make a line, and the preview must
        // be placed instead.
        clearBoard();
        put(0, 0, "A");
        List<Bead> preview = new ArrayList<>(model().getNextBeads());
        // The select sound's play count, read as the number of stream ids it has kept.
        int sounds = selectSoundsPlayed();

        tapCell(0, 0);
        assertSame(board.beads[0][0], game.getSelectedBead());
        assertEquals(sounds + 1, selectSoundsPlayed());
        tapCell(4, 4);

        // The cell left may take a preview bead, which has a texture of its own.
        assertNotSame(texture, board.beads[0][0].getTexture());
        assertEquals("A", board.beads[4][4].symbol);
        // The moved bead plus the three placed preview beads makes 4, so nothing was cleared.
        assertEquals(4, occupiedCells().size());
        // Each preview bead carries its target x and y, and the board cell there must now show
        // that bead's texture.
        for (Bead next : preview) {
            assertSame(next.getTexture(), board.beads[next.x][next.y].getTexture());
        }
        assertEquals(3, model().getNextBeads().size());
        // A fresh preview replaced the one that was placed.
        assertNotSame(preview.get(0), model().getNextBeads().get(0));

        // With sound off, selecting the bead at (4,4) adds no stream, so the count stays one above
        // the start.
        GameSettings.setSoundEnabled(false);
        tapCell(4, 4);
        assertEquals(sounds + 1, selectSoundsPlayed());
    }

    @Test
    public void unreachableCellLeavesBeadAndSelection() {
        // A at (0,0) has B and C on its two open sides while (1,1) stays empty, so the test
        // expects moves to go only along rows and columns, and (5,5) is unreachable.
        clearBoard();
        put(0, 0, "A");
        put(1, 0, "B");
        put(0, 1, "C");

        tapCell(0, 0);
        tapCell(5, 5);

        assertEquals("A", board.beads[0][0].symbol);
        assertSame(board.beads[0][0], game.getSelectedBead());
        assertNull(board.beads[5][5].getTexture());
        assertEquals(3, occupiedCells().size());
    }

    @Test
    public void moveMakingALineOfSixClearsItAndScores18() {
        // Five A beads at x 0 to 2 and 4 to 5 on row 0 leave a gap at (3,0); moving the A from
        // (3,3) into it makes six in a row, worth 18.
        clearBoard();
        for (int x : new int[]{0, 1, 2, 4, 5}) {
            put(x, 0, "A");
        }
        put(3, 3, "A");

        tapCell(3, 3);
        tapCell(3, 0);

        assertEquals(18, model().getScore());
        // The board held only those six, so clearing them empties it; no preview was placed after
        // this move.
        assertEquals(0, occupiedCells().size());
        // Every arranged cell shared the one dealt texture, so its handle reads 0 once it has been
        // disposed.
        assertEquals(0, texture.getTextureObjectHandle());
    }

    @Test
    public void levelStartsAtOneAndRisesAt30_70_120_180() {
        // Pairs of score and expected level; 29 against 30, and 179 against 180, check that each
        // threshold counts from its own value upward.
        int[][] scoreAndLevel = {{0, 1}, {29, 1}, {30, 2}, {70, 3}, {120, 4}, {179, 4}, {180, 5}};
        for (int[] pair : scoreAndLevel) {
            model().addScore(0);
            model().addScore(pair[0]);
            // One frame lets GameScreen update its level field before it is read.
            host.frame();
            assertEquals("score " + pair[0], pair[1], (int) Fields.<Integer>get(game, "level"));
        }
    }

    @Test
    public void pauseStopsTheBoardUntilContinue() {
        clearBoard();
        put(0, 0, "A");
        // The managed texture count before pausing; the same count after Continue shows that the
        // dialog left no texture behind.
        int textures = Texture.getNumManagedTextures();

        // (430, 50), near the top right of the 480 x 800 screen, opens the pause dialog; while it
        // is open, a board tap selects nothing.
        host.tap(430, 50);
        assertTrue(dialogOpen());
        tapCell(0, 0);
        assertNull(game.getSelectedBead());

        // (240, 370) is the dialog's Continue button.
        host.tap(240, 370);
        assertFalse(dialogOpen());
        assertEquals(textures, Texture.getNumManagedTextures());
        tapCell(0, 0);
        assertSame(board.beads[0][0], game.getSelectedBead());
    }

    @Test
    public void restartDealsANewBoardAndExitReturnsToMenu() {
        // The textures of the five dealt beads and the three preview beads; Restart must dispose
        // all of them.
        List<Texture> dealt = new ArrayList<>();
        for (Bead bead : occupiedCells()) {
            dealt.add(bead.getTexture());
        }
        for (Bead next : model().getNextBeads()) {
            dealt.add(next.getTexture());
        }

        host.tap(430, 50);
        // Pause, then the dialog button at (240, 460), which deals a new board of five.
        host.tap(240, 460);
        assertFalse(dialogOpen());
        assertEquals(5, occupiedCells().size());
        for (Texture old : dealt) {
            assertEquals(0, old.getTextureObjectHandle());
        }

        host.tap(430, 50);
        // Pause again, then (240, 550), the dialog button that leaves for the main menu.
        host.tap(240, 550);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void previewThatDoesNotFitEndsTheGameAndSavesAHigherBest() {
        // A full board with no line, with two cells emptied: (1,0) for the move and (8,8). After
        // (0,0) moves to (1,0), only (0,0) and (8,8) are free, two cells for a preview of three,
        // so the game ends.
        fillWithoutLines();
        board.beads[1][0].setTexture(null);
        board.beads[8][8].setTexture(null);
        // The test expects a total of 40 to become the saved best.
        model().addScore(40);

        tapCell(0, 0);
        tapCell(1, 0);

        assertTrue(host.screen() instanceof GameOverScreen);
        assertEquals(40, GameSettings.getHighScore());
        assertTrue(NewProcess.events().contains("PLAY_END_TIME"));
        // Hidden on the game-over screen; (240, 350) starts a new game and shows the banner bar
        // again.
        assertEquals(View.GONE, bannerBar().getVisibility());

        host.tap(240, 350);
        assertTrue(host.screen() instanceof GameScreen);
        assertEquals(View.VISIBLE, bannerBar().getVisibility());
    }

    @Test
    public void fullBoardEndsTheGameKeepingAHigherBestAndGameOverButtonsWork() {
        // Counts and references taken before the game ends, to check afterwards that the game and
        // game-over screens released what they made.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        Texture preview = model().getNextBeads().get(0).getTexture();
        // A saved best of 100, above the final 40, must survive the game over.
        GameSettings.saveHighScore(100);
        model().addScore(40);
        // A full board without lines leaves no free cell, so the next frame ends the game without
        // any move.
        fillWithoutLines();
        host.frame();

        assertTrue(host.screen() instanceof GameOverScreen);
        assertEquals(100, GameSettings.getHighScore());
        Texture overBackground = Fields.get(host.screen(), "backgroundTexture");
        // While signed out, (240, 510) on the game-over screen starts Google sign-in; (240, 430)
        // goes to the main menu.
        host.tap(240, 510);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", host.nextStartedActivity().getAction());
        host.tap(240, 430);
        assertTrue(host.screen() instanceof MainMenuScreen);

        // The game and game-over screens were released: their batches, textures, beads, fonts and
        // music.
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
        assertEquals(0, preview.getTextureObjectHandle());
        assertNull(Fields.get(Fields.get(game, "menuMusic"), "player"));
        assertEquals(0, overBackground.getTextureObjectHandle());
        assertEquals(0, Fields.<Texture>get(game, "bgTexture").getTextureObjectHandle());
        assertEquals(0, Fields.<BitmapFont>get(game, "scoreFont").getRegion().getTexture().getTextureObjectHandle());
    }

    private GameModel model() {
        return Fields.get(game, "boardLogic");
    }

    private int selectSoundsPlayed() {
        // The select sound keeps one stream id per play, so the size counts how often it played.
        IntArray streams = Fields.get(Fields.get(game, "selectedSound"), "streamIds");
        return streams.size;
    }

    private boolean dialogOpen() {
        Stage stage = Fields.get(game, "stage");
        // The pause dialog counts as open while it is an actor on GameScreen's stage.
        return stage.getActors().select(actor -> actor instanceof PauseDialog).iterator().hasNext();
    }

    private ViewGroup bannerBar() {
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        // The last view added to the activity's content frame is taken as the banner bar.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Empties every cell by dropping its texture; in these tests a cell with no texture counts as
     * empty.
     */
    private void clearBoard() {
        for (Bead[] column : board.beads) {
            for (Bead bead : column) {
                bead.setTexture(null);
            }
        }
    }

    /**
     * Occupies a cell with the dealt texture; the symbol is what lines are matched on.
     */
    private void put(int x, int y, String symbol) {
        board.beads[x][y].setTexture(texture);
        board.beads[x][y].symbol = symbol;
    }

    /**
     * Neighbours in a row, column or diagonal never share a symbol.
     */
    private void fillWithoutLines() {
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {
                // (x + 2y) mod 6 picks the symbol: a step along x adds 1, along y adds 2, and
                // along either diagonal adds 3 or -1, so no two neighbours match. For example,
                // (0,0) is A, (1,0) is B, (0,1) is C and (1,1) is D.
                put(x, y, "ABCDEF".substring((x + 2 * y) % 6, (x + 2 * y) % 6 + 1));
            }
        }
    }

    private void tapCell(int x, int y) {
        float boardBottom = Fields.get(game, "boardOffsetY");
        // Takes the cell centre in board pixels: (x + 0.5) cell widths across, and boardOffsetY
        // plus (y + 0.5) cell heights up from the bottom. It then flips y to count from the top of
        // the 800-pixel screen, as AppHost.tap wants.
        host.tap((x + 0.5f) * board.cellWidth, AppHost.HEIGHT - (boardBottom + (y + 0.5f) * board.cellHeight));
    }

    private List<Bead> occupiedCells() {
        List<Bead> occupied = new ArrayList<>();
        for (Bead[] column : board.beads) {
            for (Bead bead : column) {
                if (bead.getTexture() != null) {
                    occupied.add(bead);
                }
            }
        }
        return occupied;
    }
}
