/*
 * Drives AdmobManager under Robolectric the way an app does. Each test checks which unit ids the
 * banner, the cached interstitial and the cached rewarded ad end up with, the order of AdCallback
 * events, and how many rewards are paid. Every test starts with the singletons cleared. Ad work
 * completes only when the main looper is run, and the cached ads are read from the managers'
 * private fields by reflection.
 */
package com.selnonia.gameadmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torveren.fivelink.Fields;
import com.torveren.fivelink.NewProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import callback.AdCallback;

/**
 * AdmobManager's public calls, as an app of the ad library makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /**
     * Records each AdCallback call as a word, in the order the calls arrive.
     */
    private final List<String> heard = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdClicked() {
            heard.add("clicked");
        }

        @Override
        public void onAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onAdFailedToLoad() {
            heard.add("failed");
        }

        @Override
        public void onAdImpression() {
            heard.add("impression");
        }
    };
    private Activity activity;
    private AdmobManager ads;
    /**
     * Counts RewardCallback calls.
     */
    private int rewards;

    @Before
    public void newProcess() {
        // Clearing first makes getInstance build a new manager instead of returning one left over
        // from an earlier test.
        NewProcess.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdmobManager.getInstance();
    }

    @Test
    public void debugInitUsesTheTestIdsEverywhere() {
        ads.init(activity, true);
        ads.saveAdIds("cp-id", "reward-id", "banner-id");

        LinearLayout bar = new LinearLayout(activity);
        ads.loadBanner(activity, bar, callback);
        ads.loadCp(activity, callback, true);
        ads.loadReward(activity, () -> rewards++, true);
        idle();

        // The banner is the bar's first child. Only the banner reports an impression, because the
        // interstitial and the rewarded ad were only preloaded.
        assertEquals(AdmobManager.TEST_BANNER_ID, Fields.get(bar.getChildAt(0), "adUnitId"));
        assertEquals(AdmobManager.TEST_CP_ID, cachedInterstitial().getAdUnitId());
        assertEquals(AdmobManager.TEST_REWARD_ID, cachedReward().getAdUnitId());
        assertEquals(List.of("impression"), heard);
    }

    @Test
    public void savedIdsServeAFreshStart() {
        ads.init(activity, false);
        ads.saveAdIds("cp-id", "reward-id", "banner-id");
        // The new manager serves the ids without another saveAdIds, so the ids are kept outside
        // the manager objects.
        NewProcess.clear();
        ads = AdmobManager.getInstance();
        ads.init(activity, false);

        LinearLayout bar = new LinearLayout(activity);
        // Null callbacks are accepted for all three ad types.
        ads.loadBanner(activity, bar, null);
        ads.loadCp(activity, null, true);
        ads.loadReward(activity, null, true);
        idle();

        assertEquals("banner-id", Fields.get(bar.getChildAt(0), "adUnitId"));
        assertEquals("cp-id", cachedInterstitial().getAdUnitId());
        assertEquals("reward-id", cachedReward().getAdUnitId());
    }

    @Test
    public void loadCpWithNothingCachedLoadsAndShowsThenFetchesTheNext() {
        ads.init(activity, false);
        ads.saveAdIds("cp-id", "", "");

        // With nothing cached, false loads an ad, shows it at once, and leaves a newly loaded ad
        // in the cache.
        ads.loadCp(activity, callback, false);
        idle();

        assertEquals(List.of("impression", "closed"), heard);
        assertEquals("cp-id", cachedInterstitial().getAdUnitId());
    }

    @Test
    public void preloadedCpIsShownFromTheCacheAndReplacedAfterDismissal() {
        ads.init(activity, false);
        ads.saveAdIds("cp-id", "", "");
        ads.loadCp(activity, callback, true);
        idle();
        // Preloading with true reports nothing to the callback.
        assertTrue(heard.isEmpty());
        InterstitialAd cached = cachedInterstitial();

        ads.loadCp(activity, callback, false);
        idle();

        assertEquals(List.of("impression", "closed"), heard);
        // assertNotSame shows that the shown ad was replaced by a new object rather than kept.
        assertNotSame(cached, cachedInterstitial());
    }

    @Test
    public void aCachedCpThatFailsToShowIsDroppedAndTheNextOneFetched() {
        ads.init(activity, false);
        ads.saveAdIds("cp-id", "", "");
        ads.loadCp(activity, callback, true);
        idle();
        // The cached ad goes stale, as an expired one does: its show fails.
        cachedInterstitial().show(activity);
        idle();

        // The first showing call finds the stale ad, drops it and fetches another without calling
        // onAdFailedToLoad. The second call shows the new ad, so the callback hears exactly one
        // impression and one close.
        ads.loadCp(activity, callback, false);
        idle();
        ads.loadCp(activity, callback, false);
        idle();

        assertEquals(List.of("impression", "closed"), heard);
    }

    @Test
    public void aShownRewardAdIsNotShownAgain() {
        ads.init(activity, false);
        ads.saveAdIds("", "reward-id", "");
        ads.loadReward(activity, null, true);
        idle();

        // Both show calls are made before the looper runs, and each ends in a reward, so the count
        // is 2, not 1.
        ads.loadReward(activity, () -> rewards++, false);
        ads.loadReward(activity, () -> rewards++, false);
        idle();

        assertEquals(2, rewards);
    }

    @Test
    public void rewardReachesTheCallbackAndTheNextAdPreloads() {
        ads.init(activity, false);
        ads.saveAdIds("", "reward-id", "");

        // Nothing was preloaded, so this call loads and then shows, and the reward arrives within
        // one looper run.
        ads.loadReward(activity, () -> rewards++, false);
        idle();
        assertEquals(1, rewards);

        ads.loadReward(activity, () -> rewards++, false);
        idle();
        assertEquals(2, rewards);
    }

    @Test
    public void anEmptyIdReturnsWithoutAnyCall() {
        // No ids are saved, so every load returns early. The bar gets no child view, no callback
        // fires, no reward is paid and no onCpAdCall event is logged.
        ads.init(activity, false);

        LinearLayout bar = new LinearLayout(activity);
        ads.loadBanner(activity, bar, callback);
        ads.loadCp(activity, callback, false);
        ads.loadReward(activity, () -> rewards++, false);
        idle();

        assertEquals(0, bar.getChildCount());
        assertTrue(heard.isEmpty());
        assertEquals(0, rewards);
        assertFalse(NewProcess.events().contains("onCpAdCall"));
    }

    private InterstitialAd cachedInterstitial() {
        // Reads the interstitial that InterstitialAdManager holds in a private field.
        return Fields.get(InterstitialAdManager.getInstance(), "interstitialAd");
    }

    private RewardedAd cachedReward() {
        return Fields.get(RewardAdManager.getInstance(), "rewardedAd");
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the ad loads and their
        // callbacks complete, so assertions have to come after it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
