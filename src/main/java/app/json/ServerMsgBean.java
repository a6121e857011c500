/*
 * Parses a server message JSON string into msg, data and a time value read from a nested object.
 * Unlike the beans extending BaseResp, it declares its own fields and uses code, an empty string,
 * as the default for every string lookup. The raw input is logged on the calling thread. A
 * non-empty data string is passed to MsgRespBean's constructor. Parse failures are logged at info
 * level, not as errors.
 */
package app.json;

import android.text.TextUtils;

import com.nordatec.game.center.resp.MsgRespBean;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class ServerMsgBean {

     public static final String logTag;

     static {
         StringDecoder.decode("");
         StringDecoder.decode("");
         logTag = ServerMsgBean.class.getName();
     }

     public String msg;

     public String data;

     public long time;

     /**
      * Serves only as the default for optString calls, so a missing msg or data becomes an empty
      * string rather than null.
      */
     public String code = "";

     /**
      * Leaves msg and data null and time at 0.
      */
     public ServerMsgBean() {
     }

     public ServerMsgBean(String json) {
         try {
             if (TextUtils.isEmpty(json)) {
                 Logger.logInfoWithSeparator(logTag,
                     StringDecoder.decode(""));
                 return;
             }
             ThreadUtils.execute(new Runnable() {
                 @Override
                 public void run() {

                 }
             });
             Logger.logInfoPair(logTag,
                 StringDecoder.decode("") + json);
             JSONObject jsonObject = new JSONObject(json);
             msg = jsonObject.optString(StringDecoder.decode(""), code);
             data = jsonObject.optString(StringDecoder.decode(""), code);
             jsonObject.optString(StringDecoder.decode(""), code);
             jsonObject.optString(StringDecoder.decode(""), code);
             // time stays 0 when this nested object is absent or lacks the key read below.
             JSONObject timeObj = jsonObject.optJSONObject(StringDecoder.decode(""));
             if (null != timeObj) {
                 time = timeObj.optLong(StringDecoder.decode(""), 0L);
             }
             // data defaults to empty, so only a non-empty string is passed on for further
             // parsing.
             if (!TextUtils.isEmpty(data)) {
                 MsgRespBean msgRespBean = new MsgRespBean(data);
             }
             Logger.logInfoWithSeparator(logTag,
                 StringDecoder.decode("") + msg);
         } catch (Throwable throwable) {
             Logger.logInfoWithSeparator(logTag,
                 StringDecoder.decode("") + throwable.toString());
         }
     }

     public long getTime() {
         return time;
     }

     public String getMsg() {
         return msg;
     }
}
