/*
 * Posts an empty body to one of two endpoints chosen by type, with key appended to the address,
 * and returns the reply through a callback. Callers construct the task, call setParams, then run
 * it. sendRequest configures a NetworkClient with the AppCore channel as the referer and a
 * millisecond timestamp header, and buildMessage assembles the URL through buildTypedPath.
 * onPostExecute passes the response and this task to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

/**
 * 发送请求任务实现类（继承BaseRequestTask）
 */
public class TypedRequestTask extends BaseRequestTask<Void, Void, String> {

    /** 第一个接口路径常量（请求路径后缀） */
    public static final String typeOneSuffix = StringDecoder.decode("");
    /** 第二个接口路径常量（请求路径后缀） */
    public static final String defaultSuffix = StringDecoder.decode("");
    /** 上下文对象 */
    public Context appContext;
    /** 回调实例 */
    public ResultCallback callback;
    /** 渠道标识 */
    public String token;
    /** 表示：类型为1：用的是第一个接口1，否则是第二个接口2 */
    public int type;
    /** 拼接在请求URL末尾的参数 */
    public String key;
    /** Log输出Tag，默认类名 */
    public static final String logTag = TypedRequestTask.class.getName();

    static {
        // 拼接完整接口地址（结果未使用）
        StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));

        sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    /**
     * 任务构造函数，初始化核心参数并传递回调接口。
     *
     * @param context  上下文对象，保存其ApplicationContext
     * @param callback 任务执行结果的回调接口实现
     */
    public TypedRequestTask(Context context, ResultCallback callback) {
        // The application context is kept so an Activity is not retained. A null context throws.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback != null) {
            // A null callback is skipped and the result is lost.
            callback.onResult(s, this);
        }
    }

    /**
     * 设置请求参数的方法
     *
     * @param type  类型为1：用第一个接口1，否则是第二个接口2
     * @param key   拼接在请求URL末尾的参数
     * @return 当前任务实例（方法链支持）
     */
    public TypedRequestTask setParams(int type, String key) {
        // Any type other than 1, including 0, 2 or a negative value, selects defaultSuffix.
        this.type = type;
        this.key = key;
        // The channel is read again here, so a value changed in AppCore after construction is
        // picked up.
        this.token = AppCore.getInstance().getChannel();
        return this;
    }

    // 构造请求URL的方法
    public final String buildTypedPath() {
        // TextUtils.isEmpty(null) 恒为 true，该分支不会执行
        if (!TextUtils.isEmpty(null)) {
            StringDecoder.decode("");
            throw null;
        }
        String baseUrl = getBaseUrl();
        String url;
        // With type 1 the path is base plus typeOneSuffix. With type 0, which is also the value
        // when setParams was never called, it is base plus defaultSuffix.
        if (type == 1) {
            url = baseUrl + typeOneSuffix;
        } else {
            url = baseUrl + defaultSuffix;
        }
        return url;
    }

    @Override
    public String sendRequest(Void... voids) {

        String content = getExtraInfo(appContext);
        NetworkClient networkClient = new NetworkClient();
        networkClient.setReferer(token);
        String requestId = String.valueOf(System.currentTimeMillis());

        // A logging or setup failure is logged and skipped, and the post still goes out.
        try {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + content);
            networkClient.setTimeouts(15, 15);
            networkClient.setExtraHeader(requestId);
        } catch (Throwable e) {
            Logger.logInfoPair(logTag, StringDecoder.decode("") + e.toString());
        }
        // The URL comes from buildMessage, not buildTypedPath, so it always carries key.
        return networkClient.postWithRetry(buildMessage(appContext), content, null);
    }

    // 构造请求URL的方法
    public String buildMessage(Context context) {
        StringBuilder sb = new StringBuilder(buildTypedPath());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        // A null key appends the text "null". For example, type 1 with key "abc" yields the base
        // address, typeOneSuffix, the two decoded pieces, then "abc".
        sb.append(key);

        // The full URL, including key, is written to the log.
        Logger.logInfoPair(logTag, StringDecoder.decode("") + sb.toString());
        return sb.toString();
    }

    // 获取请求负载数据（此处返回空字符串）
    public String getExtraInfo(Context context) {
        return "";
    }
}
