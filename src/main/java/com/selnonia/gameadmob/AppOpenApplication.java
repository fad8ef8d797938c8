/*
 * Application base class that shows an app-open ad each time the whole process comes to the
 * foreground. onCreate registers the class for activity lifecycle callbacks, starts the Mobile Ads
 * SDK, observes the process lifecycle and creates the inner AppOpenAdManager. onActivityStarted
 * keeps currentActivity pointing at the latest started activity, and the process ON_START event
 * calls showAdIfAvailable, which hands that activity to the manager. The manager holds at most one
 * loaded ad with its load time; when no fresh ad is cached it only starts a load, so the first
 * foregrounding fetches and a later one shows. Subclasses supply the ad unit id and the hours a
 * cached ad stays usable.
 */
package com.selnonia.gameadmob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.selnonia.firebase.Analytics;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public abstract class AppOpenApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Same tag as the other ad classes, so all ad logs can be filtered together.
     */
    private static final String TAG = "AdmobManager";
    private AppOpenAdManager appOpenAdManager;

    /**
     * Activity on which the next app-open ad will be shown; it is updated only while no ad is on
     * screen.
     */
    private Activity currentActivity;

    /**
     * 子类初始化,获取广告id
     *
     * @return String
     */
    public abstract String getAdUnitId();

    /**
     * 缓存广告的有效期
     *
     * @return hours
     */
    public abstract long getExpireHours();

    /**
     * 展示开屏广告
     */
    public void showAdIfAvailable() {
        if (appOpenAdManager == null) {
            return;
        }
        // The dismiss callback is empty here, so dismissal, show failure and the not-ready case
        // all end without further action.
        appOpenAdManager.showAd(currentActivity, new DismissCallback() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated:" + activity.getComponentName());
    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(TAG, "onActivityStarted：" + activity.getComponentName());
        // While an ad is showing, activities started meanwhile, such as the ad's full-screen one,
        // do not replace the stored activity that the next show will use.
        if (!appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    /**
     * 生命周期回调
     *
     * @param activity Activity
     */
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first in onCreate so activity starts are tracked from the first activity on.
        registerActivityLifecycleCallbacks(this);
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // 注册事件.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // onActivityStarted reads this manager's showing flag, so it must exist before any
        // activity starts, which Application.onCreate running first provides.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * 事件回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        Log.i(TAG, "onMoveToForeground");
        // Process ON_START fires once per return to the foreground, not once per activity, so
        // moving between screens inside the app does not trigger an ad.
        showAdIfAvailable();
    }

    /**
     * 广告结束或未就绪时调用的回调
     */
    public interface DismissCallback {
        /**
         * 消失时调用
         */
        void onDismiss();
    }

    /**
     * 应用广告管理类
     */
    class AppOpenAdManager {

        private static final String TAG = "AdmobManager";

        /**
         * 缓存的广告信息
         */
        private AppOpenAd loadedAd = null;

        /**
         * 是否正在拉取广告
         */
        private boolean loading = false;

        /**
         * 广告是否正在展示
         */
        public boolean showing = false;

        /**
         * 广告缓存时间
         */
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        /**
         * 广告在有效期内
         *
         * @return boolean
         */
        private boolean isWithinTimeLimit() {
            // Age of the cached ad in milliseconds; while loadTime is still 0 this is the whole
            // epoch time, so the check fails until a first ad loads. Example: getExpireHours()
            // returns 4, giving a limit of 14,400,000 ms; an ad loaded 3.5 h ago gives 12,600,000
            // ms, which passes, and hoursLeft logs 0.5.
            long dateDifference = (new Date()).getTime() - loadTime;
            double hoursLeft = (double) (getExpireHours() * DateUtils.HOUR_IN_MILLIS - dateDifference) / DateUtils.HOUR_IN_MILLIS;
            Log.i(TAG, "timepassed:" + hoursLeft);

            // Strictly less than, so an ad exactly at the limit counts as expired.
            return dateDifference < (getExpireHours() * DateUtils.HOUR_IN_MILLIS);
        }

        /**
         * 广告是否有效
         *
         * @return boolean
         */
        public boolean isAdAvailable() {
            boolean isAdReady = loadedAd != null;
            boolean isTimeReady = isWithinTimeLimit();
            Log.i(TAG, "isAdReady:" + isAdReady + ",isTimeReady:" + isTimeReady);
            // Both must hold; a missing or expired ad makes the next show attempt start a new
            // load.
            return isAdReady && isTimeReady;
        }

        /**
         * 获取广告
         *
         * @param context Context
         */
        public void loadAd(Context context) {
            // Prevents parallel loads and keeps a still-valid cached ad from being replaced; an
            // expired ad is not cleared but overwritten when the new one arrives.
            if (loading || isAdAvailable()) {
                return;
            }
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, getAdUnitId(), request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    Log.d(TAG, "open ad onAdLoaded");
                    Analytics.logEvent(context, "onAdLoaded");
                    loadedAd = ad;
                    loading = false;
                    // This timestamp starts the expiry window that isWithinTimeLimit checks.
                    loadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, "open ad onAdFailedToLoad:" + loadAdError.getMessage());
                    Analytics.logEvent(context, "onAdFailedToLoad:" + loadAdError.getMessage());
                    // Only the loading flag is reset. Any earlier cached ad stays as it was, and
                    // no retry is scheduled here, so the next show attempt starts the next load.
                    loading = false;
                }
            });
        }

        /**
         * 展示广告
         *
         * @param activity Activity
         * @param callback DismissCallback
         */
        public void showAd(@NonNull Activity activity, @NonNull DismissCallback callback) {
            Log.i(TAG, "showAdIfAvailable");
            // A second foreground event during an ad returns at once, without calling the dismiss
            // callback.
            if (showing) {
                Log.d(TAG, "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.d(TAG, "The app open ad is not ready yet.");
                // Not ready: the caller is released at once and a load starts, so this attempt
                // shows nothing and a later one can use the fetched ad.
                callback.onDismiss();
                loadAd(activity);
                return;
            }
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(TAG, "open ad onAdDismissedFullScreenContent");
                            Analytics.logEvent(activity, "onAdDismissedFullScreenContent");
                            // The shown ad is dropped, so isAdAvailable stays false until loadAd
                            // fetches its replacement.
                            loadedAd = null;
                            showing = false;
                            callback.onDismiss();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Analytics.logEvent(activity, "onAdFailedToShowFullScreenContent:" + adError.getMessage());
                            Log.d(TAG, "open ad onAdFailedToShowFullScreenContent:" + adError.getMessage());
                            // Same cleanup as a dismissal, so the ad that failed is not shown
                            // again.
                            loadedAd = null;
                            showing = false;
                            callback.onDismiss();
                            loadAd(activity);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d(TAG, "open ad onAdShowedFullScreenContent");
                            Analytics.logEvent(activity, "onAdShowedFullScreenContent");
                        }
                    };
            loadedAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before show so that activity starts caused by the ad's own screen leave
            // currentActivity unchanged.
            showing = true;
            loadedAd.show(activity);
        }
    }
}
