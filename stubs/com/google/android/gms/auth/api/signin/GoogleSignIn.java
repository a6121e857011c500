// Stand-in for Google sign-in (a sign-in service, not rebuilt): nobody is signed in and a sign-in
// result is "cancelled", unless a test has set an account with setSignedInAccountForTest.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    /** For tests: the account a sign-in returns from now on (null: signed out again). */
    public static void setSignedInAccountForTest(GoogleSignInAccount account) {
        signedInAccount = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return signedInAccount != null ? Task.forResult(signedInAccount)
                : Task.forException(new ApiException(SIGN_IN_CANCELLED));
    }
}
