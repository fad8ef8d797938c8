/*
 * Stores the high score and the music and sound switches in the libGDX preferences file named by
 * prefsName, fetching that file afresh in each call. Getters supply defaults when a key is absent,
 * and each write flushes at once so the value is persisted immediately.
 */
package com.torveren.fivelink.config;

import com.aig.debuglog.DebugLog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings {
    private static final String logTag = "DataSaver";
    private static final String prefsName = "fivelink";

    /**
     * Keeps only a new best: with 120 stored, saving 90 writes nothing, while saving 150 stores
     * and flushes it; an equal score is not written.
     */
    public static void saveHighScore(int highScore) {
        Preferences prefs = Gdx.app.getPreferences(prefsName);
        int lastScore = prefs.getInteger("highScore", 0);
        DebugLog.log(logTag, "lastScore = " + lastScore);
        if (highScore > lastScore) {
            DebugLog.log(logTag, "save highScore = " + highScore);
            prefs.putInteger("highScore", highScore);
            prefs.flush();
        }
    }

    public static int getHighScore() {
        Preferences prefs = Gdx.app.getPreferences(prefsName);
        return prefs.getInteger("highScore", 0);
    }

    /**
     * A missing key counts as on, so a fresh install starts with music enabled.
     */
    public static boolean isMusicEnabled() {
        return Gdx.app.getPreferences(prefsName).getBoolean("musicConfig", true);
    }

    public static void setMusicEnabled(boolean enable) {
        Preferences prefs = Gdx.app.getPreferences(prefsName);
        prefs.putBoolean("musicConfig", enable);
        prefs.flush();
    }

    public static boolean isSoundEnabled() {
        return Gdx.app.getPreferences(prefsName).getBoolean("soundEffectConfig", true);
    }

    public static void setSoundEnabled(boolean enable) {
        Preferences prefs = Gdx.app.getPreferences(prefsName);
        prefs.putBoolean("soundEffectConfig", enable);
        prefs.flush();
    }
}
