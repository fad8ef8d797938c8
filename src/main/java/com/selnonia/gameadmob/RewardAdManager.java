/*
 * Loads and shows Google Mobile Ads rewarded ads through one shared instance. loadRewardAd uses
 * its preload flag and whether an ad is held to choose among three paths: start a background load,
 * show the held ad, or load and then show as soon as the load callback reports success. The held
 * ad sits in rewardedAd beside rewardLoaded; load callbacks set or clear both, and showRewardAd
 * clears both right after calling show. Once the user earns the reward, the caller's
 * RewardCallback runs and a preload starts, so a later request can usually show without waiting.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import callback.RewardCallback;

public class RewardAdManager {

    private final static String logTag = "AdmobManager";

    /**
     * volatile makes the double-checked locking in getInstance work: a thread that reads a
     * non-null reference also sees the fully constructed object.
     */
    private static volatile RewardAdManager instance;
    
    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Written together with rewardedAd in the shown code: true alongside a loaded ad, false
     * alongside null after a failed load or a show.
     */
    private boolean rewardLoaded;

    /**
     * Holds at most one ad; each successful load overwrites it, including a preload that finishes
     * while an ad is held.
     */
    private static RewardedAd rewardedAd;


    /**
     * On success it stores the ad and, when show is true, shows it and then sets the full-screen
     * callback on it. On failure it clears the state and logs; the RewardCallback is not invoked.
     */
    private void loadAndShowRewardAd(final Activity activity, final String adUnitId, final RewardCallback callback, final boolean show) {
        Log.i(logTag, "loadAndShowAd:" + show);
        RewardedAd.load(activity, adUnitId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        Log.e(logTag, "onAdLoaded");
                        Analytics.logEvent(activity, "onAdLoaded");
                        rewardedAd = ad;
                        rewardLoaded = true;

                        if (show) {
                            showRewardAd(activity, adUnitId, callback);
                            attachFullScreenCallback(activity, ad);

                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e(logTag, "onAdFailedToLoad:" + error.getMessage());
                        rewardLoaded = false;
                        rewardedAd = null;
                        Analytics.logEvent(activity, "onAdFailedToLoad");
                    }
                });
    }

    /**
     * Load only: fills rewardedAd and rewardLoaded for a later loadRewardAd call, without showing
     * anything or taking a RewardCallback.
     */
    private void preloadRewardAd(final Activity activity, final String adUnitId) {
        Log.i(logTag, "preloadRewardAd");
        RewardedAd.load(activity, adUnitId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        Log.e(logTag, "onAdLoaded");
                        Analytics.logEvent(activity, "onAdLoaded");
                        rewardedAd = ad;
                        rewardLoaded = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e(logTag, "onAdFailedToLoad:" + error.getMessage());
                        rewardLoaded = false;
                        rewardedAd = null;
                        Analytics.logEvent(activity, "onAdFailedToLoad");
                    }
                });
    }

    /**
     * Only logs each full-screen event and passes it to Analytics.logEvent; none of these handlers
     * change the held ad or call the RewardCallback.
     */
    private void attachFullScreenCallback(final Activity activity, final RewardedAd ad) {
        if (ad == null) return;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdClicked() {
                Log.d(logTag, "onAdClicked");
                Analytics.logEvent(activity,"onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(logTag, "onAdDismissedFullScreenContent");
                Analytics.logEvent(activity,"onAdDismissedFullScreenContent");

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Log.e(logTag, "onAdFailedToShowFullScreenContent:" + error.getMessage());

                Analytics.logEvent(activity,"onAdFailedToShowFullScreenContent："+error.getMessage());

            }

            @Override
            public void onAdImpression() {
                Log.d(logTag, "onAdImpression");
                Analytics.logEvent(activity,"onAdImpression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(logTag, "onAdShowedFullScreenContent");
                Analytics.logEvent(activity,"onAdShowedFullScreenContent");

            }

        });
    }

    /**
     * The reward listener runs later, when the SDK reports the reward. The state is cleared right
     * after the show call, so a request made while this ad is on screen finds nothing held and
     * starts a new load.
     */
    private void showRewardAd(final Activity activity, final String adUnitId, final RewardCallback callback) {
        // With no ad held, nothing is shown and the callback is not called.
        if (rewardedAd == null) return;
        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Log.e(logTag, "onUserEarnedReward:" + rewardItem.getType() + ":" + rewardItem.getAmount());
                if (callback != null) {
                    callback.onRewarded();
                }
                Analytics.logEvent(activity, "onUserEarnedReward");

                // load the next ad once the reward has been granted
                preloadRewardAd(activity, adUnitId);
            }
        });
        // An ad shows once, so it is let go whether or not the reward is earned; the next request
        // loads a new one.
        rewardedAd = null;
        rewardLoaded = false;
    }

    /**
     * Worked case: the first call with preload false and nothing held goes to loadAndShowRewardAd.
     * The reward then triggers a preload, whose success sets rewardedAd and rewardLoaded, so the
     * next call with preload false shows that ad at once. With preload true, a new load starts
     * whatever is held.
     */
    public void loadRewardAd(final Activity activity, final String adUnitId, final RewardCallback callback, boolean preload) {
        DebugLog.log(logTag,"load reward ad,preload:"+preload);



        if (rewardedAd == null) {
            if (preload) {
                DebugLog.log(logTag,"preload mode,mRewardedAd is null,load reward");
                preloadRewardAd(activity, adUnitId);
            } else {
                DebugLog.log(logTag,"mRewardedAd is null,load and show reward");
                loadAndShowRewardAd(activity, adUnitId, callback, true);
            }
        } else  {
            if (preload) {
                DebugLog.log(logTag,"preload mode,mRewardedAd is not null,load reward");
                preloadRewardAd(activity, adUnitId);
            } else if (rewardLoaded) {

                DebugLog.log(logTag,"mRewardedAd is loaded,show reward ad");

                showRewardAd(activity, adUnitId, callback);

            } else {

                DebugLog.log(logTag,"mRewardedAd is not loaded,load and show reward");
                loadAndShowRewardAd(activity, adUnitId, callback, true);
            }
        }
    }
}
