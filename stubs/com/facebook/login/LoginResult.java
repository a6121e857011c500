// Stand-in for the Facebook SDK's LoginResult; o0O0ooo0 is getAccessToken.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken o0O0ooo0() {
        return accessToken;
    }
}
