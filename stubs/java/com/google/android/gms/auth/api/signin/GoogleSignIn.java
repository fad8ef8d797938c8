// Stand-in for Google Sign-In's GoogleSignIn: the signed-in account is remembered in the app's
// SharedPreferences file "google_sign_in", so it outlives an app restart.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** The status code of a cancelled sign-in. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String KEY_NAME = "displayName";

    /**
     * The app context of the latest getClient or getLastSignedInAccount call:
     * getSignedInAccountFromIntent gets no context, yet must remember the account.
     */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        appContext = context.getApplicationContext();
        String name = prefs(context).getString(KEY_NAME, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** The sign-in screen's result carries the signed-in player's name as the extra "displayName". */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(KEY_NAME);
        if (name == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        // With no earlier getClient or getLastSignedInAccount call, the account is returned but
        // not kept, so a later getLastSignedInAccount gives null; the real SDK keeps it either
        // way.
        if (appContext != null) {
            prefs(appContext).edit().putString(KEY_NAME, name).apply();
        }
        return Tasks.forResult(new GoogleSignInAccount(name));
    }

    static void forget(Context context) {
        prefs(context).edit().remove(KEY_NAME).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
