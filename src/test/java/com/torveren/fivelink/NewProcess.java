/*
 * Resets the static state the tests depend on, namely the leaderboard and ad singletons, the
 * cached rewarded ad and the current level, so each test sees a first launch. It also reads back
 * the analytics events logged so far.
 */
package com.torveren.fivelink;

import com.selnonia.gameadmob.AdmobManager;
import com.selnonia.gameadmob.InterstitialAdManager;
import com.selnonia.gameadmob.RewardAdManager;
import com.torveren.fivelink.config.GameConfig;
import com.torveren.leadboard.LeaderboardManager;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import device.AppHost;

/**
 * Robolectric keeps static fields from test to test; a new process of the app starts without
 * them.
 */
public class NewProcess {

    public static void clear() {
        Fields.clearStatic(LeaderboardManager.class, "instance");
        Fields.clearStatic(AdmobManager.class, "instance");
        Fields.clearStatic(InterstitialAdManager.class, "instance");
        Fields.clearStatic(RewardAdManager.class, "instance");
        // The cached rewarded ad is a static field of its own, so clearing the instance alone
        // would keep it.
        Fields.clearStatic(RewardAdManager.class, "rewardedAd");
        GameConfig.currentLevel = 1;
    }

    /**
     * The app started in a new process.
     */
    public static AppHost start() {
        // Clearing comes before the host is built, so the new host's start-up creates new
        // singletons.
        clear();
        return new AppHost();
    }

    /**
     * The analytics events logged so far, oldest first.
     */
    public static List<String> events() {
        // Each message logged under this tag is taken as one event name.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg)
                .collect(Collectors.toList());
    }
}
