/*
 * Starts the whole app in a fresh simulated process through NewProcess.start, then drives it with
 * taps and key presses through AppHost. Each test checks the current screen, saved settings,
 * analytics events, the banner, started intents or audio. Tap positions are screen coordinates on
 * the 480x800 display, so moving a menu button breaks the test that taps it.
 */
package com.torveren.fivelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.aig.debuglog.DebugLog;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.ads.AdView;
import com.torveren.fivelink.ad.AdIds;
import com.torveren.fivelink.ad.LeaderboardPrefs;
import com.torveren.fivelink.config.GameConfig;
import com.torveren.fivelink.config.GameSettings;
import com.torveren.fivelink.screen.GameScreen;
import com.torveren.fivelink.screen.HelpScreen;
import com.torveren.fivelink.screen.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import device.AppHost;

/**
 * The launch, the main menu, help and keys, tapped as a player taps them on a 480x800 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Test
    public void launchOpensMenuFullScreenCountsLaunchAndShowsBanner() {
        AppHost host = NewProcess.start();

        assertTrue(host.screen() instanceof MainMenuScreen);
        // Debug logging follows the build type.
        assertEquals(BuildConfig.DEBUG, DebugLog.isDebug());
        assertTrue((host.activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Robolectric gives each test fresh preferences, so a single launch counts as 1.
        assertEquals(1, LeaderboardPrefs.getLaunchCount(host.activity));
        ViewGroup content = host.activity.findViewById(android.R.id.content);
        // The banner bar is added last to the content view, so it is the last child, and the
        // AdView inside it carries the app's banner unit id.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        AdView banner = (AdView) bar.getChildAt(0);
        assertEquals(AdIds.BANNER_AD_UNIT_ID, Fields.get(banner, "adUnitId"));
        assertTrue(NewProcess.events().contains("onAdLoaded"));
    }

    @Test
    public void startOpensLevelOneGameAndLogsStart() {
        AppHost host = NewProcess.start();
        // Set to 2 first to show that Start resets the level to 1 instead of keeping it.
        GameConfig.currentLevel = 2;

        // (240, 310) is the Start button.
        host.tap(240, 310);

        assertTrue(host.screen() instanceof GameScreen);
        assertEquals(1, GameConfig.currentLevel);
        assertTrue(NewProcess.events().containsAll(java.util.List.of("PLAY_CLASSIC", "PLAY_START_TIME")));
    }

    @Test
    public void helpOpensAndBackReturnsToMenuReleasingTheScreensLeft() {
        AppHost host = NewProcess.start();
        // Managed texture and shader counts with only the menu loaded. After going to help and
        // back they have to match, so each screen that is left disposes what it created.
        int textures = Texture.getNumManagedTextures();
        int shaders = ShaderProgram.getNumManagedShaderPrograms();

        // (255, 650) opens help; (120, 710) on the help screen goes back.
        host.tap(255, 650);
        assertTrue(host.screen() instanceof HelpScreen);
        host.tap(120, 710);
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertEquals(textures, Texture.getNumManagedTextures());
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
    }

    @Test
    public void moreOpensTheAppElseItsStorePage() {
        AppHost host = NewProcess.start();

        // With that package not installed, the tap at (240, 490) opens its store page.
        host.tap(240, 490);
        assertEquals("market://details?id=com.torveren.doudizhu", host.nextStartedActivity().getDataString());

        ComponentName other = new ComponentName("com.torveren.doudizhu", "com.torveren.doudizhu.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the package lets getLaunchIntentForPackage find it,
        // so the same tap now starts the app itself.
        shadowOf(host.activity.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(host.activity.getPackageManager()).addIntentFilterForActivity(other, launcher);
        host.tap(240, 490);
        assertEquals(other, host.nextStartedActivity().getComponent());
    }

    @Test
    public void soundButtonSwitchesMusicAndSoundAndTheChoiceOutlivesARestart() {
        AppHost host = NewProcess.start();
        assertTrue(this.<Music>menu(host, "music").isPlaying());

        // (425, 650) is the sound button; one tap switches music and sound together.
        host.tap(425, 650);
        assertFalse(GameSettings.isMusicEnabled());
        assertFalse(GameSettings.isSoundEnabled());
        assertFalse(this.<Music>menu(host, "music").isPlaying());
        assertEquals("img/musicoff_btn.png", soundImage(host));

        // The restarted app has to start with music off and show the off image, so the choice
        // survives the restart.
        AppHost restarted = NewProcess.start();
        assertFalse(this.<Music>menu(restarted, "music").isPlaying());
        assertEquals("img/musicoff_btn.png", soundImage(restarted));

        restarted.tap(425, 650);
        assertTrue(GameSettings.isMusicEnabled());
        assertTrue(GameSettings.isSoundEnabled());
        assertTrue(this.<Music>menu(restarted, "music").isPlaying());
        assertEquals("img/musicon_btn.png", soundImage(restarted));
    }

    @Test
    public void volumeKeysChangeMusicVolumeAndOtherKeysEndTheProcess() {
        AppHost host = NewProcess.start();
        AudioManager audio = host.activity.getSystemService(AudioManager.class);
        // Starting at 5 leaves room both ways: up gives 6, and two downs then give 4.
        int volume = 5;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        press(host, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        press(host, KeyEvent.KEYCODE_VOLUME_DOWN);
        press(host, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Volume keys are handled without ending the process, while back ends it.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        press(host, KeyEvent.KEYCODE_BACK);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private static void press(AppHost host, int keyCode) {
        // Only a key-down event is sent.
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /**
     * Reads a private field of whichever screen is current, typed as the caller expects.
     */
    private <T> T menu(AppHost host, String field) {
        return Fields.get(host.screen(), field);
    }

    /**
     * Follows the sound button's drawable to the file its texture was loaded from, which tells
     * which image is on screen.
     */
    private String soundImage(AppHost host) {
        Image button = menu(host, "soundButton");
        TextureRegionDrawable drawable = (TextureRegionDrawable) button.getDrawable();
        return ((FileTextureData) drawable.getRegion().getTexture().getTextureData()).getFileHandle().path();
    }
}
