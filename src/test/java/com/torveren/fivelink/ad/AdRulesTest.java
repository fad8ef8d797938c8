/*
 * Checks the level-to-achievement lookups in AchievementUnlocker and the launch counter in
 * LeaderboardPrefs, under Robolectric so that resource ids and preferences are available.
 */
package com.torveren.fivelink.ad;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.torveren.fivelink.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Test
    public void achievementForLevelIsExactMatchOnly() {
        assertEquals(R.string.achievement_alice, AchievementUnlocker.getAchievementForLevel(200));
        // A level between listed ones gives -1 rather than the achievement below it.
        assertEquals(-1, AchievementUnlocker.getAchievementForLevel(250));
    }

    @Test
    public void achievementsUpToLevelIncludeTheLevelItself() {
        // The expected list is compared in order, so both the members and their order matter.
        assertEquals(Arrays.asList(R.string.achievement_bob, R.string.achievement_alice,
                        R.string.achievement_tom, R.string.achievement_bruce),
                AchievementUnlocker.getAchievementsUpToLevel(400));
    }

    @Test
    public void launchCountCountsIncrements() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh app has no stored count, which reads as 0; each increment adds one, so three
        // give 3.
        assertEquals(0, LeaderboardPrefs.getLaunchCount(context));
        for (int i = 0; i < 3; i++) {
            LeaderboardPrefs.incrementLaunchCount(context);
        }
        assertEquals(3, LeaderboardPrefs.getLaunchCount(context));
    }
}
