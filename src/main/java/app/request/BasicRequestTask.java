/*
 * Runs one POST request with an empty body and reports the reply. The constructor stores the
 * application context, the result callback and the channel value from AppCore. sendRequest builds
 * a NetworkClient, sets that channel value as the referer and a millisecond timestamp as an extra
 * header, then posts getExtraInfo's body to buildUrl's address. onPostExecute passes the response
 * string, plus this task, to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class BasicRequestTask extends BaseRequestTask<Void, Void, String> {

    /** 接口路径常量（请求路径后缀） */
    public static final String pathSuffix = StringDecoder.decode("");

    public Context appContext;

    /** 结果回调实例 */
    public ResultCallback callback;

    /** 应用渠道标识 */
    public String token;

    public static final String logTag = BasicRequestTask.class.getName();

    static {
        // 拼接完整接口地址（结果未使用）
        StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    // 构造函数：初始化异步请求（存ApplicationContext、回调和渠道标识）
    public BasicRequestTask(Context context, ResultCallback callback) {
        // Keeping the application context instead of the caller's context stops the task from
        // holding an Activity while it runs. A null context throws here.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    // 构造请求URL的方法
    public final String buildUrl() {
        // TextUtils.isEmpty(null) 恒为 true，该分支不会执行
        if (!TextUtils.isEmpty(null)) {
            StringDecoder.decode("");
            throw null;
        }
        String baseUrl = getBaseUrl();
        // The address is getBaseUrl's value followed by the class suffix.
        String url = baseUrl + pathSuffix;
        return url;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null callback is allowed, and the result is then dropped.
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    @Override
    public String sendRequest(Void... voids) {

        String content = getExtraInfo(appContext);
        NetworkClient networkClient = new NetworkClient();
        networkClient.setReferer(token);
        // This is the start time in epoch milliseconds as a decimal string, so tasks started in
        // the same millisecond share the same id.
        String requestId = String.valueOf(System.currentTimeMillis());

        // Any failure while logging or configuring the client is only logged. The post below still
        // runs, possibly without the 15/15 timeouts or the extra header.
        try {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + content);
            networkClient.setTimeouts(15, 15);
            networkClient.setExtraHeader(requestId);
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
        }
        return networkClient.postWithRetry(buildUrl(), content, null);
    }

    // 获取请求负载数据（此处返回空字符串）
    public String getExtraInfo(Context context) {
        return "";
    }
}
