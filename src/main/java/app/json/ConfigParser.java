package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.Request;
import app.model.Settings2;

import org.json.JSONObject;

/**
 * Reads the login page configuration into a Request: its path, query and options.
 */
public class ConfigParser extends BaseResp {

    public static final String LOG_TAG = "";

    public Request detail;

    public ConfigParser(String resp) {
        try {
            if (TextUtils.isEmpty(resp)) {
                Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
                return;
            }
            JSONObject jsonObject = new JSONObject(resp);
            this.code = jsonObject.optString(StringDecoder.decode(""), fallback);
            this.msg = jsonObject.optString(StringDecoder.decode(""), fallback);
            Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);
            if (StringDecoder.decode("").equals(this.code)) {
                JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
                if (dataJson != null) {
                    detail = new Request();
                    detail.setPath(dataJson.optString(StringDecoder.decode(""), fallback));
                    detail.withQuery(dataJson.optString(StringDecoder.decode(""), fallback));
                    detail.setState(dataJson.optString(StringDecoder.decode(""), fallback));
                    JSONObject optionsJson = dataJson.optJSONObject(StringDecoder.decode(""));
                    if (optionsJson != null) {
                        Request.Options options = new Request.Options();
                        options.setHost(optionsJson.optString(StringDecoder.decode(""), fallback));
                        options.setPath(optionsJson.optString(StringDecoder.decode(""), fallback));
                        options.setAreaCode(optionsJson.optString(StringDecoder.decode(""), fallback));
                        options.setPhoneLength(optionsJson.optInt(StringDecoder.decode(""), 0));
                        options.setCodeInterval(optionsJson.optInt(StringDecoder.decode(""), 0));
                        detail.setOptions(options);
                    }
                    JSONObject ruleJson = dataJson.optJSONObject(StringDecoder.decode(""));
                    if (ruleJson != null) {
                        Settings2.Rule rule = new Settings2.Rule();
                        rule.setPattern(ruleJson.optString(StringDecoder.decode(""), fallback));
                        rule.setReplacement(ruleJson.optString(StringDecoder.decode(""), fallback));
                        detail.setRule(rule);
                    }
                    JSONObject inputJson = dataJson.optJSONObject(StringDecoder.decode(""));
                    if (inputJson != null) {
                        Request.InputConfig inputConfig = new Request.InputConfig();
                        inputConfig.setHint(inputJson.optString(StringDecoder.decode(""), fallback));
                        inputConfig.setMaxLength(inputJson.optInt(StringDecoder.decode(""), 0));
                        detail.setInputConfig(inputConfig);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public Request getDetail() {
        return detail;
    }

    public String getMessage() {
        return msg;
    }
}
