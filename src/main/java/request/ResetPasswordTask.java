package request;

import android.content.Context;

import com.nordatec.game.center.bean.LoginReqBean;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.request.BaseRequestTask;

import app.util.NetworkClient;
import app.util.Logger;

public class ResetPasswordTask extends BaseRequestTask<Void, Void, String> {

    public static final String pathSuffix = StringDecoder.decode("");

    public static final String logTag = ResetPasswordTask.class.getName();

    public Context appContext;
    public ResultCallback callback;
    public String token;
    public LoginReqBean loginRequest;

    public ResetPasswordTask(Context context, ResultCallback callback) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    public final String buildUrl() {
        return getBaseUrl() + pathSuffix;
    }

    public ResetPasswordTask setPageRequest(LoginReqBean loginRequest) {
        this.loginRequest = loginRequest;
        return this;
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
        String content = serializeRequest(appContext);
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

    public String serializeRequest(Context context) {
        String jsonRequest = "";
        try {
            jsonRequest = AppCore.getInstance().getGson().toJson(loginRequest);
        } catch (Throwable e) {
        }
        return jsonRequest;
    }
}
