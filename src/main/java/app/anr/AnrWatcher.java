/*
 * Polls the activity manager on a single background scheduler thread for an error-state entry that
 * marks this process as not responding. When one appears, it snapshots the main looper thread's
 * stack and writes it as JSON under a "stack" key. Each report goes to a file in
 * ReportUtils.reportDir() named by the current time in milliseconds. Calling start() begins the
 * polling, and later calls return early. The lastStack field carries across checks, so a hang
 * whose stack stays the same is written only once.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.core.AppCore;
import app.reports.ReportUtils;

import org.json.JSONObject;

/**
 * Checks twice a second whether the system reports this process as not responding; when it does,
 * the main thread's stack is stored as a JSON report (once per distinct stack) for ReportUtils.
 */
public final class AnrWatcher {

    private static ScheduledExecutorService scheduler;
    private static String lastStack;

    public static synchronized void start() {
        if (scheduler != null) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, the 500 ms gap is counted from the end of each check, so a slow
        // check pushes the next one back; the initial delay of 0 runs the first check at once.
        scheduler.scheduleWithFixedDelay(AnrWatcher::check, 0, 500, TimeUnit.MILLISECONDS);
    }

    static void check() {
        // Everything below is caught, because an exception escaping a task scheduled with
        // scheduleWithFixedDelay would cancel all its later runs.
        try {
            Context context = AppCore.getInstance().getContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.ProcessErrorStateInfo> errors = am == null ? null : am.getProcessesInErrorState();
            if (errors == null) {
                return;
            }
            for (ActivityManager.ProcessErrorStateInfo info : errors) {
                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.pid == Process.myPid()) {
                    StringBuilder stack = new StringBuilder();
                    for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                        stack.append(element).append('\n');
                    }
                    String text = stack.toString();
                    // Because lastStack starts as null, the first hang is always written; a later
                    // report is written only when the stack text differs from the last one
                    // written.
                    if (!text.equals(lastStack)) {
                        lastStack = text;
                        try (FileWriter writer = new FileWriter(new File(ReportUtils.reportDir(), String.valueOf(System.currentTimeMillis())))) {
                            writer.write(new JSONObject().put("stack", text).toString());
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
