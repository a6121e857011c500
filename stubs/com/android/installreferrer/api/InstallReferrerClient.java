// Stand-in for the Google Play Install Referrer client (com.android.installreferrer:installreferrer),
// answering as a device without the Play Store: every connection reports SERVICE_UNAVAILABLE and
// no referrer is ever returned, unless a test has set one with setReferrerForTest.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private static String referrerForTest;

    /** For tests: the referrer Play answers from now on (null: the service is unavailable again). */
    public static void setReferrerForTest(String referrer) {
        referrerForTest = referrer;
    }

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(referrerForTest != null ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (referrerForTest == null) {
            throw new RemoteException();
        }
        return new ReferrerDetails(referrerForTest);
    }

    public void endConnection() {
    }
}
