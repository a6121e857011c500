package app.reports;

import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;

import java.io.File;

import app.core.AppCore;

/**
 * Stored ANR reports: the folder AnrWatcher writes them to, and their upload.
 */
public final class ReportUtils {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static File reportDir() {
        File dir = new File(AppCore.getInstance().getContext().getCacheDir(), ReportUtils.class.getName());
        dir.mkdirs();
        return dir;
    }

    public static File[] listAnrReportFiles() {
        File[] files = reportDir().listFiles(File::isFile);
        return files == null ? new File[0] : files;
    }

    /**
     * Posts the reports as a Facebook Graph request; the callback gets its response.
     */
    public static void sendReports(String type, JSONArray reports, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString(type, reports.toString());
        GraphRequest.newPostRequest(parameters, callback::onCompleted).executeAsync();
    }
}
