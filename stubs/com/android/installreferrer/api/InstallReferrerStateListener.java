// Stand-in for the Google Play Install Referrer client's connection listener (see InstallReferrerClient).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
