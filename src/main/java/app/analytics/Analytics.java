/*
 * Collects app diagnostics and sends them off the calling thread. Error reports and log uploads
 * each build a small JSON body and hand it to a JsonBodyTask running on
 * ThreadUtils.cachedExecutor. Named events go to AnalyticsLogger and then to AppsFlyer from a
 * background runnable. clearCache works on the external files directory held in cacheDir and
 * cachePath: it uploads the content of each file found there, then deletes the directory's
 * contents after a further delay.
 */
package app.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.request.JsonBodyTask;

import app.util.ThrowableUtils;
import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class Analytics {

    public static final String logTag = "";

    public static final String fileSeparator = java.io.File.separator;
    // null while external storage is unavailable: then there is no cache to upload
    public static final File cacheDir = AppCore.getInstance().getApplication().getExternalFilesDir(StringDecoder.decode(""));
    /**
     * Set once, right after cacheDir, when the class first loads, so AppCore must already reach
     * the application by then. The trailing separator lets a file name be appended directly, and
     * the value stays null whenever cacheDir is null.
     */
    public static final String cachePath = cacheDir == null ? null : cacheDir.getPath() + fileSeparator;

    /**
     * Sends one report per call with a fixed pair, the message and the full stack trace. Any
     * exception while building or starting the task is swallowed, so reporting never throws back
     * into the caller's own catch block; a null throwable also ends there.
     */
    public static void reportError(Throwable e) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // getMessage() can be null, and org.json's put with a null value removes the key
            // instead of storing it, so such reports carry no message field.
            jsonObject.put(StringDecoder.decode(""), e.getMessage());
            jsonObject.put(StringDecoder.decode(""), ThrowableUtils.stackTraceToString(e));

            JsonBodyTask jsonBodyTask = new JsonBodyTask(AppCore.getInstance().getContext(), null);
            jsonBodyTask.setJsonBody(jsonObject);
            // The send starts asynchronously and its result is not awaited, so this method returns
            // before the request completes.
            jsonBodyTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        } catch (Exception e2) {
        }
    }

    /**
     * Returns at once; the work runs on a ThreadUtils worker thread, which captures context and
     * eventName as finals.
     */
    public static void logEvent(final Context context, final String eventName) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The local logger is called first, so a throw there skips the AppsFlyer call
                    // and lands in the catch below.
                    AnalyticsLogger.logEvent(eventName, null);
                    AppsFlyerLib.getInstance().logEvent(context, eventName, null, new AppsFlyerRequestListener() {
                        @Override
                        public void onSuccess() {
                            Logger.logInfoPair(getLogTag(), StringDecoder.decode("") + eventName);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // The error code and message from AppsFlyer are only logged; nothing
                            // retries the event.
                            Logger.logInfoPair(getLogTag(), StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                        }
                    });
                } catch (Throwable e) {
                    Logger.logErrorWithSeparator(getLogTag(), StringDecoder.decode("") + e.toString());
                }
            }
        });
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Waits 3 seconds before touching the directory. The isDir check is what stops the work when
     * the directory is absent.
     */
    public static void clearCache() {
        ThreadUtils.executeDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String applePath = cachePath;
                    boolean applePathExists = FileUtils.isDir(applePath);
                    if (applePathExists) {
                        List<File> fileList = FileUtils.listFilesInDir(applePath);
                        if (fileList != null && fileList.size() > 0) {
                            for (int i = 0; i < fileList.size(); i++) {
                                File file = fileList.get(i);
                                // Each file is read whole into memory and sent as its own upload
                                // task, so ten files start ten parallel requests.
                                String content = FileIOUtils.readFile2String(file);
                                uploadLog(content);
                            }
                        }
                        // Deletion is only scheduled, 30 seconds after the uploads start, to give
                        // the async requests time to read their bodies. It is not tied to their
                        // completion, and it clears whatever the directory holds at that moment,
                        // not only the files read above.
                        ThreadUtils.executeDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FileUtils.deleteAllInDir(cachePath);
                                } catch (Throwable e) {
                                    Logger.logErrorWithSeparator(getLogTag(), StringDecoder.decode("") + e.toString());
                                }
                            }
                        }, 30 * 1000);
                    }
                } catch (Throwable e) {
                    Logger.logErrorWithSeparator(getLogTag(), StringDecoder.decode("") + e.toString());
                }
            }
        }, 3 * 1000);
    }

    /**
     * Same pattern as reportError with two entries: a fixed pair and the raw log text. Failures
     * are swallowed, and the request runs asynchronously on the cached executor.
     */
    public static void uploadLog(String logContent) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), logContent);

            JsonBodyTask jsonBodyTask = new JsonBodyTask(AppCore.getInstance().getContext(), null);
            jsonBodyTask.setJsonBody(jsonObject);
            jsonBodyTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        } catch (Exception e2) {
        }
    }
}
