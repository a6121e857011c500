/*
 * Keeps process-wide app state in one shared instance: the Application and its context, a Gson,
 * login data, network settings, the current Activity, the channel, the app id and some flags. init
 * must succeed first. Until then the context and Gson getters return null. init also stores the
 * language, loads sounds and starts a background read of the device id. The channel is saved
 * through AppPrefs and also cached in memory.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.strings.StringDecoder;

import app.analytics.AppPrefs;
import app.analytics.SoundPlayer;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.ThreadUtils;

import app.model.GameData;
import app.model.Request;
import app.model.RetryState;
import app.model.NetworkSettings;

public class AppCore {
  public static final String logTag = "";
  public Context context;
  public Application application;
  public GameData loginData;
  public NetworkSettings networkSettings;
  public Request loginConfig;

  public Activity currentActivity;

  public RetryState stats;

  public static Context contextOf(AppCore app) {
    return app.context;
  }


  public Gson getGson() {
    return gson;
  }

  public Gson gson;

  public String channel;

  // Returns "" when appId is not set.
  public String appId = "";
  public boolean enabled = false;
  public boolean debug = false;

  public boolean initialized = false;
  public boolean mainPageShown = false;

  /**
   * The instance is created when Holder first loads, which getInstance triggers.
   */
  public static class Holder {

    public static AppCore inst = new AppCore();

    public static AppCore get() {
      return inst;
    }
  }

  public AppCore() {
    stats = new RetryState();
  }

  public static AppCore getInstance() {
    return Holder.get();
  }

  /**
   * Synchronized so that two concurrent calls cannot both pass the initialized check. A null
   * Application is logged and ignored.
   */
  public synchronized void init(
      Application application, final String channelName) {
    if (application == null) {
      Logger.logInfoWithSeparator(logTag, StringDecoder.decode(""));
      return;
    }
    if (initialized) {
      return;
    }
    // Any Throwable from these steps is swallowed and leaves initialized false, so a later call
    // runs the whole setup again.
    try {
      this.application = application;
      context = application.getApplicationContext();
      AppPrefs.setAppLanguage(context, channelName);
      SoundPlayer.getInstance().loadSound(context);
      gson = new Gson();

      // The device id lookup runs off the calling thread, so init can return before it finishes.
      ThreadUtils.execute(new Runnable() {
        @Override
        public void run() {
          DeviceUtils.getStoredDeviceId(AppCore.this.context);
        }
      });

      initialized = true;
      Logger.logInfoWithSeparator(logTag, StringDecoder.decode(""));
    } catch (Throwable ignore) {
    }
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void setCurrentActivity(Activity currentActivity) {
    this.currentActivity = currentActivity;
  }

  public Context getContext() {
    return context;
  }

  public String getAppId() {
    return appId;
  }

  public Application getApplication() {
    return application;
  }

  /**
   * AppPrefs is read only while the cached channel is null or empty. An empty stored region is
   * cached as well, so the next call reads AppPrefs again.
   */
  public String getChannel() {
    return !TextUtils.isEmpty(channel) ? channel :
        (channel = AppPrefs.getRegion(context));
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setChannel(String channel) {
    AppPrefs.setRegion(context, channel);
    this.channel = channel;
  }

  public boolean isDebug() {
    return debug;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setMainPageShown(boolean mainPageShown) {
    this.mainPageShown = mainPageShown;
  }

  public void onTrimMemory(int level) {
  }

  public void setAppId(String appId) {
    // Null and empty ids both become "", so this setter never stores null.
    this.appId = TextUtils.isEmpty(appId) ? "" : appId;
  }

  public RetryState getState() {
    return stats;
  }

  public GameData getLoginData() {
    // Created on first use. After setLoginData(null), the next call creates a new GameData.
    if (loginData == null) {
      loginData = new GameData();
    }
    return loginData;
  }

  public void setLoginData(GameData loginData) {
    this.loginData = loginData;
  }

  public NetworkSettings getNetworkSettings() {
    if (networkSettings == null) {
      networkSettings = new NetworkSettings();
    }
    return networkSettings;
  }

  public Request getLoginConfig() {
    return loginConfig;
  }

  public void setLoginConfig(Request loginConfig) {
    this.loginConfig = loginConfig;
  }

}
