// Stand-in for Google Mobile Ads' BaseAdView: a plain light grey View of the ad size that "loads" an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class BaseAdView extends View {

    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Sizes the view to the ad size in dp (a plain View would otherwise fill its parent). */
    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fetches nothing, unlike the real view: a non-empty ad unit id always succeeds, and
     * onAdImpression follows onAdLoaded at once.
     */
    public void loadAd(AdRequest adRequest) {
        String unitId = adUnitId;
        StandInAd.post(() -> {
            if (adListener == null) {
                return;
            }
            LoadAdError error = StandInAd.loadError(unitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }
}
