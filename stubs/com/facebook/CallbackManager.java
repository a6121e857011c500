// Stand-in for the Facebook SDK's CallbackManager (a sign-in service, not rebuilt). No Facebook
// login is ever started, so nothing is routed through it.
package com.facebook;

public class CallbackManager {

    private CallbackManager() {
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
