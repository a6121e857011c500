package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class DeviceInfoTask extends BaseRequestTask<Void, Void, String> {

    public static final String pathSuffix = StringDecoder.decode("");

    public static final String logTag = DeviceInfoTask.class.getName();

    public Context appContext;
    public ResultCallback callback;
    public String token;

    public DeviceInfoTask(Context context, ResultCallback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    public final String buildUrl() {
        return getBaseUrl() + pathSuffix;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    @Override
    public String sendRequest(Void... voids) {
        NetworkClient networkClient = new NetworkClient();
        networkClient.setReferer(token);
        String requestId = String.valueOf(System.currentTimeMillis());

        try {
            networkClient.setTimeouts(15, 15);
            networkClient.setExtraHeader(requestId);
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
        }
        return networkClient.httpGet(buildUrl(), false, true);
    }
}
