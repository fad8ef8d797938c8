/*
 * Runs the libGDX game as a full-screen Android activity and starts the ad, stats and leaderboard
 * services. onCreate stores itself in ScreenConfig's static fields, sizes the screen, sets up the
 * window, builds the game view, and then initializes the SDKs. Leaderboard auto sign-in is turned
 * on only from the second launch, when the remote flag allows it and the stored cancel flag is
 * unset. Volume keys change the music volume, and any other key kills the process.
 */
package com.torveren.fivelink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aig.debuglog.DebugLog;
import com.aig.toolkit.utils.ui.ToastUtils;
import com.selnonia.ad.stat.StatAgent;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.torveren.fivelink.ad.AchievementUnlocker;
import com.torveren.fivelink.ad.AdFlags;
import com.torveren.fivelink.ad.AdManager;
import com.torveren.fivelink.ad.GameStats;
import com.torveren.fivelink.ad.LeaderboardPrefs;
import com.torveren.fivelink.config.GameSettings;
import com.torveren.fivelink.config.ScreenConfig;
import com.torveren.fivelink.screen.FiveLinkGame;
import com.torveren.leadboard.LeaderboardManager;
import callback.LeaderboardCallback;

public class MainActivity extends AndroidApplication {
    private Context context;

    /**
     * Counts this launch first, so setupLeaderboard reads the updated count; the banner call
     * relies on ScreenConfig.mainActivity having been set in onCreate.
     */
    private void initSdks() {
        LeaderboardPrefs.incrementLaunchCount(this);

        StatAgent.init(this);

        AdManager.initAds(this);
        AdManager.showBanner(ScreenConfig.mainActivity, true);
        setupLeaderboard();
    }

    private void setupLeaderboard() {
        // The count already includes this launch, so a fresh install reads 1 and skips auto-login;
        // from the second launch the remote flag and the stored cancel flag decide.
        if (LeaderboardPrefs.getLaunchCount(activity) >= 2) {
            //判断FIREBASE开关，是否允许autoLogin
            if (AdFlags.isAutoLoginEnabled()) {
                //判断用户是否取消登录
                boolean cancelLeaderboard = LeaderboardPrefs.isLeaderboardCancelled(activity);
                if (!cancelLeaderboard) { //没有取消
                    LeaderboardManager.getInstance().setAutoLogin(true);
                    DebugLog.log("LeadBoardManager", "autoLogin");
                } else {
                    //这个时候可以弹出对话框引导登录
                    DebugLog.log("LeadBoardManager", "autoLogin canceled by user,stop autoLogin");
                }
            }
        }

        LeaderboardManager.getInstance().initWithCallback(this,
                new LeaderboardCallback() {
                    @Override
                    public void onPlayerInfo(Bundle bundle) {
                        if (bundle == null) return;

                        String displayName = bundle.getString("displayName");
                        ToastUtils.show(activity, displayName + " 欢迎回来!");
                    }

                    @Override
                    public void onError(String message) {
                        if (DebugLog.isDebug()) {
                            ToastUtils.show(activity, message);
                        }

                        // Any reported error sets the cancel flag, which blocks auto-login on
                        // every later launch until false is stored again.
                        LeaderboardPrefs.setLeaderboardCancelled(activity, true);
                        GameStats.logEvent(activity, message); // 记录提示消息
                    }
                });

        // Sign-in is requested whether or not auto-login was turned on above.
        LeaderboardManager.getInstance().signIn();

        int highScore = GameSettings.getHighScore();
        // Unlocks every achievement whose threshold is at or below the stored high score;
        // per-achievement flags stop each one from being sent again.
        AchievementUnlocker.unlockPreviousAchievements(activity, highScore);
    }

    private void setupGameView() {
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        View gameView = initializeForView(new FiveLinkGame(), config);
        setContentView(gameView);
    }

    /**
     * Set to this in onCreate before initSdks runs; setupLeaderboard and the leaderboard callback
     * read it.
     */
    private Activity activity;

    private void setupWindow() {
        // requestWindowFeature must run before setContentView, which is why onCreate calls
        // setupWindow before setupGameView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void adjustVolume(int direction) {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only -1 and 1 have an effect; any other direction leaves the volume unchanged.
        if (direction == -1) { // down
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI);
        } else if (direction == 1) { // up
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Forwards activity results so that the leaderboard sign-in flow can complete.
        LeaderboardManager.getInstance().onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, because AdManager and GameStats reach the activity through
        // these static fields.
        ScreenConfig.mainActivity = this;
        ScreenConfig.activity = this;
        // Before any screen is built: they read gameHeight.
        ScreenConfig.adjustForScreen(this);

        context = this;
        activity = this;

        setupWindow();
        setupGameView();

        initSdks();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            adjustVolume(-1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            adjustVolume(1);
            return true;
        } else {
            // Every key other than the two volume keys, Back included, ends the process at once
            // and skips the normal finish sequence.
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
