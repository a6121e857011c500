/*
 * POSTs a caller-supplied JSONObject to the base URL plus this task's path suffix and returns the
 * raw response text to a ResultCallback. Callers set the body with setJsonBody before execute.
 * sendRequest then serializes it and configures a NetworkClient with the channel as referer, 15/15
 * timeouts and a millisecond timestamp header. Finally it posts with retry.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class JsonBodyTask extends BaseRequestTask<Void, Void, String> {

	public static final String pathSuffix = StringDecoder.decode("");

	public static final String TAG = JsonBodyTask.class.getName();

	static {
		new StringBuilder().append(serverHost).append(StringDecoder.decode(""));
	}

	public Context appContext;
	public ResultCallback callback;
	public String sessionKey;
	public JSONObject jsonBody = new JSONObject(); // Request body sent as JSON in POST

	public JsonBodyTask(Context context, ResultCallback callback) {
		appContext = context.getApplicationContext();
		this.callback = callback;
		// The channel is captured at construction, so a later channel change does not affect this
		// task.
		sessionKey = AppCore.getInstance().getChannel();
	}

	public final String buildUrl() {
		String url = getBaseUrl();

		// TextUtils.isEmpty(null) is always true, so this branch never runs
		if (!TextUtils.isEmpty(null)) {
			url += StringDecoder.decode("");
			throw new NullPointerException();
		} else {
			url += pathSuffix;
		}

		return url;
	}

	public JsonBodyTask setJsonBody(JSONObject jsonBody) {
		this.jsonBody = jsonBody;
		return this;
	}

	@Override
	public void onPostExecute(String result) {
		// Super runs first, so messageShown is already settled when the callback sees this task.
		super.onPostExecute(result);
		if (callback != null) {
			callback.onResult(result, this);
		}
	}

	@Override
	public String sendRequest(Void... params) {
		String jsonParams = buildBody(appContext);

		NetworkClient httpUtils = new NetworkClient();
		httpUtils.setReferer(sessionKey);

		String xMsgHeader = String.valueOf(System.currentTimeMillis());

		try {
			Logger.logInfoPair(TAG, StringDecoder.decode("") + jsonParams);

			httpUtils.setTimeouts(15, 15);
			httpUtils.setExtraHeader(xMsgHeader);
		} catch (Throwable e) {
			Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
		}

		String resultJson = httpUtils.postWithRetry(buildUrl(), jsonParams, null);

		return resultJson;
	}

	public String buildBody(Context context) {

		// Falls back to an empty body when serialization throws, for example after
		// setJsonBody(null).
		String result = "";

		try {

			result = jsonBody.toString();
			System.out.println(result);

		} catch (Throwable e) {
		}

		return result;
	}

}
