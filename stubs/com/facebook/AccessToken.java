// Stand-in for the Facebook SDK's AccessToken (returned by LoginResult.o0O0ooo0, getAccessToken);
// o0OoOoO is getUserId.
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String o0OoOoO() {
        return userId;
    }
}
