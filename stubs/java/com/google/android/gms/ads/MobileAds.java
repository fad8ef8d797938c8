// Stand-in for Google Mobile Ads' MobileAds: initialization completes at once, reported on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            StandInAd.post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
