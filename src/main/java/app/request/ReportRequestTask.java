/*
 * Performs a GET to buildUrl's address and hands the reply to the callback. The constructor
 * records the application context, the callback and the channel value from AppCore. sendRequest
 * sets that channel as the referer, a millisecond timestamp as an extra header and 15/15 timeouts
 * on a NetworkClient, then calls httpGet. The getExtraInfo value appears only in the log, not in
 * the request.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

/**
 * 请求任务类（继承BaseRequestTask）
 */
public class ReportRequestTask extends BaseRequestTask<Void, Void, String> {

    /** 接口路径常量（请求路径后缀） */
    public static final String pathSuffix = StringDecoder.decode("");

    /** 上下文对象 */
    public Context appContext;

    /** 结果回调实例（实现结果回调接口，请求完成后回调处理） */
    public ResultCallback callback;

    /** 应用渠道标识 */
    public String token;

    /** Log输出Tag，默认类名 */
    public static final String logTag = ReportRequestTask.class.getName();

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
     * @param callback 任务执行结果的回调接口实现，请求完成后触发该回调传递处理结果
     */
    public ReportRequestTask(Context context, ResultCallback callback) {
        // Only the application context is stored, so the task does not keep the caller's Activity
        // alive. A null context throws here.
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
        // The base address comes from getBaseUrl, with the class suffix appended.
        String url = baseUrl + pathSuffix;
        return url;
    }

    /**
     * 后台请求执行完成后的回调处理方法
     */
    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // When no callback was given, the response is simply dropped.
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    /**
     * 后台请求执行方法
     */
    @Override
    public String sendRequest(Void... params) {
        // The text is used only for logging, because the GET below carries no body.
        String content = getExtraInfo(appContext);
        NetworkClient networkClient = new NetworkClient();
        networkClient.setReferer(token);
        // The epoch-millisecond start time is sent as a per-request header.
        String requestId = String.valueOf(System.currentTimeMillis());

        // Errors from logging or setup are logged, and the GET still runs.
        try {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + content);
            networkClient.setTimeouts(15, 15);
            networkClient.setExtraHeader(requestId);
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
        }
        return networkClient.httpGet(buildUrl(), false, true);
    }

    // 获取请求负载数据（此处返回空字符串）
    public String getExtraInfo(Context context) {
        return "";
    }
}
