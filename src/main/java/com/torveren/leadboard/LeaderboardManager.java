/*
 * Wraps Google Play Games sign-in, leaderboards and achievements behind one lazily created
 * singleton. init, or one of its variants, must run first with the hosting Activity, because the
 * other methods use the activity and sign-in client it stores. A request to show leaderboards or
 * achievements while the matching client is null sets a pending flag and starts sign-in.
 * onSignedIn, reached from a silent sign-in or from onActivityResult, builds the Games clients and
 * serves any pending request. Failures are logged and reported to the optional callback as a
 * status-coded message, and they end with a sign-out that nulls the clients.
 */
package com.torveren.leadboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.aig.toolkit.utils.ui.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import callback.LeaderboardCallback;

public class LeaderboardManager {

  private static final String TAG = "LeadBoardManager";
  /**
   * RC_SIGN_IN is the only code onActivityResult checks. RC_LEADERBOARD_UI is used for both the
   * leaderboard and achievement screens, and their results are not examined.
   */
  private static final int RC_SIGN_IN = 9001;
  private static final int RC_LEADERBOARD_UI = 5001;
  /**
   * guideCount only ever grows. Calls 1 to 3 made while signed out may open sign-in, and from call
   * 4 on signInSilently returns at once while still signed out.
   */
  private static final int MAX_GUIDE_TIMES = 3;
  /**
   * Null until init runs. The methods that use it assume init was called first.
   */
  private Activity activity;
  private GoogleSignInOptions signInOptions;

  /**
   * Maps decimal status codes, as strings, to readable names. It is filled by init and used only
   * for log text.
   */
  private HashMap<String, String> errorMessages = new HashMap<>();
  private GoogleSignInClient signInClient;
  private LeaderboardsClient leaderboardsClient;
  private PlayersClient playersClient;
  private AchievementsClient achievementsClient;
  private GamesClient gamesClient;
  private int guideCount = 0;

  /**
   * Set when a show request arrives before its client exists, and cleared only in onSignedIn. A
   * failed sign-in leaves them set, so a later successful sign-in still opens the screen.
   */
  private boolean pendingLeaderboards;
  private boolean pendingAchievements;

  /**
   * While false, signInSilently never launches the interactive sign-in for a signed-out user.
   */
  private boolean autoLogin = false;

  /**
   * Optional. When null or empty, the list of all leaderboards is shown instead of a single board.
   */
  private String leaderboardId;

  private LeaderboardCallback callback;

  /**
   * volatile is needed for the double-checked locking in getInstance to publish a fully built
   * instance.
   */
  private static volatile LeaderboardManager instance = null;

