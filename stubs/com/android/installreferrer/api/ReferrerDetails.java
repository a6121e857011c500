// Stand-in for the Google Play Install Referrer client's answer (see InstallReferrerClient; never created here).
package com.android.installreferrer.api;

public class ReferrerDetails {

    private final String installReferrer;

    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
