/*
 * Maps each entry to a Batch with its counters and flags and, when present, its list of
 * DailyCashDay jobs. It can start from a whole reply string through read, with the success check.
 * It can also start from an array already taken out of another reply, as LoginResponse does, which
 * skips that check.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.model.Batch;
import app.model.DailyCashDay;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListResponse extends EntryListParser<Batch> {

    public ListResponse(JSONArray array) {
        parseEntries(array);
    }

    public ListResponse(String resp) {
        read(resp);
    }

    @Override
    public Batch parseEntry(JSONObject jsonItem) throws Exception {
        Batch batch = new Batch();
        batch.setSize(jsonItem.optInt(StringDecoder.decode(""), 0));
        batch.setDone(jsonItem.optBoolean(StringDecoder.decode(""), false));
        batch.setRetries(jsonItem.optInt(StringDecoder.decode(""), 0));
        batch.setIndex(jsonItem.optInt(StringDecoder.decode(""), 0));
        batch.setTotal(jsonItem.optInt(StringDecoder.decode(""), 0));
        batch.setPriority(jsonItem.optInt(StringDecoder.decode(""), 0));
        JSONArray jobArray = jsonItem.optJSONArray(StringDecoder.decode(""));
        // A missing or empty job array leaves the batch's jobs unset rather than set to an empty
        // list.
        if (jobArray != null && jobArray.length() > 0) {
            List<DailyCashDay> jobs = new ArrayList<>();
            for (int j = 0; j < jobArray.length(); j++) {
                // Each element is re-parsed through its string form; a non-object element throws,
                // and EntryListParser logs it.
                JSONObject jsonJob = new JSONObject(jobArray.get(j).toString());
                DailyCashDay job = new DailyCashDay();
                job.setName(jsonJob.optString(StringDecoder.decode(""), fallback));
                job.setLabel(jsonJob.optString(StringDecoder.decode(""), fallback));
                job.setEnabled(jsonJob.optBoolean(StringDecoder.decode(""), false));
                job.setLocked(jsonJob.optBoolean(StringDecoder.decode(""), false));
                jobs.add(job);
            }
            batch.setJobs(jobs);
        }
        return batch;
    }
}
