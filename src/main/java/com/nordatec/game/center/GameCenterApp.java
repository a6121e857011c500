/*
 * Runs once at process start. After the platform's own setup, it initialises the app core with
 * this application and then starts ANR reporting.
 */
package com.nordatec.game.center;

import android.app.Application;

import app.anr.AnrReportManager;
import app.core.AppCore;
import app.strings.StringDecoder;

public class GameCenterApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppCore.getInstance().init(this, StringDecoder.decode(""));
        AnrReportManager.startReporting();
    }
}
