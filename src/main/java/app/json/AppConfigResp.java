/*
 * Builds a ConfigBundle from a configuration JSON object by copying top-level string fields into
 * the bundle, then parsing two of those strings again as nested JSON. The url string becomes a
 * SectionInfo, which carries an embedded HtmlFileBean and a JSON array of link entries. The label
 * string supplies two string lists. The section and lists are attached at the end, and the section
 * is also stored in the bundle's section map under the bundle's path. An exception after the
 * bundle is created is printed and leaves a partly filled bundle in settings.
 */
package app.json;

import com.nordatec.game.center.bean.HtmlFileBean;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.model.ConfigBundle;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfigResp extends BaseResp {
    /**
     * Set to a new bundle at the start of every parseSettings call, before the null check, so it
     * is non-null after construction even for null input.
     */
    public ConfigBundle settings;

    public AppConfigResp(JSONObject json) {
        parseSettings(json);
    }

    public ConfigBundle getSettings() {
        return settings;
    }

    /**
     * The new bundle is assigned to settings before any parsing, so if parsing fails midway, the
     * fields filled so far stay visible through getSettings.
     */
    public final void parseSettings(JSONObject json) {
        try {
            ConfigBundle bundle = new ConfigBundle();
            this.settings = bundle;
            if (json != null) {
                bundle.setJson(json);
                ConfigBundle.LinkInfo tips = new ConfigBundle.LinkInfo();
                tips.setText(json.optString(StringDecoder.decode(""), fallback));
                bundle.setTipsConfig(tips);
                bundle.setPath(json.optString(StringDecoder.decode(""), fallback));
                this.settings.setUrl(json.optString(StringDecoder.decode(""), fallback));
                this.settings.trackPath(json.optString(StringDecoder.decode(""), fallback));
                this.settings.setLabel(json.optString(StringDecoder.decode(""), fallback));

                ConfigBundle.SectionInfo section = new ConfigBundle.SectionInfo();
                // The url value read above must itself be JSON object text; if it is not, this
                // throws and every later step is skipped, including attaching the section and
                // lists.
                JSONObject sectionObj = new JSONObject(this.settings.getUrl());
                section.notifyKey(sectionObj.optString(StringDecoder.decode(""), fallback));
                section.notifyFile(sectionObj.optString(StringDecoder.decode(""), fallback));
                section.trackKey(sectionObj.optString(StringDecoder.decode(""), fallback));
                section.setKey(sectionObj.optString(StringDecoder.decode(""), fallback));
                // Boolean.valueOf yields true only for a case-insensitive "true", so any other
                // stored text, or the decoded default, gives false.
                section.setEnabled(Boolean.valueOf(sectionObj.optString(StringDecoder.decode(""),
                        StringDecoder.decode(""))));

                // This inner catch keeps a missing or malformed file object from aborting the
                // whole parse; the section is simply left without a file.
                try {
                    HtmlFileBean bean = new HtmlFileBean();
                    JSONObject obj = new JSONObject(sectionObj.optString(StringDecoder.decode(""), fallback));
                    bean.setHtmlUrl(obj.optString(StringDecoder.decode(""), fallback));
                    bean.setAppid(obj.optString(StringDecoder.decode(""), fallback));
                    bean.setZipmd5(obj.optString(StringDecoder.decode(""), fallback));
                    section.setFile(bean);
                } catch (Throwable ignored) {

                }

                // The key string stored on the section must hold a JSON array; each element is
                // converted to text and reparsed as an object, and an empty array leaves the
                // section's entries unset.
                JSONArray keyArray = new JSONArray(section.getKey());
                if (keyArray.length() > 0) {
                    int size = keyArray.length();
                    List<ConfigBundle.LinkInfo> links = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = new JSONObject(keyArray.get(i).toString());
                        ConfigBundle.LinkInfo link = new ConfigBundle.LinkInfo();
                        link.setText(obj.optString(StringDecoder.decode(""), fallback));
                        link.openLink(obj.optString(StringDecoder.decode(""), fallback));
                        link.setHref(obj.optString(StringDecoder.decode(""), fallback));
                        links.add(link);
                    }
                    section.setEntries(links);
                }

                ConfigBundle.StringLists lists = new ConfigBundle.StringLists();
                // The label value is parsed as a JSON object; each of its two optional arrays is
                // copied element by element as strings, and an absent or empty array leaves that
                // list unset.
                JSONObject labelObj = new JSONObject(this.settings.getLabel());
                JSONArray valArray = labelObj.optJSONArray(StringDecoder.decode(""));
                if (valArray != null) {
                    if (valArray.length() > 0) {
                        List<String> values = new ArrayList<>();
                        int size = valArray.length();
                        for (int i = 0; i < size; i++) {
                            values.add(valArray.get(i).toString());
                        }
                        lists.setValues(values);
                    }
                }

                JSONArray keyListArray = labelObj.optJSONArray(StringDecoder.decode(""));
                if (keyListArray != null) {
                    if (keyListArray.length() > 0) {
                        List<String> keys = new ArrayList<>();
                        int size = keyListArray.length();
                        for (int i = 0; i < size; i++) {
                            keys.add(keyListArray.get(i).toString());
                        }
                        lists.setKeys(keys);
                    }
                }
                this.settings.trackUrl(json.optString(StringDecoder.decode(""), fallback));
                // Attaching happens only when every nested parse above succeeded, so an earlier
                // throw leaves the bundle without a section or lists.
                this.settings.setSection(section);
                this.settings.setLists(lists);
                // Register the parsed section under this bundle's path
                this.settings.getSections().put(this.settings.getPath(), section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
