package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class JsonRequestTask2 extends BaseRequestTask<Void, Void, String> {

    public static final String pathSuffix = StringDecoder.decode("");

    public static final String logTag = JsonRequestTask2.class.getName();

    public Context appContext;
    public ResultCallback callback;
    public String token;
    public int retryCount;

    public JsonRequestTask2(Context context, ResultCallback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    public final String buildUrl() {
        return getBaseUrl() + pathSuffix;
    }

    public JsonRequestTask2 setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public String buildBody(Context context) {
        String result = "";
        try {
            JSONObject jsonObject = buildJsonParams(context);
            jsonObject.put(StringDecoder.decode(""), retryCount);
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
