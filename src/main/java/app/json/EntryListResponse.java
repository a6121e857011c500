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

	public List<Metric> entries;

	public EntryListResponse(String resp) {
		try {
			if (TextUtils.isEmpty(resp)) {
				Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decrypt(""));
				return;
			}

			ThreadUtils.execute(new Runnable() {
				@Override
				public void run() {
					Logger.logInfoPair(getTag(), StringDecoder.decrypt("") + resp);
				}
			});

			JSONObject jsonObject = new JSONObject(resp);
			this.code = jsonObject.optString(StringDecoder.decrypt(""), blank);
			this.msg = jsonObject.optString(StringDecoder.decrypt(""), blank);
			// remaining header fields are read but not kept
			jsonObject.optInt(StringDecoder.decrypt(""), -1);
			jsonObject.optInt(StringDecoder.decrypt(""), -1);
			jsonObject.optLong(StringDecoder.decrypt(""), -1L);
			jsonObject.optInt(StringDecoder.decrypt(""), -1);
			jsonObject.optLong(StringDecoder.decrypt(""), 0L);

			Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decrypt("") + this.code);

			if (StringDecoder.decrypt("").equals(this.code)) {
				JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decrypt(""));
				if (jsonArray != null && jsonArray.length() > 0) {
					entries = new ArrayList<>();

					int length = jsonArray.length();
					for (int i = 0; i < length; i++) {
						JSONObject jsonItem = new JSONObject(jsonArray.get(i).toString());
						Metric item = new Metric();
						item.setCount(jsonItem.optInt(StringDecoder.decrypt(""), 0));
						item.setType(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.closeStream(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.setTimestampValue(jsonItem.optLong(StringDecoder.decrypt(""), 0L));
						item.logNote(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.setUnit(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.setName(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.setOffset(jsonItem.optLong(StringDecoder.decrypt(""), 0L));
						item.setDuration(jsonItem.optLong(StringDecoder.decrypt(""), 0L));
						item.logDebug(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.setSource(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.flushBuffer(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.openStream(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.clearBuffer(jsonItem.optString(StringDecoder.decrypt(""), blank));
						item.setValue(jsonItem.optString(StringDecoder.decrypt(""), blank));
						entries.add(item);
					}
				}
			}
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decrypt("") + e.toString());
		}
	}

	public static String getTag() {
		return LOG_TAG;
	}

	public List<Metric> getEntries() {
		return entries == null ? new ArrayList<Metric>() : entries;
	}
}
