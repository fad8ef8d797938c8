/*
 * A thin static front for analytics. init fetches the FirebaseAnalytics instance, and onEvent
 * forwards an event name with no parameters through Analytics.
 */
package com.selnonia.ad.stat;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnonia.firebase.Analytics;

/**
 * Usage statistics: app events go to the analytics service.
 */
public class StatAgent {

    /**
     * Starts the analytics service for the app.
     */
    public static void init(Context context) {
        // The returned instance is discarded; the call is made for its start-up effect.
        FirebaseAnalytics.getInstance(context);
    }

    public static void onEvent(Context context, String event) {
        Analytics.logEvent(context, event);
    }
}
