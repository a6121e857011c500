package app.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.Batch;
import app.model.Settings3;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListResponse extends BaseResp {

    public static final String LOG_TAG = "";

    public List<Batch> entries;

    public ListResponse(JSONArray array) {
        parseEntries(array);
    }

    public ListResponse(String resp) {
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
                Batch batch = new Batch();
                batch.setSize(jsonItem.optInt(StringDecoder.decode(""), 0));
                batch.setDone(jsonItem.optBoolean(StringDecoder.decode(""), false));
                batch.setRetries(jsonItem.optInt(StringDecoder.decode(""), 0));
                batch.setIndex(jsonItem.optInt(StringDecoder.decode(""), 0));
                batch.setTotal(jsonItem.optInt(StringDecoder.decode(""), 0));
                batch.setPriority(jsonItem.optInt(StringDecoder.decode(""), 0));
                JSONArray jobArray = jsonItem.optJSONArray(StringDecoder.decode(""));
                if (jobArray != null && jobArray.length() > 0) {
                    List<Settings3> jobs = new ArrayList<>();
                    for (int j = 0; j < jobArray.length(); j++) {
                        JSONObject jsonJob = new JSONObject(jobArray.get(j).toString());
                        Settings3 job = new Settings3();
                        job.setName(jsonJob.optString(StringDecoder.decode(""), fallback));
                        job.setLabel(jsonJob.optString(StringDecoder.decode(""), fallback));
                        job.setEnabled(jsonJob.optBoolean(StringDecoder.decode(""), false));
                        job.setLocked(jsonJob.optBoolean(StringDecoder.decode(""), false));
                        jobs.add(job);
                    }
                    batch.setJobs(jobs);
                }
                entries.add(batch);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public List<Batch> getEntries() {
        return entries == null ? new ArrayList<>() : entries;
    }
}
