/*
 * Fetches one page of results with an HTTP GET whose path encodes the page number, the page size
 * and an optional limit, then passes the raw response to a ResultCallback. Callers set paging with
 * setPaging, and optionally setLimit, before execute. buildPath reads these fields when the
 * request runs on the background thread. The buildBody result is always empty and is only logged,
 * never sent.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class PagedTask extends BaseRequestTask<Void, Void, String> {

	public static final String pathSuffix = StringDecoder.decode("");

	public static final String TAG = PagedTask.class.getName();

	static {
		new StringBuilder().append(serverHost)
				.append(StringDecoder.decode(""));
	}

	public Context appContext;
	public ResultCallback callback;
	public String sessionKey;

	public int pageNum = 1;  // Current page number for pagination
	public int pageSize = 5; // Number of items per page
	public int limit = -1;   // -1 leaves the limit out of the path

	public PagedTask(Context context, ResultCallback callback) {
		appContext = context.getApplicationContext();
		this.callback = callback;
		sessionKey = AppCore.getInstance().getChannel();
	}

	@Override
	public void onPostExecute(String result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.onResult(result, this);
		}
	}

	/**
	 * Returns this for chaining, whereas setLimit returns void and needs a separate call.
	 */
	public PagedTask setPaging(int pageNum, int pageSize) {
		this.pageSize = pageSize;
		this.pageNum = pageNum;

		return this;
	}

	public void setLimit(int limit) {
		this.limit = limit;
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

		String resultJson = httpUtils.httpGet(buildPath(), false, true);
		return resultJson;
	}

	public String buildPath() {
		String result = "";

		// With the defaults (page 1, size 5), the path is buildUrl() followed by two decoded
		// separators holding 1 and 5. Any limit other than -1 adds a third separator and the
		// limit, and setLimit(-1) brings back the shorter form.
		if (limit == -1)
			result = buildUrl() + StringDecoder.decode("") + pageNum
					+ StringDecoder.decode("") + pageSize;
		else
			result = buildUrl() + StringDecoder.decode("") + pageNum
					+ StringDecoder.decode("") + pageSize
					+ StringDecoder.decode("") + limit;

		return result;
	}

	public String buildBody(Context context) {

		String result = "";

		return result;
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

}
