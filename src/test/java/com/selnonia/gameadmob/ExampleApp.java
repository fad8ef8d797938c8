/*
 * Subclasses AppOpenApplication to name the open ad's unit and its expiry, and wires up the other
 * three ad types in every activity it creates.
 */
package com.selnonia.gameadmob;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The ad library's example: an app that shows an app-open ad when it comes to the foreground, and
 * sets up a banner, an interstitial and a rewarded ad in each activity it starts.
 */
public class ExampleApp extends AppOpenApplication {

    @Override
    public String getAdUnitId() {
        return AdmobManager.TEST_ID_ALT;
    }

    @Override
    public long getExpireHours() {
        // How many hours after loading an open ad may still be shown; ExpiredApp sets it to 0.
        return 4;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // super comes first so that AppOpenApplication still sees every created activity.
        super.onActivityCreated(activity, savedInstanceState);
        AdmobManager ads = AdmobManager.getInstance();
        // Debug mode makes the loads below request the test ids, so the placeholder ids saved next
        // are never sent to the ad network.
        ads.init(activity, true);
        ads.saveAdIds("your-interstitial-id", "your-rewarded-id", "your-banner-id");
        LinearLayout bar = new LinearLayout(activity);
        activity.addContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ads.loadBanner(activity, bar, null);
        // true preloads; a later call with false shows the ad.
        ads.loadCp(activity, null, true);
        ads.loadReward(activity, () -> Log.i("ExampleApp", "rewarded"), true);
    }
}
