/*
 * Routes banner, interstitial and rewarded ad requests from game code to the per-format managers,
 * after making sure the Mobile Ads SDK has been started. init must run before saveAdIds, because
 * saving uses the application context that init stores. Each load method finds its ad unit id the
 * same way. It uses the in-memory AdConfig from saveAdIds if present, otherwise the value
 * persisted in SharedPrefs, and in test mode a fixed test id overrides both. An empty id stops the
 * request with only a log entry, so the callback is not invoked in that case.
 */
package com.selnonia.gameadmob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.aig.debuglog.DebugLog;
import com.aig.iotoolkit.sp.SharedPrefs;
import com.selnonia.firebase.Analytics;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import config.AdConfig;
import callback.AdCallback;
import callback.RewardCallback;

/**
 * 广告管理
 */
public class AdmobManager {

    public static final String TAG = "AdmobManager";

    /**
     * Created lazily in getInstance with double-checked locking; volatile keeps other threads from
     * seeing a partly built instance.
     */
    private volatile static AdmobManager instance;

    /**
     * 测试自定义广告Id
     */
    public static final String TEST_CP_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * In test mode the load methods use these fixed ids in place of whatever id was configured or
     * saved for that ad format.
     */
    public static final String TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String TEST_REWARD_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String TEST_ID_ALT = "ca-app-pub-3940256099942544/3419835294";

    /**
     * 判重
     */
    private boolean initialized = false;
    /**
     * Set only by init; when true, each load method uses the matching TEST_* id.
     */
    private boolean testMode = false;

    /**
     * 广告id配置
     */
    private AdConfig adConfig;

    private Context appContext;

    public static AdmobManager getInstance() {
        if (instance == null) {
            synchronized (AdmobManager.class) {
                if (instance == null) {
                    instance = new AdmobManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     *
     * @param activity Activity
     * @param isDebug  boolean
     */
    public void init(Activity activity, boolean isDebug) {
        DebugLog.debug(TAG, "init admob sdk,isDebug:" + isDebug);
        this.testMode = isDebug;
        // The application context is kept, not the activity, so later SharedPrefs writes in
        // saveAdIds do not depend on this activity.
        this.appContext = activity.getApplicationContext();
        this.initMobileAds(activity);
    }

    /**
     * 保存广告Id到本地
     *
     * @param cpId String
     */
    public void saveAdIds(String cpId, String rewardId, String bannerId) {
        // All three ids are replaced together. Once adConfig is set, the load methods stop reading
        // SharedPrefs, even for an id passed here as empty or null.
        this.adConfig = new AdConfig(cpId, rewardId, bannerId);
        //保存
        SharedPrefs.putString(this.appContext, "admobCpId", cpId);
        SharedPrefs.putString(this.appContext, "admobRewardId", rewardId);
        SharedPrefs.putString(this.appContext, "admobBannerId", bannerId);
    }

    /**
     * 初始化广告环境
     *
     * @param activity Activity
     */
    private void initMobileAds(Activity activity) {
        // The flag is set before MobileAds.initialize is called, not in the completion callback,
        // so calls made while initialization is still running do not start it a second time.
        if (!this.initialized) {
            this.initialized = true;
            DebugLog.debug(TAG, "mobile ads initialize");
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    initialized = true;
                    DebugLog.info(TAG, "onInitializationComplete");
                }
            });
        }
    }


    /**
     * 拉取横幅广告
     *
     * @param activity Activity
     * @param parent   LinearLayout
     * @param callback AdCallback
     */
    public void loadBanner(Activity activity, LinearLayout parent, AdCallback callback) {
        DebugLog.debug(TAG, "load admob banner");
        this.initMobileAds(activity);
        String bannerId;
        // Example: after a restart with no saveAdIds call yet, adConfig is null and the id saved
        // earlier under admobBannerId is used; if none was saved, the empty default ends the
        // request below.
        if (adConfig == null) {
            bannerId = SharedPrefs.getString(activity, "admobBannerId", "");
        } else {
            bannerId = this.adConfig.getBannerId();
        }
        if (this.testMode) {
            bannerId = TEST_BANNER_ID;
        }
        DebugLog.debug(TAG, "bannerId:" + bannerId);
        if (TextUtils.isEmpty(bannerId)) {
            DebugLog.error(TAG, "bannerId exception");
            return;
        }
        // The analytics event is logged only for requests that reach the banner manager.
        Analytics.logEvent(activity, "onBannerAdCall");
        BannerAdManager.getInstance().loadBanner(activity, bannerId, parent, callback);
    }

    /**
     * 拉取插屏广告
     *
     * @param activity Activity
     * @param callback AdCallback
     * @param isLoad   boolean
     */
    public void loadCp(Activity activity, AdCallback callback, boolean isLoad) {
        DebugLog.debug(TAG, "load admob cp:" + isLoad);
        this.initMobileAds(activity);
        String cpid;
        if (adConfig == null) {
            cpid = SharedPrefs.getString(activity, "admobCpId", "");
        } else {
            cpid = this.adConfig.getCpId();
        }
        if (this.testMode) {
            cpid = TEST_CP_ID;
        }
        DebugLog.debug(TAG, "cpid:" + cpid);
        if (TextUtils.isEmpty(cpid)) {
            DebugLog.error(TAG, "cpid exception");
            return;
        }
        Analytics.logEvent(activity, "onCpAdCall");
        // isLoad is passed on as the preload flag: false shows the ad as soon as it is ready, true
        // only caches it.
        InterstitialAdManager.getInstance().loadCp(activity, cpid, callback, isLoad);
    }

    /**
     * 拉取激励广告
     *
     * @param activity Activity
     * @param callback RewardCallback
     * @param isLoad   boolean
     */
    public void loadReward(Activity activity, RewardCallback callback, boolean isLoad) {
        DebugLog.debug(TAG, "load admob reward");
        this.initMobileAds(activity);
        String rewardId;
        if (adConfig == null) {
            rewardId = SharedPrefs.getString(activity, "admobRewardId", "");
        } else {
            rewardId = this.adConfig.getRewardId();
        }
        if (this.testMode) {
            rewardId = TEST_REWARD_ID;
        }
        DebugLog.debug(TAG, "rewardId:" + rewardId);
        if (TextUtils.isEmpty(rewardId)) {
            DebugLog.debug(TAG, "rewardId exception");
            return;
        }
        Analytics.logEvent(activity, "onRewardAdCall");
        // The id is found the same way as for the other formats; the reward callback and isLoad
        // flag go unchanged to RewardAdManager.
        RewardAdManager.getInstance().loadRewardAd(activity, rewardId, callback, isLoad);
    }
}
