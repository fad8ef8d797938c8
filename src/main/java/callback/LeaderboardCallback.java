/*
 * Declares how leaderboard code hands back the signed-in player's details or an error message.
 */
package callback;

import android.os.Bundle;

/**
 * What LeaderboardManager reports to the app: the signed-in player, and errors.
 */
public interface LeaderboardCallback {
    /**
     * bundle holds the player's "displayName".
     */
    void onPlayerInfo(Bundle bundle);

    void onError(String message);
}
