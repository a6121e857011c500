/*
 * Reads one title string from JSON; malformed input is swallowed, leaving title null.
 */
package app.json;

import app.strings.StringDecoder;

import org.json.JSONObject;

public class TitleBean extends BaseResp {

     public String title;

     public TitleBean(String json, boolean isTest) {
         try {
             JSONObject jsonObject = new JSONObject(json);
             parseFields(jsonObject);
         } catch (Throwable e) {
         }
     }

     public String getTitle() {
         return title;
     }

     /**
      * A null object leaves title unchanged; optString gives an empty string when the key is
      * missing.
      */
     public final void parseFields(JSONObject jsonObject) {
         if (null != jsonObject) {
             title = jsonObject.optString(StringDecoder.decode(""));
         }
     }
}
