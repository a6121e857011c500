package callback;

import java.util.List;

import app.model.UploadRecord;

/** Receives the filtered popup pages, or a refresh request when none are left. */
public interface ListCallback {
    void onRefresh();

    void onResult(List<UploadRecord> items);
}
