/*
 * Parses a JSON response string into a status code, a message and a list of Metric entries. The
 * constructor does all the work: it hands the raw text to ThreadUtils.execute inside a Runnable
 * for logging, reads the header fields, and walks the array only when the code equals one expected
 * value. Any exception stops parsing and is logged, so a partly built object can remain.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.Metric;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntryListResponse extends BaseResp {

	public static final String LOG_TAG = "";

	/**
	 * Stays null unless the code matched and the array held at least one element; callers should
	 * read it through getEntries.
	 */
	public List<Metric> entries;

	public EntryListResponse(String resp) {
		try {
			// Null or empty input returns at once, leaving code, msg and entries at their initial
			// values.
			if (TextUtils.isEmpty(resp)) {
				Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
				return;
			}

			// The anonymous Runnable can capture resp because the parameter is never reassigned.
			ThreadUtils.execute(new Runnable() {
				@Override
				public void run() {
					Logger.logInfoPair(getTag(), StringDecoder.decode("") + resp);
				}
			});

			JSONObject jsonObject = new JSONObject(resp);
			// optString returns the inherited fallback when the key is absent, so a missing code
			// or message does not throw here.
			this.code = jsonObject.optString(StringDecoder.decode(""), fallback);
			this.msg = jsonObject.optString(StringDecoder.decode(""), fallback);
			// remaining header fields are read but not kept
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optLong(StringDecoder.decode(""), -1L);
			jsonObject.optInt(StringDecoder.decode(""), -1);
			jsonObject.optLong(StringDecoder.decode(""), 0L);

			Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);

			// Calling equals on the decoded constant rather than on this.code keeps the test false
			// instead of throwing if code is null.
			if (StringDecoder.decode("").equals(this.code)) {
				JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
				// optJSONArray returns null for a missing key or a non-array value, and an empty
				// array is skipped too, so in all three cases entries stays null.
				if (jsonArray != null && jsonArray.length() > 0) {
					// Assigned before the loop, so if a later element fails, the catch keeps the
					// Metric objects already added.
					entries = new ArrayList<>();

					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						// Each element is turned back into text and parsed again, so an element
						// that is not a JSON object throws and ends the loop.
						JSONObject jsonItem = new JSONObject(jsonArray.get(i).toString());
						Metric item = new Metric();
						item.setCount(jsonItem.optInt(StringDecoder.decode(""), 0));
						item.setType(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.closeStream(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setTimestampValue(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.logNote(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setUnit(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setName(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setOffset(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.setDuration(jsonItem.optLong(StringDecoder.decode(""), 0L));
						item.logDebug(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setSource(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.flushBuffer(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.openStream(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.clearBuffer(jsonItem.optString(StringDecoder.decode(""), fallback));
						item.setValue(jsonItem.optString(StringDecoder.decode(""), fallback));
						entries.add(item);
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
	 * Returns a new empty list when entries is null, so anything added to that result is not kept
	 * between calls.
	 */
	public List<Metric> getEntries() {
		return entries == null ? new ArrayList<Metric>() : entries;
	}
}
