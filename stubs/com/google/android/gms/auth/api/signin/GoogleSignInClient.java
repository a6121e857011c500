// Stand-in for Google sign-in's client (see GoogleSignIn): its sign-in intent opens no sign-in
// screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent();
    }
}
