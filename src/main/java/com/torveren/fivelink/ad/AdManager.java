/*
 * Wraps the ad SDK. initAds passes it the inherited unit IDs, and showBanner switches the banner
 * on the UI thread of ScreenConfig.mainActivity.
 */
package com.torveren.fivelink.ad;

import android.app.Activity;

import com.selnonia.ad.AdSdk;
import com.torveren.fivelink.config.ScreenConfig;

/**
 * 广告管理类
 * 封装一些函数
 */
public class AdManager extends AdIds {

    public static void initAds(Activity activity) {
        AdSdk.init(activity, false,
                BANNER_AD_UNIT_ID,
                SECOND_AD_UNIT_ID,
                THIRD_AD_UNIT_ID,
                1 );
    }

    public static void showBanner(final Activity activity, final boolean enabled) {
        // Does nothing until MainActivity.onCreate has set this field, because the banner has to
        // be changed on that activity's UI thread.
        if (ScreenConfig.mainActivity != null) {
            ScreenConfig.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSdk.showBanner(activity, enabled);
                }
            });
        }
    }
}
