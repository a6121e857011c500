/*
 * Turns a JSON response string into a tree of CategoryNode objects up to three levels deep, and
 * all of the work happens in the constructor. The constructor first stores the response code and
 * message in the inherited code and msg fields. It then builds items from the top-level array only
 * when code matches one expected value. Each top-level node may get a Brief and a list of
 * children, and each child may get its own Brief and children. Those grandchildren may carry a
 * Detail and a Caption. getItems returns the list built here.
 */
package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;

import app.util.ThreadUtils;

import app.model.CategoryNode;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelResponse extends BaseResp {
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
    public List<CategoryNode> items;

    /**
     * Parsing happens eagerly and never throws. Any failure is logged instead, so callers must
     * check code and whether items is null rather than catch exceptions.
     */
    public ChannelResponse(String str) {
        try {
            // Empty or null input returns before code and msg are assigned, so they keep whatever
            // values BaseResp gives them.
            if (TextUtils.isEmpty(str)) {
                Logger.logInfoWithSeparator(TAG, StringDecoder.decode(""));
                return;
            }

            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                }
            });

            JSONObject obj = new JSONObject(str);
            // optString with a fallback does not return null, so code always holds a string by the
            // time of the comparison below.
            code = obj.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED);
            msg = obj.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED);
            obj.optInt(StringDecoder.decode(""), -1);
            obj.optInt(StringDecoder.decode(""), -1);

            obj.optLong(StringDecoder.decode(""), -1L);
            obj.optInt(StringDecoder.decode(""), -1);
            obj.optLong(StringDecoder.decode(""), 0L);
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + code);

            // Only this one code value leads to building items, and any other code leaves items
            // null. Calling equals on the decoded constant keeps the test from throwing even if
            // code were null.
            if (StringDecoder.decode("").equals(code)) {
                // optJSONArray gives null for a missing key or a value that is not an array.
                // Together with the length check, this leaves items null rather than an empty list
                // in those cases.
                JSONArray json = obj.optJSONArray(StringDecoder.decode(""));
                if (json != null && json.length() > 0) {
                    items = new ArrayList<>();
                    for (int i = 0, size = json.length(); i < size; i++) {
                        // Each element is turned into text and parsed again, so it may be either a
                        // JSON object or a string holding one. Any other element throws, which
                        // ends the whole parse at the catch, and items keeps only the nodes
                        // finished before it.
                        JSONObject jsonObject = new JSONObject(json.get(i).toString());
                        CategoryNode node = new CategoryNode();
                        node.setLevel(jsonObject.optInt(StringDecoder.decode(""), 0));
                        node.setDescription(jsonObject.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        // The brief is read through optString, which also renders a nested object
                        // as its JSON text, and is then parsed again. So the key may hold an
                        // object or an object encoded as a string. An empty string skips the brief
                        // and leaves it unset on the node.
                        if (!TextUtils.isEmpty(jsonObject.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED))) {
                            JSONObject object = new JSONObject(jsonObject.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            CategoryNode.Brief brief = new CategoryNode.Brief();
                            brief.setThumbnail(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            brief.setSubtitle(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            brief.setBadge(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            brief.setCaption(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            brief.setTitle(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            brief.setNote(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            brief.setTagline(object.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                            node.setBrief(brief);
                        }
                        node.setName(jsonObject.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        node.setIndex(jsonObject.optInt(StringDecoder.decode(""), 0));
                        // Unlike the other fields, the tag is only set when the key exists, so a
                        // node without it keeps whatever tag CategoryNode starts with.
                        if(jsonObject.has(StringDecoder.decode(""))){
                            node.setTag(jsonObject.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                        }
                        // Children are attached only for a non-empty array. A missing or empty
                        // array leaves setChildren uncalled rather than setting an empty list.
                        JSONArray json2 = jsonObject.optJSONArray(StringDecoder.decode(""));

                        if(json2!=null && json2.length()>0){
                            List<CategoryNode> subNodes = new ArrayList<>();
                            for (int j = 0, size2 = json2.length(); j < size2; j++) {
                                JSONObject jsonObject2 = new JSONObject(json2.get(j).toString());
                                CategoryNode node2 = new CategoryNode();
                                node2.setLevel(jsonObject2.optInt(StringDecoder.decode(""), 0));
                                node2.setScale(jsonObject2.optInt(StringDecoder.decode(""), 0));
                                if (!TextUtils.isEmpty(jsonObject2.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED))) {
                                    JSONObject object4 = new JSONObject(jsonObject2.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    CategoryNode.Brief brief4 = new CategoryNode.Brief();
                                    brief4.setThumbnail(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    brief4.setSubtitle(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    brief4.setBadge(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    brief4.setCaption(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    brief4.setTitle(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    brief4.setNote(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    brief4.setTagline(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    // Second-level briefs read one more field than top-level ones:
                                    // the link.
                                    brief4.setLink(object4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                    node2.setBrief(brief4);
                                }
                                node2.setName(jsonObject2.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                node2.setIndex(jsonObject2.optInt(StringDecoder.decode(""), 0));
                                node2.setOrder(jsonObject2.optInt(StringDecoder.decode(""), 0));
                                // The update time is the device clock at parse time, not a value
                                // from the response, and only second-level nodes get one. Parsing
                                // the same text twice therefore gives different update times.
                                node2.setUpdateTime(System.currentTimeMillis());
                                node2.setForced(jsonObject2.optBoolean(StringDecoder.decode(""), false));
                                node2.setStartTime(jsonObject2.optLong(StringDecoder.decode(""), 0L));
                                node2.setEndTime(jsonObject2.optLong(StringDecoder.decode(""), 0L));
                                // Third-level nodes come from this array and are the leaves of the
                                // tree, because their own children are never read.
                                JSONArray json4 = jsonObject2.optJSONArray(StringDecoder.decode(""));

                                if(json4!=null && json4.length()>0){
                                    List<CategoryNode> subNodes2 = new ArrayList<>();
                                    for (int y = 0, size4 = json4.length(); y < size4; y++) {
                                        // As at the top level, each element is parsed again from
                                        // its text, so string-wrapped objects are accepted.
                                        JSONObject jsonObject4 = new JSONObject(json4.get(y).toString());
                                        CategoryNode node4 = new CategoryNode();
                                        node4.setLevel(jsonObject4.optInt(StringDecoder.decode(""), 0));
                                        node4.setLogMessage(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                        node4.setUrl(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                        node4.setHint(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                        node4.setFooter(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                        node4.setSubtitle(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                        node4.setEnabled(jsonObject4.optBoolean(StringDecoder.decode(""), false));
                                        node4.setVisible(jsonObject4.optBoolean(StringDecoder.decode(""), false));
                                        node4.setForced(jsonObject4.optBoolean(StringDecoder.decode(""), false));
                                        node4.setStartTime(jsonObject4.optLong(StringDecoder.decode(""), 0L));
                                        node4.setEndTime(jsonObject4.optLong(StringDecoder.decode(""), 0L));

                                        // Detail and caption follow the same
                                        // read-as-text-then-parse pattern as the brief. Each has
                                        // its own empty check, so either may be absent
                                        // independently.
                                        if (!TextUtils.isEmpty(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED))) {
                                            JSONObject object6 = new JSONObject(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            CategoryNode.Detail detail = new CategoryNode.Detail();
                                            detail.setGenre(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setAuthor(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setSummary(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setPublisher(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setCover(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setRating(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setYear(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setSource(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setFormat(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setLanguage(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setRegion(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            detail.setStatus(object6.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            node4.setDetail(detail);
                                        }
                                        if (!TextUtils.isEmpty(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED))) {
                                            JSONObject object8 = new JSONObject(jsonObject4.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            CategoryNode.Caption caption = new CategoryNode.Caption();
                                            caption.setBadge(object8.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            caption.setText(object8.optString(StringDecoder.decode(""), BaseResp.RESP_CODE_FAILED));
                                            node4.setCaption(caption);
                                        }
                                        // A node is added to its parent's list only after all its
                                        // fields and nested objects are set. A failure midway
                                        // therefore drops the node being built but keeps its
                                        // finished siblings.
                                        subNodes2.add(node4);
                                    }
                                    node2.setChildren(subNodes2);
                                }
                                subNodes.add(node2);
                            }
                            node.setChildren(subNodes);
                        }
                        items.add(node);
                    }
                }
            }

        } catch (Throwable e) {
            // Any failure ends here, including malformed JSON in the input or in a nested string.
            // The exception text is logged, and the object keeps every field set before the
            // failure, so items may hold a partial list.
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Returns the list itself rather than a copy, so changes made by the caller show in this
     * response. It is null unless a non-empty array was parsed under the expected code.
     */
    public List<CategoryNode> getItems() {
        return items;
    }
}
