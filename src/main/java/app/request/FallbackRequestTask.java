/*
 * Sends one POST request whose body is the fixed value from getExtraInfo, then reports the reply.
 * The constructor captures the application context, the callback and the AppCore channel value.
 * sendRequest sets that channel as the referer and a millisecond timestamp as a header, then posts
 * the body to buildUrl's address. onPostExecute hands the response string and this task to the
 * callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class FallbackRequestTask extends BaseRequestTask<Void, Void, String> {

    /** 接口路径常量（请求路径后缀） */
    public static final String pathSuffix = StringDecoder.decode("");
    /** 上下文对象 */
    public Context appContext;
    /** 回调实例 */
    public ResultCallback callback;
    /** Log输出Tag，默认类名 */
    public static final String logTag = FallbackRequestTask.class.getName();
    /** 渠道标识 */
    public String token;

    static {
        // 拼接完整接口地址（结果未使用）
        StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    /**
     * 任务构造函数，初始化核心参数并传递回调接口。
     *
     * @param context  上下文对象，保存其ApplicationContext
     * @param callback 任务执行结果的回调接口实现
     */
    public FallbackRequestTask(Context context, ResultCallback callback) {
        // Only the application context is kept, so the task never holds the caller's Activity. A
        // null context throws here.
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
        String string = getBaseUrl();
        // The URL is the base address with this class's suffix appended.
        String url = string + pathSuffix;
        return url;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null callback is skipped, so the response is discarded.
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    @Override
    public String sendRequest(Void... voids) {
        String content = getExtraInfo(appContext);
        NetworkClient networkClient = new NetworkClient();
        networkClient.setReferer(token);
        String requestId = String.valueOf(System.currentTimeMillis());

        // A failure while logging or configuring the client is caught and logged, and the request
        // is still sent.
        try {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + content);
            networkClient.setTimeouts(15, 15);
            networkClient.setExtraHeader(requestId);
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
        }
        // The URL is built at send time, so base-address changes made before execution take
        // effect.
        return networkClient.postWithRetry(buildUrl(), content, null);
    }

    // 获取请求负载数据
    public String getExtraInfo(Context context) {
        // The body is decoded again on each call rather than cached.
        return StringDecoder.decode("");
    }
}
