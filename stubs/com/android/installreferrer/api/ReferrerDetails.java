// Stand-in for the Google Play Install Referrer client's answer (see InstallReferrerClient; made only for a referrer a test has set).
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
