/*
 * Downloads a URL on a pooled background thread into a file under the cache directory and reports
 * to listeners keyed by file name. Each callback is posted to the UI thread. startDownload
 * registers the listener and queues download, which streams the body to disk and posts a percent
 * whenever its whole-number value changes. It then delivers completion or failure. The first
 * terminal callback for a name removes that name's listener list, so each registration hears the
 * outcome once.
 */
package app.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppCore;

import app.util.ThreadUtils;

/**
 * Downloads a file (the HTML zip bundles) into cacheDirPath and reports progress, completion or failure,
 * on the main thread, to the listeners registered for its file name.
 */
public class DownloadManager {

    public static String cacheDirPath;
    public static String externalDir;

    static {
        Context context = AppCore.getInstance().getContext();
        // Static init needs AppCore to already hold a Context. The external directory is
        // preferred, and the internal one is used when the external one is null.
        cacheDirPath = dirPath(context.getExternalCacheDir(), context.getCacheDir());
        externalDir = dirPath(context.getExternalFilesDir(null), context.getFilesDir());
    }

    public static String dirPath(File external, File internal) {
        // The trailing separator lets callers append a file name directly, as download does with
        // cacheDirPath + fileName.
        return (external != null ? external : internal).getAbsolutePath() + File.separator;
    }

    /**
     * The holder class defers creating the singleton until the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    public static class Holder {
        public static DownloadManager inst = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return Holder.inst;
    }

    /**
     * Guarded by this object's monitor; it is read and written only through the synchronized
     * addListener and getListeners.
     */
    public final Map<String, List<DownloadListener>> listeners = new HashMap<>();

    public synchronized void addListener(String fileName, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(fileName);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(fileName, list);
        }
        list.add(listener);
    }

    public synchronized List<DownloadListener> getListeners(String fileName, boolean finished) {
        // finished=true removes the entry so terminal callbacks reach each registration once.
        // Returning a copy lets callers iterate outside the lock, and lets a callback add
        // listeners without a ConcurrentModificationException.
        List<DownloadListener> list = finished ? listeners.remove(fileName) : listeners.get(fileName);
        return list == null ? new ArrayList<DownloadListener>() : new ArrayList<>(list);
    }

    public void startDownload(Context context, final String url, final String fileName, final String appid, DownloadListener listener) {
        // A null listener still starts the download; progress and results then go only to
        // listeners already registered under fileName.
        if (listener != null) {
            addListener(fileName, listener);
        }
        ThreadUtils.cachedExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(url, fileName, appid);
            }
        });
    }

    public void download(String url, final String fileName, final String appid) {
        final File file = new File(cacheDirPath + fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            // getContentLengthLong returns -1 when the server sends no length; total then stays at
            // or below 0 and no progress is ever posted.
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Posts only when the whole percent changes. With total 100000 and full
                    // 8192-byte reads, the posts are 8, 16, 24 and so on. The long arithmetic
                    // keeps done * 100 from overflowing int.
                    if (total > 0 && (int) (done * 100 / total) != last) {
                        last = (int) (done * 100 / total);
                        postProgress(fileName, last);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener listener : getListeners(fileName, true)) {
                        listener.onDownloadComplete(fileName, file.getAbsolutePath(), appid);
                    }
                }
            });
        } catch (final Throwable e) {
            // Any error, including one during the copy, deletes the partial file so it is not
            // taken for a finished download; failure listeners receive e.toString().
            file.delete();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener listener : getListeners(fileName, true)) {
                        listener.onDownloadFailed(fileName, e.toString());
                    }
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void postProgress(final String fileName, final int progress) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : getListeners(fileName, false)) {
                    listener.onProgress(progress);
                }
            }
        });
    }
}
