// Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt). The app never
// starts a Facebook login, so a registered callback is never called (the user stays signed out).
package com.facebook.login;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    }
}
