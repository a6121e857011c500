// Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt). The app never
// starts a Facebook login, so the registered callback is called only when a test signs a user in
// with signInForTest (the user stays signed out otherwise).
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** For tests: the Facebook login finishes for this user id and the registered callback hears of it. */
    public static void signInForTest(String userId) {
        if (INSTANCE.callback != null) {
            INSTANCE.callback.onSuccess(new LoginResult(new AccessToken(userId)));
        }
    }
}
