/*
 * Base class for response types that parses the shared code, message and extra fields from a JSON
 * string in the String constructor. Subclasses that use the no-argument constructor fill code and
 * msg themselves. Parse errors are logged rather than thrown, so fields that were not reached stay
 * null.
 */
package app.json;

import android.text.TextUtils;

import com.nordatec.game.center.resp.MsgRespBean;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class BaseResp {

    public static final String TAG;

    public static final String RESP_CODE_FAILED = StringDecoder.decode("");

    public MsgRespBean msgResp;
    /**
     * Default passed to every optString call in these classes, so a missing key yields this value
     * instead of null.
     */
    public String fallback = "";
    public String defaultText = StringDecoder.decode("");

    public String rawJson;

    public String code;

    public String msg;

    public String extra;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        TAG = BaseResp.class.getName();
    }

    public BaseResp() {

    }

    /**
     * Null or empty content is logged and returns early, leaving rawJson, code, msg and extra
     * null.
     */
    public BaseResp(String content) {
        try {
            if (TextUtils.isEmpty(content)) {
                Logger.logInfoWithSeparator(TAG, StringDecoder.decode(""));
                return;
            }
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {

                }
            });
            this.rawJson = content;
            JSONObject root = new JSONObject(content);
            code = root.optString(StringDecoder.decode(""), fallback);
            msg = root.optString(StringDecoder.decode(""), fallback);
            root.optString(StringDecoder.decode(""), fallback);
            extra = root.optString(StringDecoder.decode(""), fallback);
            // A MsgRespBean is built only for a non-empty message; otherwise msgResp stays null.
            if (!TextUtils.isEmpty(msg)) {
                msgResp = new MsgRespBean(msg);
            }
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + code);
        } catch (Throwable e) {
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public MsgRespBean getMsgResp() {
        return msgResp;
    }

    public String getExtra() {
        return extra;
    }

    public String getCode() {
        return code;
    }

    public String getRawJson() {
        return rawJson;
    }

    public String getMsg() {
        return msg;
    }
}
