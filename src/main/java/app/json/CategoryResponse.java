/*
 * Builds two trees from one JSON reply string. read, from DataResp, fills code, msg and, on
 * success, the message tree. A separate ChannelResponse over the same string supplies the game
 * group list. parseMessages recurses into each item's child array, so nested message groups become
 * MessageItem children at any depth.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.model.CategoryNode;
import app.model.MessageItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a tree response: the game groups (getList, read as ChannelResponse reads them) or the
 * message groups (getItems), each with their children.
 */
public class CategoryResponse extends DataResp {

    public List<CategoryNode> list;

    public List<MessageItem> items;

    public CategoryResponse(String resp) {
        read(resp);
        // The string is parsed a second time here; list holds whatever ChannelResponse.getItems
        // returns, whether or not read succeeded.
        list = new ChannelResponse(resp).getItems();
    }

    @Override
    public void readData(JSONObject jsonObject) throws Exception {
        items = parseMessages(jsonObject.optJSONArray(StringDecoder.decode("")));
    }

    /**
     * A null array yields an empty list, not null, which ends the recursion at leaves. Missing
     * fields take fallback, 0 or false. A malformed element throws up to read's catch, leaving
     * items null.
     */
    public final List<MessageItem> parseMessages(JSONArray array) throws Exception {
        List<MessageItem> messages = new ArrayList<>();
        if (array == null) {
            return messages;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonItem = new JSONObject(array.get(i).toString());
            MessageItem item = new MessageItem();
            item.setType(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setTitle(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setContent(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setHint(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setCount(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setNickname(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setRead(jsonItem.optBoolean(StringDecoder.decode(""), false));
            item.setResp(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setPage(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setChildren(parseMessages(jsonItem.optJSONArray(StringDecoder.decode(""))));
            messages.add(item);
        }
        return messages;
    }

    public List<CategoryNode> getList() {
        return list;
    }

    public List<MessageItem> getItems() {
        return items;
    }

    public String getMessage() {
        return msg;
    }
}
