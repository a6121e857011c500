/*
 * Turns a JSON array text into a list of Entry objects, each taking its url, title, image and desc
 * from one array element. timeout, source and retryCount are plain stored values.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One announcement: its entries (image, title, link, description) read from a JSON array text.
 */
public class ItemListParser {
    public List<Entry> items = new ArrayList<>();
    public long timeout;
    public String source;
    public int retryCount;

    /**
     * Each call replaces items first, so earlier results are dropped. Any failure is swallowed and
     * keeps the entries read before it: for an array holding an object, then 5, then an object,
     * items ends with one entry.
     */
    public void parseItems(String json) {
        items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonItem = new JSONObject(array.get(i).toString());
                Entry entry = new Entry();
                // optString without a fallback gives an empty string for a missing key, so these
                // fields are never null after parsing.
                entry.url = jsonItem.optString(StringDecoder.decode(""));
                entry.title = jsonItem.optString(StringDecoder.decode(""));
                entry.image = jsonItem.optString(StringDecoder.decode(""));
                entry.desc = jsonItem.optString(StringDecoder.decode(""));
                items.add(entry);
            }
        } catch (Throwable e) {
        }
    }

    public List<Entry> getItems() {
        return items;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public static class Entry {
        public String url;
        public String title;
        public String image;
        public String desc;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDesc() {
            return desc;
        }
    }
}
