/*
 * Turns a JSON array of file descriptors into a list of HtmlFileBean, one per element, reading
 * five string fields from each element with the shared fallback.
 */
package app.json;

import com.nordatec.game.center.bean.HtmlFileBean;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class HtmlFileListResp extends BaseResp {
    public static final String TAG;
    /**
     * Stays null for a null or empty array; if an element fails to parse, it keeps the beans added
     * before the failure.
     */
    public List<HtmlFileBean> htmlFiles;

    static {
        TAG = "";
    }

    public HtmlFileListResp(JSONArray data) {
        parseHtmlFiles(data);
    }

    public List<HtmlFileBean> getHtmlFiles() {
        return htmlFiles;
    }

    public final void parseHtmlFiles(JSONArray data) {
        try {
            if (data != null) {
                if (data.length() > 0) {
                    htmlFiles = new ArrayList<>();
                    int size = data.length();
                    for (int i = 0; i < size; i++) {
                        // Each element is converted to text and reparsed, so it must be a JSON
                        // object or a string holding one; otherwise the loop stops and the error
                        // is logged.
                        JSONObject obj = new JSONObject(data.get(i).toString());
                        HtmlFileBean bean = new HtmlFileBean();
                        bean.setHtmlUrl(obj.optString(StringDecoder.decode(""), fallback));
                        bean.setAppid(obj.optString(StringDecoder.decode(""), fallback));
                        bean.setZipmd5(obj.optString(StringDecoder.decode(""), fallback));
                        bean.setZipurl(obj.optString(StringDecoder.decode(""), fallback));
                        bean.setAppverson(obj.optString(StringDecoder.decode(""), fallback));
                        htmlFiles.add(bean);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }
}
