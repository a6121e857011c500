package app.json;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.model.CategoryNode;
import app.model.MessageItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a tree response: the game groups (getList) or the message groups (getItems), each with
 * their children.
 */
public class CategoryResponse extends DataResp {

    public List<CategoryNode> list;

    public List<MessageItem> items;

    public CategoryResponse(String resp) {
        read(resp);
    }

    @Override
    public void readData(JSONObject jsonObject) throws Exception {
        list = parseGames(jsonObject.optJSONArray(StringDecoder.decode("")));
        items = parseMessages(jsonObject.optJSONArray(StringDecoder.decode("")));
    }

    public final List<CategoryNode> parseGames(JSONArray array) throws Exception {
        List<CategoryNode> games = new ArrayList<>();
        if (array == null) {
            return games;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonItem = new JSONObject(array.get(i).toString());
            CategoryNode item = new CategoryNode();
            item.setName(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setId(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setGameId(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setKey(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setLink(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setAppid(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setStarred(jsonItem.optBoolean(StringDecoder.decode(""), false));
            item.setFixing(jsonItem.optBoolean(StringDecoder.decode(""), false));
            item.setVisible(jsonItem.optBoolean(StringDecoder.decode(""), false));
            JSONObject jsonDetail = jsonItem.optJSONObject(StringDecoder.decode(""));
            if (jsonDetail != null) {
                CategoryNode.Detail detail = new CategoryNode.Detail();
                detail.setStatus(jsonDetail.optString(StringDecoder.decode(""), fallback));
                item.setHint(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setGenre(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setSummary(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setAuthor(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setCover(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setRating(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setYear(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setSource(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setFormat(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setLanguage(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setPublisher(jsonDetail.optString(StringDecoder.decode(""), fallback));
                detail.setRegion(jsonDetail.optString(StringDecoder.decode(""), fallback));
                item.setDetail(detail);
            }
            JSONObject jsonTag = jsonItem.optJSONObject(StringDecoder.decode(""));
            if (jsonTag != null) {
                item.setTag(jsonTag.optString(StringDecoder.decode(""), fallback));
            }
            item.setChildren(parseGames(jsonItem.optJSONArray(StringDecoder.decode(""))));
            games.add(item);
        }
        return games;
    }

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
