/*
 * Creates one banner view per request, attaches it to the given layout and loads an ad into it. Ad
 * events are logged to analytics. Clicks, closes, load failures and impressions are also forwarded
 * to the optional AdCallback. Apart from its lazily created singleton, the class keeps no state.
 */
package com.selnonia.gameadmob;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.aig.debuglog.DebugLog;
import com.selnonia.firebase.Analytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import callback.AdCallback;

/**
 * 横幅广告管理类
 */
public class BannerAdManager {

    private static final String TAG = "AdmobManager";

    private volatile static BannerAdManager instance;

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }


    /**
     * Each call adds a new AdView to parent without removing earlier ones, so repeated calls on
     * the same layout add more banners. AdmobManager checks that bannerId is non-empty before
     * calling.
     */
    public void loadBanner(final Activity activity, String bannerId, LinearLayout parent, final AdCallback callback) {
        DebugLog.debug(TAG, "load banner ad");
        final BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerId);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i(TAG, "onAdClicked");
                Analytics.logEvent(activity, "onAdClicked");
                // callback may be null; each forwarding event checks it before use.
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i(TAG, "onAdClosed");
                Analytics.logEvent(activity, "onAdClosed");
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Only the log line depends on the error object; the analytics event and the
                // callback fire either way.
                if (loadAdError != null) {
                    Log.i(TAG, "onAdFailedToLoad:" + loadAdError.toString());
                }
                Analytics.logEvent(activity, "onAdFailedToLoad");
                if (callback != null) {
                    callback.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i(TAG, "onAdImpression");
                Analytics.logEvent(activity, "onAdImpression");
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            // Load success and opening are only logged, not forwarded; a caller learns that a
            // banner appeared through onAdImpression.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG, "onAdLoaded");
                Analytics.logEvent(activity, "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i(TAG, "onAdOpened");
                Analytics.logEvent(activity, "onAdOpened");
            }
        };
        adView.setAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The view joins the layout before the request, so the ad fills this slot when it arrives.
        parent.addView(adView);
        try {
            adView.loadAd(adRequest);
        } catch (Exception ex) {
            // An exception from the load call is printed and swallowed; the callback is not told,
            // and the empty view stays in parent.
            ex.printStackTrace();
        }

    }
}
