/*
 * Reads a string from Firebase Remote Config and uses the caller's default when the value is
 * missing.
 */
package com.selnonia.firebase;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote switches and values from Firebase Remote Config.
 */
public class RemoteConfig {

    /**
     * The remote value of key, or defaultValue while none was fetched.
     */
    public static String getString(String key, String defaultValue) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        // TextUtils.isEmpty treats null and an empty string alike, so a key set remotely to an
        // empty value also yields defaultValue.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
