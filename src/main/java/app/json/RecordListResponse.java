/*
 * Parses a JSON response string into a status code, a message and a list of Metrics records, each
 * filled from twenty-eight numeric and text keys. The constructor hands the raw text to
 * ThreadUtils.execute for logging, reads the header, and builds the list only when the code equals
 * one expected value and the array is non-empty. Errors at any step are caught and logged, leaving
 * items as far as parsing got.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.Metrics;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListResponse extends BaseResp {

	public static final String LOG_TAG = "";

	/**
	 * Null unless a matching code came with a non-empty array; getItems returns this value
	 * unchanged.
	 */
	public List<Metrics> items;

	public RecordListResponse(String resp) {
		try {

			// Null or empty input returns before anything is parsed, so code, msg and items keep
			// their initial values.
			if (TextUtils.isEmpty(resp)) {
				Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
				return;
			}

			// The raw text is wrapped in a Runnable for ThreadUtils.execute instead of being
			// logged inline; resp can be captured because it is never reassigned.
			ThreadUtils.execute(new Runnable() {
				@Override
				public void run() {
					Logger.logInfoPair(getTag(), StringDecoder.decode("") + resp);
				}
			});

			JSONObject jsonObject = new JSONObject(resp);
			// Missing code or message keys yield the inherited fallback rather than an exception.
			this.code = jsonObject.optString(StringDecoder.decode(""), fallback);
			this.msg = jsonObject.optString(StringDecoder.decode(""), fallback);
			// remaining header fields are read but not kept
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optLong(StringDecoder.decode(""), -1L);
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optLong(StringDecoder.decode(""), 0L);

			Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);

			// Equality is tested on the decoded constant, so a null code gives false instead of
			// throwing.
			if (StringDecoder.decode("").equals(this.code)) {
				JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
				if (jsonArray != null && jsonArray.length() > 0) {
					// Created before the loop, so an element that fails mid-way leaves the earlier
					// records in the list.
					items = new ArrayList<>();

					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						Metrics item = new Metrics();
						// Re-parsing the element's text means a non-object element throws and ends
						// the loop, with the error logged by the catch.
						JSONObject jsonItem = new JSONObject(jsonArray.get(i).toString());

						// Missing keys default to 0 for numbers and to fallback for the label;
						// optLong truncates a fractional value, so 2.5 is stored as 2.
						item.setUnusedG(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setUnusedB(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setUnusedA(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setUnusedF(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setUnusedH(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setHeight(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setWidth(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setMinValue(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setUnusedI(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						// optInt also truncates toward zero, and a value that cannot be read as a
						// number falls back to 0 rather than throwing.
						item.setUnusedK(jsonItem.optInt(StringDecoder.decode(""), 0));
						item.setUnusedJ(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setDepth(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setLevel(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setPadding(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setSpacing(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setOffsetX(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setRotation(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setMaxValue(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setRadius(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setUnusedC(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setUnusedD(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setAlpha(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setOffsetY(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setOpacity(jsonItem.optDouble(StringDecoder.decode(""), 0.0D));
						item.setLabel(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setCount(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setUnusedE(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setTimestamp(jsonItem.optLong(StringDecoder.decode(""), 0L));

						items.add(item);
					}
				}
			}
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
		}
	}

	public static String getTag() {
		return LOG_TAG;
	}

	/**
	 * Can return null, for example when the input was empty or the code did not match, so callers
	 * must check before iterating.
	 */
	public List<Metrics> getItems() {

		return items;
	}
}
