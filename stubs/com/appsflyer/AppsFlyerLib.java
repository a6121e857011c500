// Stand-in for the AppsFlyer attribution SDK (a service, not rebuilt). Nothing is sent: events are
// dropped and their listeners never answered, and since the SDK is never started no conversion
// data arrives, so the conversion listener is not called either.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** An id for this install, made on first use as the SDK does. */
    private final String uid = UUID.randomUUID().toString();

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
    }

    public void setOutOfStore(String sourceName) {
    }
}
