/*
 * Runs once from startReporting. That call invokes sendReports when auto logging is on, then
 * starts AnrWatcher. sendReports loads every stored report file, keeps the valid ones, orders them
 * with compareReports and puts the leading slice into a JSON array. handleResponse runs as the
 * upload callback and receives exactly that slice. Every method first asks CrashGuard whether the
 * class is disabled and passes any Throwable to CrashGuard.handleThrowable instead of rethrowing
 * it.
 */
package app.anr;

import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.checks.NullChecks;
import app.collections.CollectionUtils;
import app.collections.IntCursor;
import app.privacy.DataPolicy;
import app.ranges.RangeUtils;
import app.reports.ReportUtils;
import app.safety.CrashGuard;
import app.sdk.SdkSettings;

/**
 * Loads stored ANR reports, uploads up to five valid ones and clears them
 * once the upload has succeeded.
 */
public final class AnrReportManager {

    public static final AnrReportManager instance = new AnrReportManager();

    public static final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Synchronized, and started is set before any work, so only one call ever sends reports and
     * starts the watcher, even if that call then throws.
     */
    public static final synchronized void startReporting() {
        if (CrashGuard.isDisabled(AnrReportManager.class)) {
            return;
        }

        try {
            if (started.getAndSet(true)) {
                return;
            }

            if (SdkSettings.instance.isAutoLogEnabled()) {
                sendReports();
            }

            AnrWatcher.start();
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, AnrReportManager.class);
        }
    }

    public static final void sendReports() {
        if (CrashGuard.isDisabled(AnrReportManager.class)) {
            return;
        }

        try {
            // While DataPolicy reports a restriction nothing is loaded or sent, so the stored
            // files stay as they are.
            if (DataPolicy.isRestricted()) {
                return;
            }

            File[] files = ReportUtils.listAnrReportFiles();
            List<InstrumentData> reports = new ArrayList<>(files.length);

            for (File file : files) {
                reports.add(InstrumentData.Builder.load(file));
            }

            List<InstrumentData> validReports = new ArrayList<>();
            for (InstrumentData report : reports) {
                if (report.isValid()) {
                    validReports.add(report);
                }
            }

            List<InstrumentData> sorted = CollectionUtils.sortedWith(validReports, (o1, o2) -> compareReports(o1, o2));

            JSONArray reportArray = new JSONArray();
            // Caps the upload at five. With 8 valid reports uploadCount is 5, and the other 3 are
            // neither sent nor cleared. With none, an empty array is still passed to
            // ReportUtils.sendReports.
            int uploadCount = Math.min(sorted.size(), 5);
            Iterator indices = RangeUtils.until(0, uploadCount).iterator();
            while (indices.hasNext()) {
                reportArray.put(sorted.get(((IntCursor) indices).nextInt()));
            }

            // The response callback receives only the reports that were put in the upload.
            ReportUtils.sendReports("anr_reports", reportArray,
                    response -> handleResponse(sorted.subList(0, uploadCount), response));
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, AnrReportManager.class);
        }
    }

    /**
     * Clears the uploaded reports only when the response has no error and its JSON body has
     * success set to true. A missing or non-boolean success key makes getBoolean throw
     * JSONException, which is swallowed, so those reports stay stored.
     */
    public static final void handleResponse(List list, GraphResponse response) {
        if (CrashGuard.isDisabled(AnrReportManager.class)) {
            return;
        }

        try {
            NullChecks.checkParameter(list, "$validReports");
            NullChecks.checkParameter(response, "response");
            try {
                if (response.getError() == null) {
                    JSONObject json = response.getJSONObject();
                    Boolean success = json != null ? Boolean.valueOf(json.getBoolean("success")) : null;
                    if (NullChecks.areEqual(success, Boolean.TRUE)) {
                        for (InstrumentData instrumentData : (Iterable<InstrumentData>) list) {
                            instrumentData.clear();
                        }
                    }
                }
            } catch (JSONException unused) {
            }
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, AnrReportManager.class);
        }
    }

    /**
     * Upload order comes from InstrumentData.compareTo, so the first five in that order are the
     * ones sent. Returns 0, treating the pair as equal, when the class is disabled or the
     * comparison throws.
     */
    public static final int compareReports(InstrumentData o1, InstrumentData o2) {
        if (CrashGuard.isDisabled(AnrReportManager.class)) {
            return 0;
        }

        try {
            NullChecks.checkNotNull(o2, "o2");
            return o1.compareTo(o2);
        } catch (Throwable e) {
            CrashGuard.handleThrowable(e, AnrReportManager.class);
            return 0;
        }
    }
}
