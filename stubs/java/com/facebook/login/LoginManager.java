// Stand-in for the Facebook SDK's LoginManager. There is no Facebook app or login page here: a
// login ends in cancel (on the main thread) unless a test has given the result with
// setNextLoginResult(token); then that token becomes current and the callback gets onSuccess.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken nextResult;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the next login succeeds with this token (null: it is cancelled). */
    public static void setNextLoginResult(AccessToken token) {
        nextResult = token;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> loginCallback) {
        this.callback = loginCallback;
    }

    public void logInWithReadPermissions(Activity activity, final Collection<String> permissions) {
        final AccessToken token = nextResult;
        nextResult = null;
        final FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (token == null) {
                target.onCancel();
            } else {
                AccessToken.setCurrentAccessToken(token);
                // Every permission asked for is reported as granted, where the real LoginResult
                // holds only what the user allowed.
                target.onSuccess(new LoginResult(token, new HashSet<>(permissions)));
            }
        });
    }
}
