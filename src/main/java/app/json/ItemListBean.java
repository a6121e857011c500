/*
 * Turns a response JSON string, or a JSON array given directly, into a list of ItemListParser
 * objects. The string constructor checks the code like the other beans and, for a matching code,
 * fetches the array and hands it to parseItems. The array constructor skips those steps and calls
 * parseItems directly. parseItems builds a new list and fills one parser per array element.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.ItemListParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemListBean extends BaseResp {

     public static final String logTag = "";

     /**
      * Stays null when input is empty, the code does not match, or the array is null or empty, so
      * callers of getItems must handle null.
      */
     public List<ItemListParser> items;

     public ItemListBean(String json) {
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
             JSONObject object = new JSONObject(json);
             code = object.optString(StringDecoder.decode(""), fallback);
             msg = object.optString(StringDecoder.decode(""), fallback);
             object.optInt(StringDecoder.decode(""), -1);
             object.optInt(StringDecoder.decode(""), -1);
             object.optLong(StringDecoder.decode(""), -1L);
             object.optInt(StringDecoder.decode(""), -1);
             object.optLong(StringDecoder.decode(""), 0);
             Logger.logInfoWithSeparator(logTag,
                 StringDecoder.decode("") + code);
             if (StringDecoder.decode("").equals(code)) {
                 // getJSONArray throws when the key is missing or not an array, so that case lands
                 // in the catch with items still null.
                 JSONArray jsonArray = object.getJSONArray(StringDecoder.decode(""));
                 parseItems(jsonArray);
             }
         } catch (Throwable throwable) {
             Logger.logErrorWithSeparator(logTag,
                 StringDecoder.decode("") + throwable.toString());
         }
     }

     /**
      * No empty check, logging or code check happens here, so code and msg stay unset; parseItems
      * catches its own failures.
      */
     public ItemListBean(JSONArray jsonArray) {
         parseItems(jsonArray);
     }

     public static String getLogTag() {
         return logTag;
     }

     public List<ItemListParser> getItems() {
         return items;
     }

     public void parseItems(JSONArray jsonArray) {
         try {
             // A null or empty array leaves items as it was instead of setting an empty list.
             if (null != jsonArray && 0 < jsonArray.length()) {
                 // A fresh list replaces any earlier one, so a second call to parseItems does not
                 // append.
                 items = new ArrayList<>();

                 ItemListParser item = null;
                 JSONObject jsonObject = null;
                 int size = jsonArray.length();
                 for (int k = 0; k < size; ++k) {
                     // Each element is turned into text and parsed again, so an element that is
                     // not an object throws and stops the loop.
                     jsonObject = new JSONObject(jsonArray.get(k).toString());

                     item = new ItemListParser();

                     item.parseItems(jsonObject.optString(StringDecoder.decode(""), fallback));
                     item.setTimeout(jsonObject.optLong(StringDecoder.decode(""), 0L));
                     item.setSource(jsonObject.optString(StringDecoder.decode(""), fallback));
                     item.setRetryCount(jsonObject.optInt(StringDecoder.decode(""), 0));

                     // An item is added only after all four setters succeed; if element 2 of 5
                     // throws, items keeps the two parsed before it.
                     items.add(item);
                 }
             }
         } catch (Throwable throwable) {
             Logger.logErrorWithSeparator(logTag,
                 StringDecoder.decode("") + throwable.toString());
         }
     }
}
