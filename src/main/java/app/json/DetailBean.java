/*
 * Parses a response JSON string into title and content when its status code matches a decoded
 * constant. The constructor does all the work. It logs the raw input on a background thread
 * through ThreadUtils and reads code and msg into inherited fields. It then logs the code and,
 * only for a matching code, parses a nested JSON string kept in detailJson. Exceptions raised
 * while parsing are caught and logged, so callers must check the fields rather than expect an
 * error.
 */
package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class DetailBean extends BaseResp {

     public static final String logTag;

     static {
         StringDecoder.decode("");
         StringDecoder.decode("");
         // The tag is the class's fully qualified name, used both by the constructor and by the
         // static getLogTag called from the background task.
         logTag = DetailBean.class.getName();
     }

     public String title;

     /**
      * content keeps this decoded default whenever the code does not match or parsing fails before
      * the nested payload is read.
      */
     public String content = StringDecoder.decode("");

     public String detailJson;

     public DetailBean(String json) {
         try {
             // Null or empty input returns early after one log line, leaving code, msg, title and
             // detailJson unset.
             if (TextUtils.isEmpty(json)) {
                 Logger.logInfoWithSeparator(logTag,
                     StringDecoder.decode(""));
                 return;
             }
             // The raw JSON is logged asynchronously, so this line may appear after the
             // constructor's later log lines.
             ThreadUtils.execute(new Runnable() {
                 @Override
                 public void run() {
                     Logger.logInfoPair(getLogTag(),
                         StringDecoder.decode("") + json);
                 }
             });
             JSONObject jsonObject = new JSONObject(json);
             code = jsonObject.optString(StringDecoder.decode(""), fallback);
             msg = jsonObject.optString(StringDecoder.decode(""), fallback);
             jsonObject.optInt(StringDecoder.decode(""), -1);
             jsonObject.optInt(StringDecoder.decode(""), -1);
             jsonObject.optLong(StringDecoder.decode(""), -1L);
             jsonObject.optInt(StringDecoder.decode(""), -1);
             jsonObject.optLong(StringDecoder.decode(""), 0L);
             Logger.logInfoWithSeparator(logTag,
                 StringDecoder.decode("") + code);
             if (StringDecoder.decode("").equals(code)) {
                 detailJson = jsonObject.optString(StringDecoder.decode(""), fallback);

                 // detailJson is itself a JSON string and is parsed a second time; if it is not
                 // valid JSON the catch logs it, title stays null and content keeps its default.
                 JSONObject dataJO = new JSONObject(detailJson);
                 title = dataJO.optString(StringDecoder.decode(""), fallback);
                 content = dataJO.optString(StringDecoder.decode(""), fallback);
             }
         } catch (Throwable throwable) {
             Logger.logErrorWithSeparator(logTag,
                 StringDecoder.decode("") + throwable.toString());
         }
     }

     public static String getLogTag() {
         return logTag;
     }

     public String getContent() {
         return content;
     }

     public String getTitle() {
         return title;
     }
 }
