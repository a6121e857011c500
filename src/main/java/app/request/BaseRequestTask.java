/*
 * Base for background HTTP tasks. doInBackground hands the work to a subclass's sendRequest and
 * turns any thrown error into a null result. onPreExecute and onPostExecute drive an optional
 * TaskListener. The server host comes from AppCore's network settings, read fresh through
 * getBaseUrl or once at class load into serverHost. When a String result arrives, onPostExecute
 * may pass a server message to ActivityUtils.showResult and records the outcome in messageShown;
 * subclasses call super first, so their callbacks can already read it.
 */
package app.request;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.resp.MsgRespBean;

import app.strings.StringDecoder;

import app.crypto2.AesCipher;

import app.core.AppCore;

import app.lang.LangResolver;

import app.util.Logger;
import app.util.AppUtils;

import app.json.BaseResp;

import org.json.JSONObject;

public abstract class BaseRequestTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	
	/**
	 * Set only in onPostExecute, so it stays false until a String result with a displayable
	 * message has been handled.
	 */
	public boolean messageShown = false;

	public static String TAG = BaseRequestTask.class.getName();

	static {
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
	}

	public static final String basePath = StringDecoder.decode("");

	static {
		StringDecoder.decode("");
	}

	public static final String altBasePath = StringDecoder.decode("");

	static {
		StringDecoder.decode("");
	}

	public static String serverHost; // Base server URL resolved when the class is loaded

	public static String getBaseUrl() {
		return resolveHost();
	}

	/**
	 * Starts from a decoded default and swaps in the configured region only when no app id is set
	 * and isBrazilLang holds. The configured host then overrides both whenever isAppValid is true.
	 */
	public static String resolveHost() {
		String region = StringDecoder.decode("");
		if (TextUtils.isEmpty(AppCore.getInstance().getAppId())
				&& LangResolver.isBrazilLang()) {
			region = AppCore.getInstance().getNetworkSettings().getConfig().getRegion();
		}

		String hostId = region;
		if (LangResolver.isAppValid()) {
			hostId = AppCore.getInstance().getNetworkSettings().getConfig().getHost();
		}

		return hostId;
	}

	public static final String apiHost = AppUtils.xorBytes(AesCipher.getInstance().decryptIfNeeded(
			StringDecoder.decode(""), true));

	static {
		// Runs after apiHost in textual order. Because resolveHost calls AppCore.getInstance(),
		// the core must be usable when this class first loads, and later config changes reach
		// getBaseUrl but not serverHost.
		selectBasePath();
		serverHost = resolveHost();
	}

	public TaskListener listener;

	public static String selectBasePath() {
		return LangResolver.isBrazilLang() ? altBasePath : basePath;
	}

	@Override
	public Result doInBackground(Params... params) {
		Result result = null;

		try {

			// Any Throwable from the subclass is logged and swallowed, so callers get null instead
			// of a crashed task.
			result = sendRequest(params);
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(TAG,
					StringDecoder.decode("") + e.toString()); 
		}

		return result;
	}

	public JSONObject buildJsonParams(Context context) {

		JSONObject jsonObject = new JSONObject();

		return jsonObject;

	}

	abstract public Result sendRequest(Params... params);

	public boolean isMessageShown() {
		return messageShown;
	}

	public void setListener(TaskListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPostExecute(Result result) {
		// onFinish fires before any message handling, so it still runs when the parsing below
		// throws.
		if (listener != null) {
			listener.onFinish();
		}

		try {
			// A null result fails instanceof and goes straight to the superclass hook.
			if (result instanceof String) {
				BaseResp respBean = new BaseResp((String) result);
				MsgRespBean msgResp = respBean.getMsgResp();

				if (msgResp != null
						&& !StringDecoder.decode("").equals(msgResp.getShowType())) { 
					messageShown = ActivityUtils.showResult(AppCore
							.getInstance().getContext(), msgResp);

				} else {

					super.onPostExecute(result);
				}

			} else {
				super.onPostExecute(result);
			}
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(TAG,
					StringDecoder.decode("") + e.toString()); 
			super.onPostExecute(result);
		}

	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		if (listener != null)
			listener.onStart();

	}

	public interface TaskListener {
		void onStart();

		void onFinish();
	}

	public interface ResultCallback {

		void onResult(String result, BaseRequestTask<?, ?, ?> task);

	}

}
