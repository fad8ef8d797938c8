/*
 * Sends named analytics events through StatAgent. logEvent takes an explicit context, while the
 * mode and start/end helpers use ScreenConfig.activity, so they need MainActivity.onCreate to have
 * run first.
 */
package com.torveren.fivelink.ad;

import android.content.Context;

import com.selnonia.ad.stat.StatAgent;
import com.torveren.fivelink.config.ScreenConfig;

/**
 * 对游戏开始和结束次数进行统计
 */
public class GameStats extends StatAgent {
    public static final String playClassic = "PLAY_CLASSIC";
    public static final String playChallenge = "PLAY_CHALLENGE";
    public static final String playStartTime = "PLAY_START_TIME";
    public static final String playEndTime = "PLAY_END_TIME";

    /**
     * MainActivity passes leaderboard error messages here, so the message text itself becomes the
     * event name.
     */
    public static void logEvent(Context context, String event) {
        StatAgent.onEvent(context, event);
    }

    // 进入挑战模式进行统计
    public static void logPlayChallenge() {
        StatAgent.onEvent(ScreenConfig.activity, playChallenge);
    }

    // 进入经典模式进行统计
    public static void logPlayClassic() {
        StatAgent.onEvent(ScreenConfig.activity, playClassic);
    }

    // 游戏结束时进行统计
    public static void logPlayEndTime() {
        StatAgent.onEvent(ScreenConfig.activity, playEndTime);
    }

    // 游戏开始时进行统计
    public static void logPlayStartTime() {
        StatAgent.onEvent(ScreenConfig.activity, playStartTime);
    }
}
