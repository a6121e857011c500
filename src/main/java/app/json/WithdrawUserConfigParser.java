/*
 * Copies withdrawal account fields from a JSON object into a WithdrawUserConfig, creating one when
 * none is passed. The given config is changed in place and returned. A missing text key becomes an
 * empty string, and a missing number key becomes 0. Any failure, such as a null json, is
 * swallowed, and the config is returned with whatever fields were set before it.
 */
package app.json;

import com.nordatec.game.center.bean.WithdrawUserConfig;

import app.strings.StringDecoder;

import org.json.JSONObject;

public class WithdrawUserConfigParser {

    public static WithdrawUserConfig parseUserConfig(JSONObject json, WithdrawUserConfig config) {
        try {
            if (null == config) {
                config = new WithdrawUserConfig();
            }
            config.setId(json.optInt(StringDecoder.decode(""), 0));
            config.setBankName(json.optString(StringDecoder.decode(""), ""));
            config.setAccountNo(json.optString(StringDecoder.decode(""), ""));
            config.setFullName(json.optString(StringDecoder.decode(""), ""));
            config.setIfscCode(json.optString(StringDecoder.decode(""), ""));
            config.setEmail(json.optString(StringDecoder.decode(""), ""));
            config.setPhoneNum(json.optString(StringDecoder.decode(""), ""));
            config.setTypes(json.optInt(StringDecoder.decode(""), 0));
            config.setAccountType(json.optString(StringDecoder.decode(""), ""));
            config.setCpf(json.optString(StringDecoder.decode(""), ""));
            config.setServiceCharge(json.optString(StringDecoder.decode(""), ""));
            config.setServiceChargeTip(json.optString(StringDecoder.decode(""), ""));
        } catch (Throwable e) {
            // keep whatever was filled in before the failure
        }
        return config;
    }
}
