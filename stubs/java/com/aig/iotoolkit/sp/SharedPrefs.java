// Stand-in for the com.aig io toolkit's preferences helper, which no registry serves: one SharedPreferences file.
package com.aig.iotoolkit.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private static final String FILE = "aig_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * commit writes at once; otherwise the write is applied in the background.
     */
    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value, boolean commit) {
        save(prefs(context).edit().putInt(key, value), commit);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value, boolean commit) {
        save(prefs(context).edit().putBoolean(key, value), commit);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value, false);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        save(prefs(context).edit().putString(key, value), false);
    }
}
