/*
 * Parses a response JSON string into a ContentInfo campaign and a list of Measurement rewards.
 * After the shared steps (empty check, asynchronous logging, reading code and msg, logging the
 * code), a matching code reads an array. Only its first element becomes the campaign, with
 * counters and strings copied in. That element's own nested array becomes rewards, which is handed
 * to the campaign once every element has been parsed.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.ContentInfo;
import app.model.Measurement;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListDataBean extends BaseResp {

     public static final String logTag = "";

     /**
      * Null unless the code matches and the outer array has at least one element.
      */
     public ContentInfo campaign;

     /**
      * Can be null even when campaign is set, if the nested array is missing or empty.
      */
     public List<Measurement> rewards;

     public ListDataBean(final String json) {
         try {
             if (TextUtils.isEmpty(json)) {
                 Logger.logInfoWithSeparator(logTag,
                     StringDecoder.decode(""));
                 return;
             }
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
                 // optJSONArray returns null for a missing key or a non-array value, which the
                 // next check turns into a silent skip instead of an exception.
                 JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                 if (null != jsonArray && 0 < jsonArray.length()) {
                     campaign = new ContentInfo();
                     // Elements after index 0 are ignored; with three campaigns in the array only
                     // the first is read.
                     JSONObject jsonObject2 = new JSONObject(jsonArray.get(0).toString());
                     campaign.setCount(jsonObject2.optInt(StringDecoder.decode(""), 0));
                     campaign.logMessage(jsonObject2.optString(StringDecoder.decode(""), fallback));
                     campaign.recordMessage(jsonObject2.optString(StringDecoder.decode(""), fallback));
                     // title and name fall back to decoded constants rather than the inherited
                     // fallback used for the other strings.
                     campaign.setTitle(jsonObject2.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                     campaign.setName(jsonObject2.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                     JSONArray itemsJA = jsonObject2.optJSONArray(StringDecoder.decode(""));
                     if (null != itemsJA && 0 < itemsJA.length()) {
                         // The list is created before the loop. If an element throws, rewards
                         // keeps the entries parsed so far, but setItems below is never reached,
                         // so the campaign gets no items.
                         rewards = new ArrayList<>();
                         Measurement itemBean = null;
                         int size = itemsJA.length();
                         for (int k = 0; k < size; ++k) {
                             JSONObject itemJO = new JSONObject(itemsJA.get(k).toString());
                             itemBean = new Measurement();
                             itemBean.reset(itemJO.optInt(StringDecoder.decode(""), 0));
                             // optDouble with default 0 gives 0.0 when the value is missing or not
                             // numeric.
                             itemBean.setValue(itemJO.optDouble(StringDecoder.decode(""), 0));
                             itemBean.adjust(itemJO.optInt(StringDecoder.decode(""), 0));
                             rewards.add(itemBean);
                         }
                         campaign.setItems(rewards);
                     }
                 }
             }
         } catch (Throwable throwable) {
             Logger.logErrorWithSeparator(logTag,
                 StringDecoder.decode("") + throwable.toString());
         }
     }

     public static String getLogTag() {
         return logTag;
     }

     public List<Measurement> getRewards() {
         return rewards;
     }

     public ContentInfo getCampaign() {
         return campaign;
     }
}
