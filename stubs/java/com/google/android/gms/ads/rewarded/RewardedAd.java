// Stand-in for Google Mobile Ads' RewardedAd: loads and shows as described in StandInAd.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public final class RewardedAd extends StandInAd {

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        loadAd(adUnitId, callback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The stand-in's reward for watching the whole ad: 1 coin.
        showOnce(listener == null ? null : () -> listener.onUserEarnedReward(new RewardItem("coins", 1)));
    }
}
