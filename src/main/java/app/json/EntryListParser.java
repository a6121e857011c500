/*
 * Reads an array into entries with one parseEntry call per element, so subclasses supply only the
 * mapping of a single element.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/** A DataResp whose data is one array of entries, each read by parseEntry. */
public abstract class EntryListParser<T> extends DataResp {

    public List<T> entries;

    @Override
    public void readData(JSONObject jsonObject) {
        parseEntries(jsonObject.optJSONArray(StringDecoder.decode("")));
    }

    public final void parseEntries(JSONArray array) {
        try {
            // A null or empty array leaves entries null, and getEntries turns that into a fresh
            // empty list.
            if (array == null || array.length() == 0) {
                return;
            }
            entries = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                entries.add(parseEntry(new JSONObject(array.get(i).toString())));
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public abstract T parseEntry(JSONObject jsonItem) throws Exception;

    public List<T> getEntries() {
        return entries == null ? new ArrayList<>() : entries;
    }
}
