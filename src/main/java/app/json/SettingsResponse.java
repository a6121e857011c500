/*
 * Parses a JSON response into a status code, a message and one Product built from a nested data
 * object, which may also carry a list of Metric items. After the header is read, the Product is
 * filled only when the code matches one expected value, and each Metric takes just three string
 * fields. Unlike the two list responses, the raw text is not logged. Exceptions are caught and
 * logged, so info may be null or only partly filled.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.Metric;
import app.model.Product;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsResponse extends BaseResp {

	public static final String LOG_TAG = "";

	/**
	 * Null until the code matches; getInfo returns it as is.
	 */
	public Product info;

	public SettingsResponse(String resp) {
		try {
			// Null or empty input returns at once, leaving code, msg and info untouched.
			if (TextUtils.isEmpty(resp)) {
				Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
				return;
			}

			JSONObject jsonObject = new JSONObject(resp);
			// Absent keys fall back to the inherited fallback value instead of throwing.
			this.code = jsonObject.optString(StringDecoder.decode(""), fallback);
			this.msg = jsonObject.optString(StringDecoder.decode(""), fallback);
			// remaining header fields are read but not kept
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optLong(StringDecoder.decode(""), -1L);
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optLong(StringDecoder.decode(""), 0L);

			Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);

			// Comparing from the decoded constant keeps this false when code is null.
			if (StringDecoder.decode("").equals(this.code)) {
				JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
				// The Product is created before its fields are read, so an exception part-way
				// leaves it holding only the values set so far.
				info = new Product();
				info.logWarning(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setCode(dataJson.optString(StringDecoder.decode(""), fallback));
				info.logMessage(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setTimestamp(dataJson.optLong(StringDecoder.decode(""), 0L));
				info.logInfo(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setRate(dataJson.optDouble(StringDecoder.decode(""), 0.0D));
				info.setEnabled(dataJson.optBoolean(StringDecoder.decode(""), false));
				info.setAmount(dataJson.optDouble(StringDecoder.decode(""), 0.0D));
				info.setVisible(dataJson.optBoolean(StringDecoder.decode(""), false));
				info.setLabel(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setWeight(dataJson.optDouble(StringDecoder.decode(""), 0.0D));
				info.setRate(dataJson.optDouble(StringDecoder.decode(""), 0.0D));
				info.setScore(dataJson.optDouble(StringDecoder.decode(""), 0.0D));
				info.setRemark(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setSummary(dataJson.optString(StringDecoder.decode(""), fallback));
				info.logError(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setTitle(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setHidden(dataJson.optBoolean(StringDecoder.decode(""), false));
				info.setActive(dataJson.optBoolean(StringDecoder.decode(""), false));
				info.setDescription(dataJson.optString(StringDecoder.decode(""), fallback));
				// These two flags default to true when their keys are absent, unlike the other
				// booleans read above, which default to false.
				info.setSelected(dataJson.optBoolean(StringDecoder.decode(""), true));
				info.setLocked(dataJson.optBoolean(StringDecoder.decode(""), true));
				info.setTag(dataJson.optString(StringDecoder.decode(""), fallback));
				info.setDetail(dataJson.optString(StringDecoder.decode(""), fallback));

				// The item list is attached only when the array exists and is non-empty; otherwise
				// setItems is never called.
				JSONArray jsonArray = dataJson.optJSONArray(StringDecoder.decode(""));
				if (jsonArray != null && jsonArray.length() > 0) {
					ArrayList<Metric> items = new ArrayList<>();
					for (int i = 0; i < jsonArray.length(); i++) {
						// Elements are taken directly with optJSONObject instead of being
						// re-parsed from text as in the list responses.
						JSONObject jsonObject1 = jsonArray.optJSONObject(i);
						Metric item = new Metric();
						item.setUnit(jsonObject1.optString(StringDecoder.decode(""), fallback));
						item.setType(jsonObject1.optString(StringDecoder.decode(""), fallback));
						item.setValue(jsonObject1.optString(StringDecoder.decode(""), fallback));

						items.add(item);
					}

					info.setItems(items);
				}
			}
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
		}
	}

	/**
	 * Null when the input was empty or unparsable or carried a non-matching code.
	 */
	public Product getInfo() {
		return info;
	}
}
