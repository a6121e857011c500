/*
 * Parses a package-list response into MenuItem entries. The String constructor reads the code, the
 * message and an icon name from the top-level object, and it parses the data array only when the
 * code equals an expected decoded value. The array constructor parses the array directly. Every
 * item receives the same icon name, and errors are logged, not thrown.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.MenuItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageListResp extends BaseResp {
    public static final String TAG;
    /**
     * Null unless a non-empty array was parsed; after a mid-loop failure it holds the items built
     * before the error.
     */
    public List<MenuItem> items;

    static {
        TAG = "";
    }

    /**
     * Runs the no-argument BaseResp constructor, so rawJson, extra and msgResp are not set here;
     * only code and msg are assigned.
     */
    public PackageListResp(String jsonString) {
        try {
            if (TextUtils.isEmpty(jsonString)) {
                Logger.logInfoWithSeparator(PackageListResp.TAG, StringDecoder.decode(""));
            } else {
                Logger.logInfoPair(PackageListResp.TAG, StringDecoder.decode("") + jsonString);
                JSONObject json = new JSONObject(jsonString);
                // The icon name is taken from the top level, not from each element, and is applied
                // to every item parsed below.
                String iconName = json.optString(StringDecoder.decode(""), fallback);
                code = json.optString(StringDecoder.decode(""), fallback);
                msg = json.optString(StringDecoder.decode(""), fallback);
                json.optInt(StringDecoder.decode(""), -1);
                json.optInt(StringDecoder.decode(""), -1);
                json.optLong(StringDecoder.decode(""), -1L);
                json.optInt(StringDecoder.decode(""), -1);
                json.optLong(StringDecoder.decode(""), 0L);
                Logger.logInfoWithSeparator(PackageListResp.TAG, StringDecoder.decode("") + code);
                // A code other than the expected value skips parsing, so getItems returns null.
                if (StringDecoder.decode("").equals(code)) {
                    // optJSONArray returns null for a missing or non-array value, which parseItems
                    // treats the same as an empty array.
                    JSONArray data = json.optJSONArray(StringDecoder.decode(""));
                    parseItems(data, iconName);
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(PackageListResp.TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public PackageListResp(JSONArray array, String iconName) {
        parseItems(array, iconName);
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public void parseItems(JSONArray array, String iconName) {
        try {
            if (array != null) {
                if (array.length() > 0) {
                    items = new ArrayList<>();
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = new JSONObject(array.get(i).toString());
                        MenuItem item = new MenuItem();
                        item.setSubtitle(obj.optString(StringDecoder.decode(""), fallback));
                        // optBoolean falls back to false when the key is absent or its value
                        // cannot be read as a boolean.
                        item.setEnabled(obj.optBoolean(StringDecoder.decode(""), false));
                        item.setTarget(obj.optString(StringDecoder.decode(""), fallback));
                        item.setAction(obj.optString(StringDecoder.decode(""), fallback));
                        item.setTitle(obj.optString(StringDecoder.decode(""), fallback));
                        item.setIconName(iconName);
                        items.add(item);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }
}
