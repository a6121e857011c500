// Stand-in for the Facebook SDK's AppEventsLogger (an analytics service, not rebuilt): events are
// not sent anywhere.
package com.facebook.appevents;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
    }
}
