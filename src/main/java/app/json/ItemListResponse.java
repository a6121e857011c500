/*
 * Parses a JSON response string into a list of ProductInfo entries, each with an optional list of
 * Item values, and all of this happens in the constructor. The constructor first passes a task to
 * ThreadUtils.execute that logs the raw input under getTag(). It then stores code and msg in the
 * inherited fields and fills items only when code equals one expected value. Failures are caught
 * and logged, so a caller sees items as null or partly filled rather than getting an exception.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import app.model.ProductInfo;
import app.model.Item;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemListResponse extends BaseResp {
    /**
     * TAG
     */
    public static final String TAG;

    static {
        TAG = "";
    }

    /**
     * items
     */
    public List<ProductInfo> items;

    public ItemListResponse(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                Logger.logInfoWithSeparator(TAG, StringDecoder.decode(""));
                return;
            }
            // The task is submitted before any parsing and only logs the raw input, so the text is
            // logged even when the parsing below fails.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.logInfoPair(getTag(), StringDecoder.decode("") + str);
                }
            });
            JSONObject obj = new JSONObject(str);
            code = obj.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED);
            msg = obj.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED);
            obj.optInt(StringDecoder.decode(""), -1);
            obj.optInt(StringDecoder.decode(""), -1);

            obj.optLong(StringDecoder.decode(""), -1L);
            obj.optInt(StringDecoder.decode(""), -1);
            obj.optLong(StringDecoder.decode(""), 0L);
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + code);
            if (StringDecoder.decode("").equals(code)) {
                JSONArray json = obj.optJSONArray(StringDecoder.decode(""));
                if (json != null && json.length() > 0) {
                    items = new ArrayList<>();
                    for (int i = 0, size = json.length(); i < size; i++) {
                        JSONObject object = new JSONObject(json.get(i).toString());
                        ProductInfo item = new ProductInfo();
                        item.setSubtitle(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        item.setTitle(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        item.setCount(object.optInt(StringDecoder.decode(""), 0));
                        // Summary alone falls back to an empty string, while the other text fields
                        // fall back to RESP_CODE_FAILED.
                        item.setSummary(object.optString(StringDecoder.decode(""), ""));
                        item.setAuthor(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        item.setCode(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        JSONArray json2 = object.optJSONArray(StringDecoder.decode(""));
                        // The Item list is attached only for a non-empty array, and otherwise
                        // setItems is never called.
                        if (json2 != null && json2.length() > 0) {
                            List<Item> customs = new ArrayList<>();
                            for (int j = 0, size2 = json2.length(); j < size2; j++) {
                                Item custom = new Item();
                                // Each Item element is parsed again from its text. A non-object
                                // element throws and stops the whole parse at the catch, which
                                // drops the product being built because it is added to items only
                                // afterwards.
                                JSONObject objCustom = new JSONObject(json2.get(j).toString());
                                custom.setPosition(objCustom.optInt(StringDecoder.decode(""), 0));
                                custom.setValue(objCustom.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                                custom.setName(objCustom.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                                customs.add(custom);
                            }
                            item.setItems(customs);
                        }
                        items.add(item);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Static access to TAG, which the logging task in the constructor reads.
     */
    public static String getTag() {
        return TAG;
    }

    public List<ProductInfo> getItems() {
        return items;
    }
}
