/*
 * Turns each step of the sign-in and leaderboard flow into one analytics event sent through
 * Analytics. The event name carries all the information; no parameters are sent. Most methods send
 * a fixed name, while logError and logPlayerName build theirs from the argument, so the set of
 * possible event names is open-ended.
 */
package com.torveren.leadboard;

import android.content.Context;

import com.selnonia.firebase.Analytics;

/**
 * Analytics events of the Play Games sign-in and leaderboard flow.
 */
public class LeaderboardStats {

    public static void logShowLeaderboard(Context context) {
        Analytics.logEvent(context, "leaderboard_show");
    }

    public static void logShowLeaderboardSuccess(Context context) {
        Analytics.logEvent(context, "leaderboard_show_success");
    }

    public static void logShowLeaderboardFailure(Context context) {
        Analytics.logEvent(context, "leaderboard_show_failure");
    }

    /**
     * The text is appended to the prefix, so logError(context, "timeout") sends
     * "leaderboard_timeout". Each distinct message becomes a separate event name.
     */
    public static void logError(Context context, String error) {
        Analytics.logEvent(context, "leaderboard_" + error);
    }

    /**
     * The name is part of the event name, so "Player1" is sent as "leaderboard_player:Player1" and
     * every different player gives a separate event.
     */
    public static void logPlayerName(Context context, String name) {
        Analytics.logEvent(context, "leaderboard_player:" + name);
    }

    public static void logClientNotReady(Context context) {
        Analytics.logEvent(context, "leaderboard_client_not_ready");
    }

    public static void logNotSignedIn(Context context) {
        Analytics.logEvent(context, "leaderboard_not_signed_in");
    }

    public static void logSilentSignIn(Context context) {
        Analytics.logEvent(context, "leaderboard_silent_sign_in");
    }

    public static void logSilentSignInSuccess(Context context) {
        Analytics.logEvent(context, "leaderboard_silent_sign_in_success");
    }

    public static void logSilentSignInFailure(Context context) {
        Analytics.logEvent(context, "leaderboard_silent_sign_in_failure");
    }

    public static void logSignInIntent(Context context) {
        Analytics.logEvent(context, "leaderboard_sign_in_intent");
    }

    public static void logSignInSuccess(Context context) {
        Analytics.logEvent(context, "leaderboard_sign_in_success");
    }

    public static void logSignInFailure(Context context) {
        Analytics.logEvent(context, "leaderboard_sign_in_failure");
    }
}
