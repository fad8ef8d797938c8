// Stand-in for the com.aig debug-log toolkit, which no registry serves: logcat output only while debug is on.
package com.aig.debuglog;

import android.util.Log;

public class DebugLog {
    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (debug) {
            Log.e(tag, message);
        }
    }
}
