/*
 * Checks how MainActivity's Play Games wiring behaves across launches and screens. Started Google
 * activities are read back as intents and matched by action, and answerSignIn plays the sign-in
 * screen's reply. Saved preferences carry over from one NewProcess.start to the next, which the
 * launch-count and cancel tests need. What the games client did is read from the "play_games"
 * preferences (score, unlock and step keys) and from "unlock:" log lines under the
 * LeadBoardManager tag.
 */
package com.torveren.leadboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Texture;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.torveren.fivelink.Fields;
import com.torveren.fivelink.NewProcess;
import com.torveren.fivelink.ad.LeaderboardPrefs;
import com.torveren.fivelink.screen.GameOverScreen;
import com.torveren.fivelink.screen.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import board.Bead;
import device.AppHost;
import game.beads.GameModel;

/**
 * Play Games sign-in, screens and submissions through LeaderboardManager as MainActivity sets it
 * up.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private static final String SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    @Test
    public void firstLaunchTriesSignInSilentlyAndOpensNothing() {
        AppHost host = NewProcess.start();

        // With no launch counted yet, only a silent attempt is made: no activity starts, and the
        // not-signed-in event is logged.
        assertNull(host.nextStartedActivity());
        assertTrue(NewProcess.events().contains("leaderboard_not_signed_in"));
    }

    @Test
    public void laterLaunchesOpenSignInUntilACancelIsRecorded() {
        // Counting one launch beforehand makes this start a later launch, which opens the sign-in
        // screen.
        LeaderboardPrefs.incrementLaunchCount(RuntimeEnvironment.getApplication());
        AppHost second = NewProcess.start();
        Intent signIn = second.nextStartedActivity();
        assertEquals(SIGN_IN, signIn.getAction());

        // A null answer is a cancel; it is recorded in LeaderboardPrefs and logged with error code
        // 12501.
        answerSignIn(second, signIn, null);
        assertTrue(LeaderboardPrefs.isLeaderboardCancelled(second.activity));
        assertTrue(NewProcess.events().contains("Error code: 12501"));

        // With the cancel recorded, the next launch opens nothing.
        assertNull(NewProcess.start().nextStartedActivity());
    }

    @Test
    public void launchWithARememberedAccountSignsInSilently() {
        AppHost first = NewProcess.start();
        // (240, 400) is the menu's rank button; signing in through it leaves a remembered account
        // for the next launch.
        first.tap(240, 400);
        answerSignIn(first, first.nextStartedActivity(), "Ana");
        // Takes the leaderboard screen opened after sign-in off the queue and clears the first
        // welcome toast, so the checks below see only the second launch.
        first.nextStartedActivity();
        ShadowToast.reset();

        AppHost second = NewProcess.start();

        assertNull(second.nextStartedActivity());
        assertTrue(NewProcess.events().contains("leaderboard_silent_sign_in_success"));
        assertEquals("Ana 欢迎回来!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankSignedOutOpensSignInThenTheLeaderboardAndSignedInAtOnce() {
        AppHost host = NewProcess.start();

        // While signed out, rank opens sign-in and then the leaderboard once sign-in succeeds;
        // once signed in, the next tap opens the leaderboard at once.
        host.tap(240, 400);
        answerSignIn(host, host.nextStartedActivity(), "Ana");
        assertEquals(SHOW_LEADERBOARD, host.nextStartedActivity().getAction());
        assertEquals("Ana 欢迎回来!", ShadowToast.getTextOfLatestToast());

        host.tap(240, 400);
        assertEquals(SHOW_LEADERBOARD, host.nextStartedActivity().getAction());
    }

    @Test
    public void achievementsSignedOutOpenSignInThenTheAchievements() {
        AppHost host = NewProcess.start();

        // (340, 650) is the menu's achievements button.
        host.tap(340, 650);
        answerSignIn(host, host.nextStartedActivity(), "Ana");

        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", host.nextStartedActivity().getAction());
    }

    @Test
    public void failedSignInSignsOutAndRecordsTheCancel() {
        AppHost host = NewProcess.start();
        host.tap(240, 400);
        answerSignIn(host, host.nextStartedActivity(), "Ana");
        host.nextStartedActivity();
        assertFalse(LeaderboardPrefs.isLeaderboardCancelled(host.activity));

        // A second sign-in, started on the manager singleton, is cancelled. The test expects this
        // to sign the remembered account out as well as record the cancel.
        LeaderboardManager.getInstance().startSignInIntent();
        answerSignIn(host, host.nextStartedActivity(), null);

        assertNull(GoogleSignIn.getLastSignedInAccount(host.activity));
        assertTrue(LeaderboardPrefs.isLeaderboardCancelled(host.activity));
    }

    @Test
    public void gameOverSignedInSendsTheBestScoreAndAchievements() {
        AppHost host = NewProcess.start();
        host.tap(240, 400);
        answerSignIn(host, host.nextStartedActivity(), "Ana");

        endGameWithScore(host, 100);

        // The games client's record, keyed by kind and id.
        SharedPreferences games = host.activity.getSharedPreferences("play_games", 0);
        assertEquals(100, games.getLong("score:YOUR_LEADERBOARD_ID", 0));
        assertTrue(games.getBoolean("unlocked:YOUR_ACHIEVEMENT_ID_100", false));
        // Each of the three incremental achievements got one step from this single game.
        for (String id : new String[]{"1", "2", "3"}) {
            assertEquals(1, games.getInt("steps:YOUR_INCREMENTAL_ACHIEVEMENT_ID_" + id, 0));
        }
    }

    @Test
    public void gameOverSignedOutSendsNothing() {
        AppHost host = NewProcess.start();

        endGameWithScore(host, 100);

        // Signed out, a game over leaves the games preferences empty.
        assertTrue(host.activity.getSharedPreferences("play_games", 0).getAll().isEmpty());
    }

    @Test
    public void launchHandsEachAchievementUpToTheBestToTheManagerOnce() {
        // A best of 250 stored before launch: the 100 and 200 achievements are handed over, 300 is
        // not, and the second launch must not hand any over again.
        RuntimeEnvironment.getApplication().getSharedPreferences("fivelink", 0).edit().putInt("highScore", 250).commit();

        NewProcess.start();
        NewProcess.start();

        assertEquals(1, unlockCalls("YOUR_ACHIEVEMENT_ID_100"));
        assertEquals(1, unlockCalls("YOUR_ACHIEVEMENT_ID_200"));
        assertEquals(0, unlockCalls("YOUR_ACHIEVEMENT_ID_300"));
    }

    /**
     * The sign-in screen's answer: the player's name, or null when sign-in was cancelled.
     */
    private static void answerSignIn(AppHost host, Intent signIn, String displayName) {
        assertEquals(SIGN_IN, signIn.getAction());
        Intent result = displayName == null ? null : new Intent().putExtra("displayName", displayName);
        // Robolectric delivers this result to MainActivity for the given sign-in intent; the frame
        // then lets the game react to it.
        shadowOf(host.activity).receiveResult(signIn, displayName == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        host.frame();
    }

    /**
     * Starts a game, sets the score, then fills every cell with a preview bead's texture so the
     * next frame finds no room and ends the game.
     */
    private static void endGameWithScore(AppHost host, int score) {
        host.tap(240, 310);
        GameScreen game = (GameScreen) host.screen();
        GameModel model = Fields.get(game, "boardLogic");
        model.addScore(score);
        Texture texture = model.getNextBeads().get(0).getTexture();
        for (Bead[] column : game.getBoard().beads) {
            for (Bead bead : column) {
                bead.setTexture(texture);
            }
        }
        host.frame();
        assertTrue(host.screen() instanceof GameOverScreen);
    }

    private static long unlockCalls(String achievement) {
        // Counts "unlock:<id>" messages under the LeadBoardManager tag, one for each unlock call
        // the manager got.
        return ShadowLog.getLogsForTag("LeadBoardManager").stream()
                .filter(log -> log.msg.equals("unlock:" + achievement)).count();
    }
}
