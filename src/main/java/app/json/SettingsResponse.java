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

	public Product info;

	public SettingsResponse(String resp) {
		try {
			if (TextUtils.isEmpty(resp)) {
				Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decrypt(""));
				return;
			}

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
				JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decrypt(""));
				info = new Product();
				info.logWarning(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setCode(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.logMessage(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setTimestamp(dataJson.optLong(StringDecoder.decrypt(""), 0L));
				info.logInfo(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setRate(dataJson.optDouble(StringDecoder.decrypt(""), 0.0D));
				info.setEnabled(dataJson.optBoolean(StringDecoder.decrypt(""), false));
				info.setAmount(dataJson.optDouble(StringDecoder.decrypt(""), 0.0D));
				info.setVisible(dataJson.optBoolean(StringDecoder.decrypt(""), false));
				info.setLabel(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setWeight(dataJson.optDouble(StringDecoder.decrypt(""), 0.0D));
				info.setRate(dataJson.optDouble(StringDecoder.decrypt(""), 0.0D));
				info.setScore(dataJson.optDouble(StringDecoder.decrypt(""), 0.0D));
				info.setRemark(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setSummary(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.logError(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setTitle(dataJson.optString(StringDecoder.decrypt(""), fallback));
				info.setHidden(dataJson.optBoolean(StringDecoder.decrypt(""), false));
				info.setActive(dataJson.optBoolean(StringDecoder.decrypt(""), false));
				info.setDescription(dataJson.optString(StringDecoder.decrypt(""), blank));
				info.setSelected(dataJson.optBoolean(StringDecoder.decrypt(""), true));
				info.setLocked(dataJson.optBoolean(StringDecoder.decrypt(""), true));
				info.setTag(dataJson.optString(StringDecoder.decrypt(""), fallback));
				info.setDetail(dataJson.optString(StringDecoder.decrypt(""), fallback));

				JSONArray jsonArray = dataJson.optJSONArray(StringDecoder.decrypt(""));
				if (jsonArray != null && jsonArray.length() > 0) {
					ArrayList<Metric> items = new ArrayList<>();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject1 = jsonArray.optJSONObject(i);
						Metric item = new Metric();
						item.setUnit(jsonObject1.optString(StringDecoder.decrypt(""), blank));
						item.setType(jsonObject1.optString(StringDecoder.decrypt(""), blank));
						item.setValue(jsonObject1.optString(StringDecoder.decrypt(""), blank));

						items.add(item);
					}

					info.setItems(items);
				}
			}
		} catch (Throwable e) {
			Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decrypt("") + e.toString());
		}
	}

	public Product getInfo() {
		return info;
	}
}
