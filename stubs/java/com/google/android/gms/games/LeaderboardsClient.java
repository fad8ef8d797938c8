// Stand-in for Play Games' LeaderboardsClient: keeps the best score per leaderboard.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LeaderboardsClient {

    private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

    private final Context context;

    LeaderboardsClient(Context context) {
        this.context = context;
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId));
    }

    /** A lower score does not replace a higher one. */
    public void submitScore(String leaderboardId, long score) {
        // Always keeps the highest score, even where the real leaderboard is set so that a lower
        // score ranks better.
        SharedPreferences prefs = Games.prefs(context);
        String key = "score:" + leaderboardId;
        prefs.edit().putLong(key, Math.max(score, prefs.getLong(key, Long.MIN_VALUE))).apply();
    }
}
