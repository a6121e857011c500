package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class UserInfoTask extends BaseRequestTask<Void, Void, String> {

    public static final String pathSuffix = StringDecoder.decode("");

    public static final String logTag = UserInfoTask.class.getName();

    public Context appContext;
    public ResultCallback callback;
    public String token;
    public String extra = "";
    public String mode = "";

    public UserInfoTask(Context context, ResultCallback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    public final String buildUrl() {
        return getBaseUrl() + pathSuffix;
    }

    public UserInfoTask setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public UserInfoTask setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public String buildBody(Context context) {
        String result = "";
        try {
            JSONObject jsonObject = buildJsonParams(context);
            jsonObject.put(StringDecoder.decode(""), mode);
            jsonObject.put(StringDecoder.decode(""), extra);
            result = jsonObject.toString();
        } catch (Throwable e) {
        }
        return result;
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
        String content = buildBody(appContext);
        NetworkClient networkClient = new NetworkClient();
        networkClient.setReferer(token);
        String requestId = String.valueOf(System.currentTimeMillis());

        try {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + content);
            networkClient.setTimeouts(15, 15);
            networkClient.setExtraHeader(requestId);
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
        }
        return networkClient.postWithRetry(buildUrl(), content, null);
    }
}