  private void showLeaderboardInner() {
    Log.i(TAG, "showLeaderboardInner");
    LeaderboardStats.logShowLeaderboard(activity);
    // The all-leaderboards intent is requested first and replaced when a specific board id was
    // supplied.
    Task<Intent> leaderboards = leaderboardsClient.getAllLeaderboardsIntent();
    if (!TextUtils.isEmpty(leaderboardId)) {
      leaderboards = leaderboardsClient.getLeaderboardIntent(leaderboardId);
    }
    leaderboards.addOnSuccessListener(new OnSuccessListener<Intent>() {
      @Override
      public void onSuccess(Intent intent) {
        LeaderboardStats.logShowLeaderboardSuccess(activity);
        activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
      }
    })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                LeaderboardStats.logShowLeaderboardFailure(activity);

                // Goes through handleError, which also signs out, so the next request starts over
                // with sign-in.
                handleError(e, activity.getResources().getString(R.string.leaderboards_exception));

              }
            });
  }

  /**
   * An unknown code falls back to the code itself. For example, "7" gives "NETWORK_ERROR", while
   * "99" gives "99".
   */
  private String getErrorDescription(String status) {
    String msg = errorMessages.get(status);
    if (TextUtils.isEmpty(msg)) {
      return status;
    }
    return msg;
  }

  /**
   * The outer check skips the lock once the instance exists. The inner check stops two threads
   * that both saw null from creating two instances.
   */
  public static LeaderboardManager getInstance() {
    if (instance == null) {
      synchronized (LeaderboardManager.class) {
        if (instance == null) {
          instance = new LeaderboardManager();
        }
      }
    }
    return instance;
  }

  private void handleError(Exception e, String detail) {
    String msg = "";
    // A failure that is not an ApiException keeps status 0, so the callback's message ends in 0.
    int status = 0;
    if (e instanceof ApiException) {
      ApiException apiException = (ApiException) e;
      status = apiException.getStatusCode();
    }
    Log.e(TAG, "detail:" + detail + ",status:" + status + ",exception:" + e.getMessage());
    // The readable description only reaches the log. The callback gets the error_code string with
    // the number appended, for example that text followed by 7.
    msg = getErrorDescription(String.valueOf(status));
    Log.e(TAG, "status:" + status + ",desc:" + msg);
    msg = activity.getString(R.string.error_code) + status;
    LeaderboardStats.logError(activity, "error-" + status);
    // Every handled error signs out, and the clients become null once the sign-out completes.
    signOut();
    if(callback!=null){
      callback.onError(msg);
    }
  }

  /**
   * Keys are decimal strings so they match String.valueOf(status) in handleError.
   */
  private void initErrorMessages() {
    errorMessages.put("-1", "SUCCESS_CACHE");
    errorMessages.put("0", "SUCCESS");
    errorMessages.put("2", "SERVICE_VERSION_UPDATE_REQUIRED");
    errorMessages.put("3", "SERVICE_DISABLED");
    errorMessages.put("4", "SIGN_IN_REQUIRED");
    errorMessages.put("5", "INVALID_ACCOUNT");
    errorMessages.put("6", "RESOLUTION_REQUIRED");
    errorMessages.put("7", "NETWORK_ERROR");
    errorMessages.put("8", "INTERNAL_ERROR");
    errorMessages.put("10", "DEVELOPER_ERROR");
    errorMessages.put("13", "ERROR");
    errorMessages.put("14", "INTERRUPTED");
    errorMessages.put("15", "TIMEOUT");
    errorMessages.put("16", "CANCELED");
    errorMessages.put("17", "API_NOT_CONNECTED");
  }

  private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
    Log.d(TAG, "onConnected(): connected to Google APIs");
    // All four clients are rebuilt from the account on each sign-in, replacing any earlier ones.
    leaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);
    achievementsClient = Games.getAchievementsClient(activity, googleSignInAccount);
    playersClient = Games.getPlayersClient(activity, googleSignInAccount);
    gamesClient = Games.getGamesClient(activity, googleSignInAccount);
    // The player lookup runs asynchronously. The callback gets a Bundle with displayName only when
    // the lookup succeeds and the name is non-empty.
    playersClient.getCurrentPlayer()
            .addOnCompleteListener(new OnCompleteListener<Player>() {
              @Override
              public void onComplete(@NonNull Task<Player> task) {
                if (task.isSuccessful()) {
                  String displayName = task.getResult().getDisplayName();
                  if (!TextUtils.isEmpty(displayName)) {
                    LeaderboardStats.logPlayerName(activity,displayName);
                    if(callback!=null){
                      Bundle bundle = new Bundle();
                      bundle.putString("displayName", displayName);
                      callback.onPlayerInfo(bundle);
                    }

                    Log.d(TAG, "onConnected(): get current player is " + displayName);
                  } else {
                    Log.d(TAG, "onConnected(): get current player is empty");
                  }
                } else {
                  Log.d(TAG, "onConnected(): get current player is null");
                }
              }
            });
    // Pending screens open right after the clients are set, without waiting for the player lookup.
    // Each flag is cleared before its show call, so the request runs once.
    if (pendingLeaderboards) {
      pendingLeaderboards = false;
      showLeaderboards();
    }
    if (pendingAchievements) {
      pendingAchievements = false;
      showAchievements();
    }
  }

  private void onSignedOut() {
    Log.d(TAG, "onDisconnected()");
    // Nulling the clients is what makes the show methods, submitScore and the achievement calls
    // treat Play Games as not ready.
    leaderboardsClient = null;
    gamesClient = null;
    achievementsClient = null;
    playersClient = null;
  }


  private void showAchievementsInner() {
    achievementsClient.getAchievementsIntent()
            .addOnSuccessListener(new OnSuccessListener<Intent>() {
              @Override
              public void onSuccess(Intent intent) {
                activity.startActivityForResult(intent, RC_LEADERBOARD_UI);
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(@NonNull Exception e) {
                handleError(e, activity.getResources().getString(R.string.achievements_exception));
              }
            });
  }

  public void showLeaderboards() {
    Log.i(TAG, "showLeaderboards");
    // A null client means no sign-in has completed in this session. The toast, the flag and the
    // sign-in attempt run on the UI thread whichever thread called this.
    if (leaderboardsClient == null) {
      Log.i(TAG, "showLeaderboards,mLeaderboardsClient == null");
      LeaderboardStats.logClientNotReady(activity);
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ToastUtils.show(activity, activity.getResources().getString(R.string.leaderboards_login));
          pendingLeaderboards = true;
          signInSilently();
        }
      });
      return;
    }
    showLeaderboardInner();
  }

  public void setPopupView(View view) {
    // Calls made before sign-in are ignored and not remembered.
    if (gamesClient != null) {
      gamesClient.setViewForPopups(view);
    }
  }

  public void signInSilently() {
    Log.d(TAG, "signInSilently()");

    // The cached account is checked first. Only when one exists does silentSignIn run to rebuild
    // the clients. The count grows even when autoLogin is false, so those calls also use up the
    // three attempts.
    if (!isSignedIn()) {
      LeaderboardStats.logNotSignedIn(activity);
      guideCount++;
      Log.d(TAG, "signInSilently() is not sign in,leadboardGuideTime=" + guideCount);
      if (guideCount > MAX_GUIDE_TIMES) {
        Log.d(TAG, "signInSilently() exceed max time");
        return;
      }
      if (!autoLogin) {
        Log.d(TAG, "signInSilently() is not sign in,not auto login");
        return;
      }
      startSignInIntent();
      return;
    }
    LeaderboardStats.logSilentSignIn(activity);
    // The listener is bound to the activity. On failure the clients are cleared, but the pending
    // flags stay.
    signInClient.silentSignIn()
            .addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>() {
              @Override
              public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                  Log.d(TAG, "signInSilently(): success");
                  onSignedIn(task.getResult());
                  LeaderboardStats.logSilentSignInSuccess(activity);
                } else {
                  Log.d(TAG, "signInSilently(): failure", task.getException());
                  onSignedOut();
                  LeaderboardStats.logSilentSignInFailure(activity);
                }
              }
            });
  }

  public void signIn() {
    // Same path as signInSilently, so it opens no sign-in UI unless autoLogin is true.
    signInSilently();
  }

  public void signOut() {
    // Does nothing without a cached account. The clients are cleared only after the asynchronous
    // sign-out completes.
    if (!isSignedIn()) {
      return;
    }
    if (signInClient == null) {
      return;
    }
    signInClient.signOut()
            .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
              @Override
              public void onComplete(@NonNull Task<Void> task) {
                onSignedOut();
              }
            });
  }

  public void startSignInIntent() {
    Log.i(TAG, "startSignInIntent");
    LeaderboardStats.logSignInIntent(activity);
    // The result goes to the activity, which must pass it on to onActivityResult here for the
    // clients to be built.
    activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
  }

  public void submitScore(int score, String leaderboardId) {
    Log.i(TAG, "submit score:" + score);
    // Negative scores are dropped. While signed out, the score is skipped and not kept for later.
    if (score < 0) {
      return;
    }
    if (leaderboardsClient != null) {
      leaderboardsClient.submitScore(leaderboardId, score);
    }
  }

  public void unlockAchievement(String achievementId) {
    Log.d(TAG, "unlock:" + achievementId);
    // Like the other achievement calls, this does nothing while achievementsClient is null, and
    // nothing is queued.
    if (achievementsClient != null) {
      achievementsClient.unlock(achievementId);
    }
  }

  public void unlockAchievementImmediate(String achievementId) {
    Log.d(TAG, "unlockImmediate:" + achievementId);
    if (achievementsClient != null) {
      achievementsClient.unlockImmediate(achievementId);
    }
  }

  public boolean isAutoLogin() {
    return autoLogin;
  }

  public void incrementAchievement(String achievementId, int score) {
    Log.d(TAG, "increment:" + score);
    if (achievementsClient != null) {
      achievementsClient.increment(achievementId, score);
    }
  }

  public void incrementAchievementImmediate(String achievementId, int score) {
    Log.d(TAG, "incrementImmediate:" + score);
    if (achievementsClient != null) {
      achievementsClient.incrementImmediate(achievementId, score);
    }
  }



  /**
   * Builds the sign-in client with the default games options. The callback and leaderboardId keep
   * whatever values they already had.
   */
  public void init(Activity activity) {
    this.activity = activity;
    signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            .build();
    signInClient = GoogleSignIn.getClient(activity, signInOptions);
    initErrorMessages();
  }

  /**
   * The callback is stored before init, so it is in place before any sign-in can report back.
   */
  public void initWithCallback(Activity activity,LeaderboardCallback callback) {
    this.callback=callback;
    init(activity);
  }

  public void initWithCallbackAndLeaderboard(Activity activity,LeaderboardCallback callback,String leaderboardId) {
    this.callback=callback;
    this.leaderboardId=leaderboardId;
    init(activity);
  }

  public boolean isSignedIn() {
    // This checks only the cached account, not the clients. After a fresh start it can be true
    // while the clients are still null.
    return GoogleSignIn.getLastSignedInAccount(activity) != null;
  }

  public void showAchievementsWithSignIn() {
    // With a cached account, showAchievements may still go through silent sign-in if the client is
    // null. Without one, the interactive sign-in starts directly, ignoring autoLogin and
    // guideCount.
    if (isSignedIn()) {
      showAchievements();
    } else {
      pendingAchievements = true;
      startSignInIntent();
    }
  }

  public void showLeaderboardsWithSignIn() {
    if (isSignedIn()) {
      showLeaderboards();
    } else {
      pendingLeaderboards = true;
      startSignInIntent();
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Other request codes are ignored. getResult(ApiException.class) throws when sign-in fails,
    // for example when the user cancels.
    if (requestCode == RC_SIGN_IN) {
      Log.i(TAG, "onActivityResult:" + requestCode);
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
      try {
        GoogleSignInAccount account = task.getResult(ApiException.class);
        onSignedIn(account);
        LeaderboardStats.logSignInSuccess(activity);
      } catch (ApiException e) {
        onSignedOut();
        LeaderboardStats.logSignInFailure(activity);
        String message = e.getMessage();
        if (message == null || message.isEmpty()) {
          message = activity.getString(R.string.signin_other_error);
        }
        // handleError then calls signOut, which returns at once when no account is cached. The
        // callback still receives the status message.
        handleError(e, message);
      }
    }
  }

  public void setAutoLogin(boolean autoLogin) {
    this.autoLogin = autoLogin;
  }

  public void showAchievements() {
    Log.i(TAG, "showLeaderboards");
    // Mirrors showLeaderboards, using the achievements flag and text.
    if (achievementsClient == null) {
      Log.i(TAG, "showLeaderboards,mLeaderboardsClient == null");
      LeaderboardStats.logClientNotReady(activity);
      //默认尝试登录,弹登录框
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          ToastUtils.show(activity, activity.getResources().getString(R.string.achievements_login));
          pendingAchievements = true;
          signInSilently();
        }
      });
      return;
    }
    showAchievementsInner();
  }
}
