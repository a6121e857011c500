/*
 * Wraps a JSON response in a DataHolder: the constructor creates the holder, then parse passes the
 * parsed object to setData.
 */
package app.json;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.DataHolder;

import org.json.JSONObject;

public class SettingsHolder extends BaseResp {

	public static final String LOG_TAG = "";

	public DataHolder settings;

	public SettingsHolder(String resp) {
		settings = new DataHolder();
		parse(resp);
	}

	public DataHolder getSettings() {
		return settings;
	}

	public void parse(String resp) {
		try {
			// Bad or null text throws here and is logged, leaving settings as the freshly created
			// holder.
			JSONObject dataJson = new JSONObject(resp);
			settings.setData(dataJson);
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
		}
	}
}
