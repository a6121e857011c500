// Stand-in for the AppsFlyer attribution SDK (a service, not rebuilt). Nothing is sent: events are
// dropped and their listeners never answered, and since the SDK is never started no conversion
// data arrives, so the conversion listener is not called either, unless a test hands it data with
// sendConversionDataForTest.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** An id for this install, made on first use as the SDK does. */
    private final String uid = UUID.randomUUID().toString();

    private AppsFlyerConversionListener conversionListener;

    /** For tests: delivers conversion data to the registered listener, as the SDK does once attribution arrives. */
    public void sendConversionDataForTest(Map<String, Object> data) {
        conversionListener.onConversionDataSuccess(data);
    }

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
                         AppsFlyerRequestListener listener) {
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }

    public void setOutOfStore(String sourceName) {
    }
}
