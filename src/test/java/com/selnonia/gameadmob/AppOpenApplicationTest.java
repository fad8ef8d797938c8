/*
 * Runs ExampleApp, an AppOpenApplication subclass, under Robolectric and counts the app-open ad's
 * log lines under the AdmobManager tag to see when the ad loads and when it shows. One test sends
 * the process to the background and back. The other uses an app whose ads expire at once.
 */
package com.selnonia.gameadmob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.torveren.fivelink.NewProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * ExampleApp, the README's example, shows app-open ads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class AppOpenApplicationTest {

    @Before
    public void newProcess() {
        // Cleared so that a loaded ad or manager from an earlier test doesn't carry over.
        NewProcess.clear();
    }

    @Test
    public void firstForegroundLoadsTheAdAndTheNextShowsIt() {
        // Android starts the manifest's content providers with the process; Robolectric leaves
        // that off. This one starts ProcessLifecycleOwner, once for the test run.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        // Stopping the only activity starts the countdown to the background state.
        controller.pause().stop();
        // The process counts as in the background 700 ms after its last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Coming back to the foreground with an ad loaded shows it, and its dismissal starts the
        // next load, which gives two loads.
        controller.restart().resume();
        idle();

        assertEquals(1, logged("open ad onAdShowedFullScreenContent"));
        assertEquals(1, logged("open ad onAdDismissedFullScreenContent"));
        // The first load, and the next after the dismissal.
        assertEquals(2, logged("open ad onAdLoaded"));
    }

    @Test
    @Config(application = ExpiredApp.class)
    public void anAdOlderThanItsHoursIsNotShownButReplaced() {
        // The cast holds because ExpiredApp extends ExampleApp.
        ExampleApp app = (ExampleApp) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        // With zero expiry hours a loaded ad is always too old. The first call loads one, and the
        // second drops it unshown and loads again, for 2 loads and 0 shows.
        app.showAdIfAvailable();
        idle();
        app.showAdIfAvailable();
        idle();

        assertEquals(0, logged("open ad onAdShowedFullScreenContent"));
        assertEquals(2, logged("open ad onAdLoaded"));
    }

    public static class ExpiredApp extends ExampleApp {
        @Override
        public long getExpireHours() {
            return 0;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String message) {
        // Counts only exact matches, so a longer log line that contains the message isn't counted.
        return ShadowLog.getLogsForTag("AdmobManager").stream().filter(log -> log.msg.equals(message)).count();
    }
}
