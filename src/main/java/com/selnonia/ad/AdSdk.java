/*
 * Passes the app's ad setup to the AdmobManager singleton and keeps one banner bar for the current
 * activity. The bar is created and loaded once, and later calls only change its visibility. init
 * has to run before showBanner so the saved ad ids exist when the banner loads.
 */
package com.selnonia.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selnonia.gameadmob.AdmobManager;

/**
 * Joins the app to the ad library (com.selnonia.gameadmob).
 */
public class AdSdk {

    /**
     * The banner bar over the game view of the activity that showed it.
     */
    private static LinearLayout bannerBar;

    /**
     * platform names the ad network; 1 is AdMob, the one network this SDK joins.
     */
    public static void init(Activity activity, boolean debug, String bannerId, String cpId,
                            String rewardId, int platform) {
        AdmobManager.getInstance().init(activity, debug);
        // The ids go in the order cpId, rewardId, bannerId, which differs from the parameter
        // order.
        AdmobManager.getInstance().saveAdIds(cpId, rewardId, bannerId);
    }

    /**
     * The first call for an activity loads the banner into a bar at the bottom of its content;
     * every call then shows or hides that bar.
     */
    public static void showBanner(Activity activity, boolean shown) {
        // A bar built for an earlier activity is replaced, so a recreated activity gets a bar in
        // its own view tree instead of one in a view tree that is gone.
        if (bannerBar == null || bannerBar.getContext() != activity) {
            bannerBar = new LinearLayout(activity);
            bannerBar.setGravity(Gravity.CENTER_HORIZONTAL);
            activity.addContentView(bannerBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
            AdmobManager.getInstance().loadBanner(activity, bannerBar, null);
        }
        // GONE rather than INVISIBLE, so a hidden bar takes no space.
        bannerBar.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
