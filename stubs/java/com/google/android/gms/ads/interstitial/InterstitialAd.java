// Stand-in for Google Mobile Ads' InterstitialAd: loads and shows as described in StandInAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAd;

public final class InterstitialAd extends StandInAd {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        loadAd(adUnitId, callback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        showOnce(null);
    }
}
