/*
 * Turns a success reply into a Request: the data object's path and query, plus optional options,
 * rewrite rule and input blocks. Each block is attached only when its object is present. With a
 * failure code or no data object, detail stays null, so callers of getDetail must handle null.
 */
package app.json;

import app.strings.StringDecoder;

import app.model.Request;
import app.model.NetworkSettings;

import org.json.JSONObject;

/**
 * Reads the login page configuration into a Request: its path, query and options.
 */
public class ConfigParser extends DataResp {

    public Request detail;

    public ConfigParser(String resp) {
        read(resp);
    }

    @Override
    public void readData(JSONObject jsonObject) throws Exception {
        JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (dataJson != null) {
            detail = new Request();
            detail.setPath(dataJson.optString(StringDecoder.decode(""), fallback));
            // withQuery receives the raw string as read, or fallback when the key is absent.
            detail.withQuery(dataJson.optString(StringDecoder.decode(""), fallback));
            JSONObject optionsJson = dataJson.optJSONObject(StringDecoder.decode(""));
            // Without this object the Request gets no Options at all; when present, phone length
            // and code interval default to 0 for missing keys.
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
            // The rule's pattern and replacement are copied as read into a NetworkSettings.Rule
            // attached to the request.
            if (ruleJson != null) {
                NetworkSettings.Rule rule = new NetworkSettings.Rule();
                rule.setPattern(ruleJson.optString(StringDecoder.decode(""), fallback));
                rule.setReplacement(ruleJson.optString(StringDecoder.decode(""), fallback));
                detail.setRule(rule);
            }
            JSONObject inputJson = dataJson.optJSONObject(StringDecoder.decode(""));
            // Input settings are attached only when present; a missing max length reads as 0.
            if (inputJson != null) {
                Request.InputConfig inputConfig = new Request.InputConfig();
                inputConfig.setHint(inputJson.optString(StringDecoder.decode(""), fallback));
                inputConfig.setMaxLength(inputJson.optInt(StringDecoder.decode(""), 0));
                detail.setInputConfig(inputConfig);
            }
        }
    }

    public Request getDetail() {
        return detail;
    }

    public String getMessage() {
        return msg;
    }
}
