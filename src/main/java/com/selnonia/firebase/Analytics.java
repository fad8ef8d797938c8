/*
 * Sends a named event with no parameters to Firebase Analytics, getting the instance from the
 * given context on each call.
 */
package com.selnonia.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands app events to Firebase Analytics.
 */
public class Analytics {

    public static void logEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
}
