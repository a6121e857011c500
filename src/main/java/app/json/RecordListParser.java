package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.UploadRecord;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListParser extends BaseResp {

    public static final String LOG_TAG = "";

    public List<UploadRecord> entries;

    public RecordListParser(JSONArray array) {
        parseEntries(array);
    }

    public RecordListParser(String resp) {
        try {
            if (TextUtils.isEmpty(resp)) {
                Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
                return;
            }
            JSONObject jsonObject = new JSONObject(resp);
            this.code = jsonObject.optString(StringDecoder.decode(""), fallback);
            this.msg = jsonObject.optString(StringDecoder.decode(""), fallback);
            Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);
            if (StringDecoder.decode("").equals(this.code)) {
                parseEntries(jsonObject.optJSONArray(StringDecoder.decode("")));
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public final void parseEntries(JSONArray array) {
        try {
            if (array == null || array.length() == 0) {
                return;
            }
            entries = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonItem = new JSONObject(array.get(i).toString());
                UploadRecord record = new UploadRecord();
                record.setPath(jsonItem.optString(StringDecoder.decode(""), fallback));
                record.setFileName(jsonItem.optString(StringDecoder.decode(""), fallback));
                record.setWebPage(jsonItem.optBoolean(StringDecoder.decode(""), false));
                record.setUploaded(jsonItem.optBoolean(StringDecoder.decode(""), false));
                record.setValid(jsonItem.optBoolean(StringDecoder.decode(""), false));
                JSONArray files = jsonItem.optJSONArray(StringDecoder.decode(""));
                if (files != null && files.length() > 0) {
                    List<UploadRecord.Attachment> attachments = new ArrayList<>();
                    for (int j = 0; j < files.length(); j++) {
                        JSONObject jsonFile = new JSONObject(files.get(j).toString());
                        UploadRecord.Attachment attachment = new UploadRecord.Attachment();
                        attachment.setUrl(jsonFile.optString(StringDecoder.decode(""), fallback));
                        attachment.setName(jsonFile.optString(StringDecoder.decode(""), fallback));
                        attachment.setPath(jsonFile.optString(StringDecoder.decode(""), fallback));
                        attachment.setMimeType(jsonFile.optString(StringDecoder.decode(""), fallback));
                        attachments.add(attachment);
                    }
                    record.setAttachments(attachments);
                }
                entries.add(record);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public List<UploadRecord> getEntries() {
        return entries == null ? new ArrayList<>() : entries;
    }
}
