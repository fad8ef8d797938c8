// Stand-in helper, not a Google Mobile Ads class: the main-looper posting and ad unit id check the
// ad stand-ins share, and the show-once sequence of the full-screen ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;
import java.util.function.Function;

public abstract class StandInAd {

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown = false;

    protected StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Every callback is posted to the main looper, never called synchronously. */
    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The error a load for this ad unit id reports, or null when the ad loads. */
    protected static LoadAdError loadError(String adUnitId) {
        // Only an empty or null id fails here, while real loads can also fail for network errors
        // or no fill.
        return TextUtils.isEmpty(adUnitId) ? new LoadAdError(1, "Invalid ad unit id") : null;
    }

    protected static <T> void loadAd(String adUnitId, AdLoadCallback<T> callback, Function<String, T> newAd) {
        post(() -> {
            if (callback == null) {
                return;
            }
            LoadAdError error = loadError(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(newAd.apply(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Stands for a user who watches the whole ad (earning the reward, if any) and closes it. The
     * callback is read when the events fire, so one set right after show still hears them.
     */
    protected void showOnce(Runnable reward) {
        boolean shownBefore = shown;
        shown = true;
        post(() -> {
            if (shownBefore) {
                // A real ad object shows once.
                report(c -> c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown")));
                return;
            }
            report(FullScreenContentCallback::onAdShowedFullScreenContent);
            report(FullScreenContentCallback::onAdImpression);
            if (reward != null) {
                reward.run();
            }
            report(FullScreenContentCallback::onAdDismissedFullScreenContent);
        });
    }

    private void report(Consumer<FullScreenContentCallback> event) {
        if (callback != null) {
            event.accept(callback);
        }
    }
}
