// Stand-in for the com.aig toolkit's asset-path helper, which no registry serves.
package com.aig.toolkit.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {
    private static final String FALLBACK_LANGUAGE = "en";

    /**
     * The asset path img/LANGUAGE/name of an image for the device's language, or for the fallback
     * language when the assets have none for it.
     */
    public static String getLocalizedPath(Context context, String name) {
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        String path = "img/" + language + "/" + name;
        try (InputStream in = context.getAssets().open(path)) {
            return path;
        } catch (IOException e) {
            return "img/" + FALLBACK_LANGUAGE + "/" + name;
        }
    }
}
