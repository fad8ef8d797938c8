// Stand-in for Play Games' AchievementsClient: keeps unlocked achievements and incremented steps.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AchievementsClient {

    private final Context context;

    AchievementsClient(Context context) {
        this.context = context;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }

    public void unlock(String id) {
        Games.prefs(context).edit().putBoolean("unlocked:" + id, true).apply();
    }

    public Task<Void> unlockImmediate(String id) {
        unlock(id);
        return Tasks.forResult(null);
    }

    /**
     * No step total caps the count here, while the real service stops at the achievement's total.
     */
    public void increment(String id, int numSteps) {
        SharedPreferences prefs = Games.prefs(context);
        String key = "steps:" + id;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + numSteps).apply();
    }

    /** No step totals are kept here, so an increment never reports an unlock: false. */
    public Task<Boolean> incrementImmediate(String id, int numSteps) {
        increment(id, numSteps);
        return Tasks.forResult(false);
    }
}
