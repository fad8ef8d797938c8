/*
 * Stores small app state in shared preferences: a launch counter, whether the leaderboard guide
 * was shown, a sound switch, and whether leaderboard sign-in was cancelled. The getters pass
 * defaults of 0 launches, guide not shown, sound on and not cancelled. Every setter passes true as
 * the final SharedPrefs argument.
 */
package com.torveren.fivelink.ad;

import android.content.Context;

import com.aig.iotoolkit.sp.SharedPrefs;

public class LeaderboardPrefs {
    // 启动次数
    private static final String launchTimeKey = "LAUNCH_TIME";
    // 是否显示过Leaderboard提示
    private static final String showLeaderboardGuideKey = "SHOW_LEADBOARD_GUIDE";
    // 音效开关
    private static final String soundOnKey = "SOUND_ON";
    // 取消Leaderboard登录
    private static final String leaderboardCancelKey = "LEADBOARD_CANCEL";

    public static int getLaunchCount(Context context) {
        return SharedPrefs.getInt(context, launchTimeKey, 0);
    }

    public static boolean isLeaderboardGuideShown(Context context) {
        return SharedPrefs.getBoolean(context, showLeaderboardGuideKey, false);
    }

    public static boolean isLeaderboardCancelled(Context context) {
        return SharedPrefs.getBoolean(context, leaderboardCancelKey, false);
    }

    public static boolean isSoundOn(Context context) {
        return SharedPrefs.getBoolean(context, soundOnKey, true);
    }

    /**
     * Reads and then writes, so a stored 1 becomes 2. MainActivity calls this before reading the
     * count, which means auto-login first applies on the second launch.
     */
    public static void incrementLaunchCount(Context context) {
        int count = getLaunchCount(context);
        SharedPrefs.putInt(context, launchTimeKey, count + 1, true); // i+1
    }

    /**
     * MainActivity stores true here on any leaderboard error, and checks the flag before turning
     * on auto-login.
     */
    public static void setLeaderboardCancelled(Context context, boolean cancelled) {
        SharedPrefs.putBoolean(context, leaderboardCancelKey, cancelled, true);
    }

    public static void setLeaderboardGuideShown(Context context, boolean showed) {
        SharedPrefs.putBoolean(context, showLeaderboardGuideKey, showed, true);
    }

    public static void setSoundOn(Context context, boolean onOrOff) {
        SharedPrefs.putBoolean(context, soundOnKey, onOrOff, true);
    }
}
