/*
 * Loads and shows interstitial ads and keeps at most one loaded ad in interstitialAd between
 * calls. loadCp either shows the cached ad at once or starts a load; with preload false the ad is
 * shown as soon as it loads, while preload true only caches it. After an ad is dismissed or fails
 * to show, a new one is preloaded with the same unit id and callback, so the next show request can
 * often use a cached ad. The full-screen callback is attached just before each show, which ties
 * that showing's events to the caller's AdCallback.
 */
package com.selnonia.gameadmob;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.aig.debuglog.DebugLog;
import com.selnonia.firebase.Analytics;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import callback.AdCallback;

/**
 * 插屏广管理类
 */
public class InterstitialAdManager {
    private static final String TAG = "AdmobManager";

    private volatile static InterstitialAdManager instance;

    /**
     * 插屏广告变量
     */
    private InterstitialAd interstitialAd;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载插屏广告
     *
     * @param activity Activity
     * @param cpid     String
     * @param callback AdCallback
     */
    private void loadAndPreload(final Activity activity, final String cpid, final AdCallback callback, final boolean preload) {
        DebugLog.debug(TAG, "load cp ad inner,preload:" + preload);
        InterstitialAd.load(activity, cpid, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The new ad replaces any cached one, whether it was loaded for showing or
                        // for preloading.
                        interstitialAd = ad;
                        Log.i(TAG, "cp ad onAdLoaded,preload:" + preload);
                        // With preload true the ad just waits in interstitialAd for a later loadCp
                        // call with preload false.
                        if (!preload) {
                            setFullScreenCallback(activity, cpid, callback);
                            showAd(activity);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, "cp ad onAdFailedToLoad:" + loadAdError.toString());
                        interstitialAd = null;
                        // Fires for preloads too, so a caller can hear of a failed background
                        // reload after its ad has closed.
                        if (callback != null) {
                            callback.onAdFailedToLoad();
                        }
                    }
                });
    }

    /**
     * 设置事件回调
     *
     * @param activity Activity
     * @param cpid     String
     * @param callback AdCallback
     */
    private void setFullScreenCallback(final Activity activity, final String cpid, final AdCallback callback) {
        // Mirrors the null check in showAd; with no ad, both this call and the following show do
        // nothing.
        if (interstitialAd == null) {
            Log.d(TAG, "setCallback failed for interstitiaAd is null");
            return;
        }
        Log.d(TAG, "setCallback for FullScreenContentCallback");
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "ap ad onAdClicked");
                Analytics.logEvent(activity, "onAdClicked");
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(TAG, "cp ad onAdDismissedFullScreenContent");
                Analytics.logEvent(activity, "onAdDismissedFullScreenContent");
                if (callback != null) {
                    callback.onAdClosed();
                }
                // The reload uses the same callback, so that callback also receives
                // onAdFailedToLoad if the reload fails.
                loadAndPreload(activity, cpid, callback, true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is not passed to the callback. The broken ad is dropped and the next
                // one is fetched, cached but not shown.
                Log.d(TAG, "cp ad onAdFailedToShowFullScreenContent：" + adError.getMessage());
                Analytics.logEvent(activity, "onAdFailedToShowFullScreenContent:" + adError.getMessage());
                // Unlike a dismissal, a failed show clears the field, so a loadCp made before the
                // reload finishes starts another load instead of showing this ad again.
                interstitialAd = null;
                loadAndPreload(activity, cpid, callback, true);
            }

            @Override
            public void onAdImpression() {
                Log.d(TAG, "cp ad onAdImpression");
                // Called when an impression is recorded for an ad.
                Analytics.logEvent(activity, "onAdImpression");
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "cp ad onAdShowedFullScreenContent");
                Analytics.logEvent(activity, "onAdShowedFullScreenContent");
            }
        });
    }

    /**
     * 展示广告
     *
     * @param activity Activity
     */
    private void showAd(final Activity activity) {
        if (interstitialAd != null) {
            try {
                Log.d(TAG, "cp ad show");
                // Exceptions from show are printed and swallowed, and the callback hears nothing
                // of them.
                interstitialAd.show(activity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * With no cached ad, this loads, and shows the ad if preload is false. With a cached ad and
     * preload true, a new load starts that replaces it. With a cached ad and preload false, the ad
     * gets a fresh callback and is shown at once. Example: the first call with preload false
     * loads, then shows; once the preload started after dismissal has finished, the next call with
     * preload false shows without waiting.
     */
    public void loadCp(final Activity activity, final String cpid, final AdCallback callback, final boolean preload) {
        if (interstitialAd == null) {
            DebugLog.debug(TAG, "mInterstitialAd is null,load ad");
            loadAndPreload(activity, cpid, callback, preload);
        } else if (preload) {
            DebugLog.debug(TAG, "interstitialAd is not loaded,load ad");
            loadAndPreload(activity, cpid, callback, preload);
        } else {
            DebugLog.debug(TAG, "interstitialAd is loaded,load ad");
            setFullScreenCallback(activity, cpid, callback);
            showAd(activity);
        }
    }
}
