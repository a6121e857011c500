/*
 * Turns upload entries into UploadRecord objects with their attached files. One constructor takes
 * an array that is already parsed and hands it to parseEntries; the other takes raw text and goes
 * through read. parseEntry maps one JSON object: missing text fields become fallback and missing
 * flags become false.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.model.UploadRecord;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListParser extends EntryListParser<UploadRecord> {

    public RecordListParser(JSONArray array) {
        parseEntries(array);
    }

    public RecordListParser(String resp) {
        read(resp);
    }

    @Override
    public UploadRecord parseEntry(JSONObject jsonItem) throws Exception {
        UploadRecord record = new UploadRecord();
        record.setPath(jsonItem.optString(StringDecoder.decode(""), fallback));
        record.setFileName(jsonItem.optString(StringDecoder.decode(""), fallback));
        record.setWebPage(jsonItem.optBoolean(StringDecoder.decode(""), false));
        record.setUploaded(jsonItem.optBoolean(StringDecoder.decode(""), false));
        record.setValid(jsonItem.optBoolean(StringDecoder.decode(""), false));
        JSONArray files = jsonItem.optJSONArray(StringDecoder.decode(""));
        // Attachments are set only for a non-empty files array. Otherwise setAttachments is never
        // called, so the record keeps whatever its own default is rather than an empty list.
        if (files != null && files.length() > 0) {
            List<UploadRecord.Attachment> attachments = new ArrayList<>();
            for (int j = 0; j < files.length(); j++) {
                // Each file element is parsed again from its text. An element that is not an
                // object throws out of parseEntry, and no record is returned for that entry.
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
        return record;
    }
}
