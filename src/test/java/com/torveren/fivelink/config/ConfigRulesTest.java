/*
 * Checks two config rules under Robolectric: a saved high score is replaced only by a strictly
 * higher one, and ScreenConfig.gameHeight is set from the screen's width-to-height ratio. The
 * After hook puts gameHeight back to 800 so a changed height never carries into other tests.
 */
package com.torveren.fivelink.config;

import static org.junit.Assert.assertEquals;

import device.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {

    @After
    public void restoreGameHeight() {
        ScreenConfig.gameHeight = 800;
    }

    @Test
    public void highScoreKeepsOnlyAStrictlyHigherBest() {
        new AppHost();
        // Adding 100 to whatever best is already stored makes this value strictly higher, so the
        // first save must be kept whatever earlier tests saved.
        int best = GameSettings.getHighScore() + 100;
        GameSettings.saveHighScore(best);
        GameSettings.saveHighScore(best - 1);
        assertEquals(best, GameSettings.getHighScore());
    }

    @Test
    public void gameHeightFollowsScreenRatio() {
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        ScreenConfig.adjustForScreen(RuntimeEnvironment.getApplication());
        assertEquals(873, ScreenConfig.gameHeight);
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        ScreenConfig.adjustForScreen(RuntimeEnvironment.getApplication());
        assertEquals(800, ScreenConfig.gameHeight);
    }
}
