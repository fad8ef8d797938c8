/*
 * Starts the launcher activity of the given package if one exists, and otherwise opens a market:
 * link to that package's store page.
 */
package com.selnonia.ad.stat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens another app of ours, or its store page when it isn't installed.
 */
public class AppLauncher {

    public static void openApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // The launch intent is null both when the package is absent and when it has no launcher
        // activity, so both cases fall back to the store page.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        activity.startActivity(intent);
    }
}
