/*
 * Plain data model for one settings bundle: a url, path and label, a map of named sections beside
 * one current section, a pair of string lists, a tips link and the raw JSON. The nested
 * SectionInfo, LinkInfo and StringLists classes hold the parts. Their track, notify and openLink
 * methods have empty bodies and change no field.
 */
package app.model;

import com.nordatec.game.center.bean.HtmlFileBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ConfigBundle {
    public String url;
    /**
     * Has no setter, so callers fill this map through the reference getSections returns. The
     * section field is not kept in sync with its entries.
     */
    public HashMap<String, SectionInfo> sections = new HashMap<>();
    public SectionInfo section;
    public String path;
    public StringLists lists;
    public String label;
    /**
     * The settings object the bundle was read from, for the numeric options read by key.
     */
    public JSONObject json = new JSONObject();
    public LinkInfo tipsConfig;

    public LinkInfo getTipsConfig() {
        return tipsConfig;
    }

    public void setTipsConfig(LinkInfo tipsConfig) {
        this.tipsConfig = tipsConfig;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Accepts null, which replaces the empty object the field starts with.
     */
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, SectionInfo> getSections() {
        return sections;
    }

    public SectionInfo getSection() {
        return section;
    }

    public void setSection(SectionInfo section) {
        this.section = section;
    }

    public String getPath() {
        return path;
    }

    /**
     * Empty body, like trackPath: the url field changes only through setUrl.
     */
    public void trackUrl(String url) {
    }

    public void setPath(String path) {
        this.path = path;
    }

    public StringLists getLists() {
        return lists;
    }

    public void setLists(StringLists lists) {
        this.lists = lists;
    }

    public void trackPath(String path) {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * entries, file and key stay null and enabled stays false until their setters run.
     */
    public static class SectionInfo {
        public boolean enabled;
        public List<LinkInfo> entries;
        public HtmlFileBean file;
        public String key;

        public boolean isEnabled() {
            return enabled;
        }

        public List<LinkInfo> getEntries() {
            return entries;
        }

        public HtmlFileBean getFile() {
            return file;
        }

        public void notifyFile(String fileName) {
        }

        public void setFile(HtmlFileBean file) {
            this.file = file;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void notifyKey(String key) {
        }

        public void setEntries(List<LinkInfo> entries) {
            this.entries = entries;
        }

        public void trackKey(String key) {
        }
    }

    /**
     * openLink has an empty body, so href changes only through setHref.
     */
    public static class LinkInfo {
        public String text;

        public void setText(String text) {
            this.text = text;
        }

        public void openLink(String href) {
        }

        public String href;

        public String getText() {
            return text;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * values and keys are set separately, and nothing here checks that they have the same length.
     */
    public static class StringLists {
        public List<String> values;
        public List<String> keys;

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }

        public List<String> getKeys() {
            return keys;
        }

        public void setKeys(List<String> keys) {
            this.keys = keys;
        }

        /**
         * Treats an unset list like an empty one, so callers can test this before getValues
         * without a null check. keys is not consulted.
         */
        public boolean isValuesEmpty() {
            return values == null || values.size() <= 0;
        }
    }
}
