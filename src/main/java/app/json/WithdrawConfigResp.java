/*
 * Parses a withdraw configuration response into a WithdrawUserConfig. The String constructor
 * checks the response code and passes one nested object to WithdrawUserConfigParser, while the
 * JSONObject constructor parses its argument directly. Both constructors create an empty config
 * first, and getWithdrawConfig substitutes a fresh one if the field is null.
 */
package app.json;

import android.text.TextUtils;

import com.nordatec.game.center.bean.WithdrawUserConfig;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class WithdrawConfigResp extends BaseResp {
    public static final String TAG;
    /**
     * Initialized before any parsing, so it is non-null even when the string is empty or not valid
     * JSON.
     */
    public WithdrawUserConfig withdrawConfig;

    static {
        TAG = "";
    }

    public WithdrawConfigResp(String jsonString) {
        withdrawConfig = new WithdrawUserConfig();
        try {
            if (TextUtils.isEmpty(jsonString)) {
                Logger.logInfoWithSeparator(WithdrawConfigResp.TAG, StringDecoder.decode(""));
            } else {
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logInfoPair(WithdrawConfigResp.getTag(), StringDecoder.decode("") + jsonString);
                    }
                });
                JSONObject json = new JSONObject(jsonString);
                this.code = json.optString(StringDecoder.decode(""), fallback);
                this.msg = json.optString(StringDecoder.decode(""), fallback);
                json.optInt(StringDecoder.decode(""), -1);
                json.optInt(StringDecoder.decode(""), -1);
                json.optLong(StringDecoder.decode(""), -1L);
                json.optInt(StringDecoder.decode(""), -1);
                json.optLong(StringDecoder.decode(""), 0L);
                Logger.logInfoWithSeparator(WithdrawConfigResp.TAG, StringDecoder.decode("") + this.code);
                // A code other than the expected decoded value leaves the empty config created at
                // the top of the constructor in place.
                if (StringDecoder.decode("").equals(this.code)) {
                    // optJSONObject yields null for a missing or non-object value, and that null
                    // is passed on to the parser unchanged.
                    parseWithdrawConfig(json.optJSONObject(StringDecoder.decode("")));
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(WithdrawConfigResp.TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public WithdrawConfigResp(JSONObject json) {
        withdrawConfig = new WithdrawUserConfig();
        parseWithdrawConfig(json);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns a fresh empty config when the field is null, so callers never receive null.
     */
    public WithdrawUserConfig getWithdrawConfig() {
        WithdrawUserConfig config = this.withdrawConfig;
        if (config == null) {
            return new WithdrawUserConfig();
        }
        return config;
    }

    /**
     * The field is first reset to a new config, so if the parser throws, the result is an empty
     * config rather than an earlier one; on success it holds whatever the parser returns.
     */
    public final void parseWithdrawConfig(JSONObject json) {
        try {
            WithdrawUserConfig config = new WithdrawUserConfig();
            this.withdrawConfig = config;
            config = WithdrawUserConfigParser.parseUserConfig(json, config);
            this.withdrawConfig = config;
        } catch (Exception e) {
        }
    }
}
