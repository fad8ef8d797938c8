/*
 * Switches debug logging on or off at process start, using the build's DEBUG flag.
 */
package com.torveren.fivelink;

import android.app.Application;

import com.aig.debuglog.DebugLog;

public class FivelinkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.setDebug(BuildConfig.DEBUG);
    }
}
