/*
 * Opens a connection to the install referrer service. Once setup reports OK, it reads the referrer
 * string and saves it through AppPrefs.setUserName. A failed read is logged, and any other
 * response code saves nothing.
 */
package app.util;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.analytics.AppPrefs;
import app.strings.StringDecoder;

/**
 * Asks Google Play for the install referrer and stores it (read back as the login beans'
 * installReferrer through {@link AppPrefs#getUserName}).
 */
public class InstallReferrerHelper {

    public static final String TAG = InstallReferrerHelper.class.getSimpleName();

    public static void startReferrerTracking(final Context context) {
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only an OK response has a referrer to read; on other codes the connection is
                // still closed below.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        AppPrefs.setUserName(context, client.getInstallReferrer().getInstallReferrer());
                    } catch (Exception e) {
                        Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e);
                    }
                }
                // Runs on the OK path, the non-OK path and after a failed read, so the client is
                // released each time setup finishes.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
