/*
 * Maps score thresholds to achievement string resources and unlocks them through
 * LeaderboardManager. The two arrays are paired by index (100 with achievement_bob, 1200 with
 * achievement_bill), and both lookups throw if their lengths differ. unlockCurrentAchievement acts
 * only on an exact threshold match. unlockPreviousAchievements catches up on every threshold at or
 * below a score and records each unlock in shared preferences, keyed by the achievement string.
 */
package com.torveren.fivelink.ad;

import android.content.Context;

import com.aig.debuglog.DebugLog;
import com.aig.iotoolkit.sp.SharedPrefs;
import com.torveren.fivelink.R;
import com.torveren.leadboard.LeaderboardManager;

import java.util.ArrayList;
import java.util.List;

public class AchievementUnlocker {
    /**
     * Must stay the same length as achievementIds; entry i of each array forms one pair.
     */
    public static int[] levelThresholds = {100, 200, 300, 400, 500, 600, 700, 800, 1000, 1200};
    public static int[] achievementIds = {
            R.string.achievement_bob, R.string.achievement_alice,
            R.string.achievement_tom, R.string.achievement_bruce,
            R.string.achievement_helen, R.string.achievement_john,
            R.string.achievement_jack, R.string.achievement_jerry,
            R.string.achievement_paul, R.string.achievement_bill};

    /**
     * Needs an exact match: 300 returns achievement_tom, while 250 returns -1.
     */
    public static int getAchievementForLevel(int level) {
        if (levelThresholds.length != achievementIds.length) {
            throw new RuntimeException("level and achievement not match");
        }

        for (int i = 0; i < levelThresholds.length; i++) {
            if (levelThresholds[i] == level) {
                return achievementIds[i];
            }
        }

        return -1;
    }

    /**
     * Collects every threshold that is at or below level: 450 gives bob, alice, tom and bruce, and
     * any value under 100 gives an empty list.
     */
    public static List<Integer> getAchievementsUpToLevel(int level) {
        if (levelThresholds.length != achievementIds.length) {
            throw new RuntimeException("level and achievement not match");
        }

        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < levelThresholds.length; i++) {
            if (levelThresholds[i] <= level) {
                ids.add(achievementIds[i]);
            }
        }

        return ids;
    }

    // 解锁当前等级的成就
    public static void unlockCurrentAchievement(Context context, int level) {
        int id = getAchievementForLevel(level);
        if (id != -1) {
            String ach = context.getResources().getString(id);
            LeaderboardManager.getInstance().unlockAchievement(ach);
            DebugLog.log("LeadBoardManager", "unlock current achievement:" + ach);
        }
    }

    // unlock previous level achievement
    public static void unlockPreviousAchievements(Context context, int level) {
        List<Integer> ach = getAchievementsUpToLevel(level);

        if (ach == null || ach.size() == 0) {
            return;
        }

        for (Integer id : ach) {
            if (id != -1) {
                String achievement = context.getResources().getString(id);
                DebugLog.log("LeadBoardManager", "unlock previously achievement:" + achievement);
                // The resolved achievement string doubles as the preference key, so an achievement
                // is sent only while its stored flag is false.
                boolean unlocked = SharedPrefs.getBoolean(context, achievement, false);
                if (!unlocked) {
                    LeaderboardManager.getInstance().unlockAchievement(achievement);
                    SharedPrefs.setBoolean(context, achievement, true);
                }
            }
        }
    }

    /**
     * Increments three incremental achievements by one each; there is no stored guard, so every
     * call adds to them.
     */
    public static void unlockInitialAchievements(Context context) {
        int[] initialAchievement = {R.string.achievement, R.string.achievement_2, R.string.achievement_3};
        for (int id : initialAchievement) {
            String achievementId = context.getResources().getString(id);
            LeaderboardManager.getInstance().incrementAchievement(achievementId, 1); // 使用累加成就
            DebugLog.log("LeadBoardManager", "unlock current achievement:"+achievementId);
        }
    }
}
