// Stand-in for Firebase's FirebaseRemoteConfig: it fetches nothing, so its map of fetched values stays empty.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> fetched = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The fetched value for the key, or "" when none was fetched. */
    public String getString(String key) {
        return fetched.getOrDefault(key, "");
    }
}
