/*
 * Keeps each app's HTML bundle on disk as a zip archive in the download cache plus an unpacked
 * folder named by the MD5 of its app id. downloadHtmlFiles checks every listed bundle: a missing
 * archive, a version differing from the persisted list, or an MD5 mismatch deletes both copies and
 * starts a new download that is unzipped on completion, while a valid archive with an empty folder
 * is simply unzipped again. The list is then saved as JSON through AppPrefs, and cachedFiles holds
 * it in memory for hasVersionMismatch. findFileBean, buildLocalPath, isFileReady, hasUpdate and
 * needsUpdate answer lookups from the login data's bundle list.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.FileUtils;
import com.nordatec.game.center.bean.HtmlFileBean;

import java.util.List;

import app.strings.StringDecoder;

import app.download.DownloadManager;
import app.download.DownloadListener;

import app.json.HtmlFileListResp;

import app.util.Logger;
import app.util.ThreadUtils;
import app.util.HashUtils;

import app.core.AppCore;

import org.json.JSONArray;

public class HtmlUpdateManager {

    public static final String TAG;

    static {
        TAG = "";
    }

    public static HtmlUpdateManager getInstance() {
        return ManagerHolder.getInstance();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Last known bundle list, shared by downloadHtmlFiles and hasVersionMismatch; null until one
     * of them fills it, then reused without rereading preferences.
     */
    public List<HtmlFileBean> cachedFiles;
    /**
     * Holder idiom: manager is built when ManagerHolder is first initialized, which happens on the
     * first getInstance call, and JVM class initialization makes concurrent first calls see one
     * shared instance.
     */
    public static class ManagerHolder {

        public static HtmlUpdateManager manager = new HtmlUpdateManager();

        public static HtmlUpdateManager getInstance() {
            return manager;
        }
    }

    /**
     * A null or empty list does nothing, and nothing is persisted in that case.
     */
    public void downloadHtmlFiles(Context context, List<HtmlFileBean> list) {

        if (list != null && list.size() > 0) {
            int size = list.size();
            boolean needNotify = false;
            for (int i = 0; i < size; i++) {

                HtmlFileBean bean = list.get(i);
                // The archive name, built from the bean's zip name plus a decoded suffix, is also
                // the download name and the key the listener is registered under, so all three
                // must stay identical.
                String zipFileName = bean.getZipFileName() + StringDecoder.decode("");
                String zipFilePath = DownloadManager.cacheDirPath + zipFileName;
                // Same folder formula as unzipAsync and buildLocalPath (externalDir plus MD5 of
                // the app id); changing it here alone would make isFileReady look in the wrong
                // place.
                String unzipDestination = DownloadManager.externalDir + HashUtils.md5(bean.getAppid());

                // Versions are compared with the list persisted on an earlier call, because this
                // call saves its list only after the loop; when the archive is missing the version
                // lookup is skipped by short-circuit.
                boolean fileEmptyOrVersionMismatch = !FileUtils.isFileExists(zipFilePath) || hasVersionMismatch(bean.getAppid(), bean.getAppverson());

                // Missing, outdated or corrupted archive: download it again
                if (fileEmptyOrVersionMismatch || !bean.getZipmd5().equalsIgnoreCase(HashUtils.fileMd5(zipFilePath))) {

                    // Remove the old archive and its unpacked folder
                    FileUtils.delete(zipFilePath);
                    // Removing the unpacked folder as well keeps stale files from an older version
                    // from surviving next to the new download.
                    FileUtils.deleteDir(unzipDestination);

                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode(""));
                    // Any redownload marks the list to be persisted once the loop ends.
                    if (!needNotify) needNotify = true;

                    // The listener is added after the download is started and is keyed by
                    // zipFileName, so the archive is unzipped only through onDownloadComplete.
                    DownloadManager.getInstance().startDownload(
                            context,
                            bean.getZipurl(),
                            zipFileName,
                            bean.getAppid(),
                            null);

                    // Register the listener
                    DownloadManager.getInstance().addListener(zipFileName, new DownloadListener() {
                        /**
                         * Callback for completion.
                         *
                         * @param fileName      name of the file
                         * @param localFilePath local path of the downloaded file
                         * @param appid         app id of the file
                         */
                        @Override
                        public void onDownloadComplete(String fileName, String localFilePath, String appid) {
                            // Unzip the file
                            unzipAsync(fileName, localFilePath, appid);
                        }

                        /**
                         * Handles provided progress.
                         *
                         * @param process progress
                         */
                        @Override
                        public void onProgress(int process) {
                        }
                    });
                } else {
                    // Unzip the file
                    boolean alreadyUnzipped = FileUtils.listFilesInDir(unzipDestination) != null && FileUtils.listFilesInDir(unzipDestination).size() > 0;
                    // Only emptiness is checked: a folder holding any file at all counts as
                    // unpacked, even if extraction stopped partway.
                    if (!alreadyUnzipped) { // If it isn't unzipped yet
                        unzipAsync(zipFileName, zipFilePath, bean.getAppid());
                    }
                }
            }
            // Saving after the loop means a bundle with a new version is compared against the old
            // version on this call and against the new one afterwards.
            if (needNotify) {
                AppPrefs.setCountryCode(context, AppCore.getInstance().getGson().toJson(list));
                cachedFiles = list;
            }
            // First-run baseline: when every archive was valid no save happened above, so an empty
            // stored value is filled here for later version checks.
            if (TextUtils.isEmpty(AppPrefs.getCountryCode(AppCore.getInstance().getContext()))) {
                AppPrefs.setCountryCode(AppCore.getInstance().getContext(), AppCore.getInstance().getGson().toJson(list));
            }
        }
    }

    /**
     * Looks in the login data, not cachedFiles, and returns the first entry whose app id matches,
     * or null when none matches or the list is null or empty; an entry with a null app id throws
     * NullPointerException here.
     */
    public HtmlFileBean findFileBean(String appId) {

        List<HtmlFileBean> list = AppCore.getInstance().getLoginData().getHtmlFiles();
        if (list != null && list.size() > 0) {
            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i).getAppid().equals(appId)) {
                    return list.get(i);

                }
            }
        }
        return null;
    }

    public String buildLocalPath(String appId, String fileName) {

        String defaultName = StringDecoder.decode("");
        // An app id missing from the login data falls back to a decoded default name instead of
        // deriving one from fileName.
        String name = findFileBean(appId) != null ? extractFileName(fileName) : defaultName;

        // Prefix, externalDir, MD5 of the app id, separator, name and suffix, so the path points
        // inside the folder unzipAsync extracts into.
        return StringDecoder.decode("")
                + DownloadManager.externalDir
                + HashUtils.md5(appId) + StringDecoder.decode("")
                + name
                + StringDecoder.decode("");
    }

    public boolean isFileReady(String appId, String fileName) {

        String localPath = buildLocalPath(appId, fileName);
        Logger.logInfoPair(TAG, StringDecoder.decode("") + localPath);

        // Existence only; the file's contents and version are not checked here.
        boolean fileExists = FileUtils.isFileExists(localPath) ? true : false;
        Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + fileExists);
        return fileExists;
    }

    /**
     * Checks whether the cached version of the app differs from the stored one.
     */
    public boolean hasUpdate(String appId) {

        // Compares the login data's version for the app with the persisted list; any exception,
        // and an unknown app id, give false.
        boolean shouldUpdate = false;
        try {

            // Look up the cached entry for the app
            HtmlFileBean bean = findFileBean(appId);
            if (bean != null) {
                shouldUpdate = hasVersionMismatch(appId, bean.getAppverson());
            }
        } catch (Throwable t) {

        }
        return shouldUpdate;
    }

    /**
     * Returns the text between the last occurrence of one decoded marker and the last occurrence
     * of another; if the first marker is absent the start is 0, and if the second is absent the
     * end is -1, so substring throws, the error is logged and the result is an empty string; null
     * or empty input also returns an empty string.
     */
    public String extractFileName(String fileName) {
        String name = "";
        try {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + fileName);
            if (!TextUtils.isEmpty(fileName)) {
                name = fileName.substring(fileName.lastIndexOf(StringDecoder.decode("")) + 1, fileName.lastIndexOf(StringDecoder.decode("")));
            }
        } catch (Throwable t) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + t.toString());
        }
        return name;
    }

    /**
     * Runs on a ThreadUtils worker and returns at once; failures are only logged, so callers get
     * no signal and learn of success only later through isFileReady.
     */
    public void unzipAsync(String fileName, String zipPath, String appid) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    Logger.logInfoPair(TAG, StringDecoder.decode("") + zipPath);

                    fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode("")));

                    // Matches the unzipDestination folder deleted in downloadHtmlFiles.
                    String destination = DownloadManager.externalDir + HashUtils.md5(appid);

                    // The folder must exist before ZipUtils extracts into it.
                    FileUtils.createOrExistsDir(destination);

                    Logger.logInfoPair(TAG, StringDecoder.decode("") + FileUtils.isDir(destination));

                    // Unzip the archive into the destination folder
                    ZipUtils.unzipFile(zipPath, destination);

                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + FileUtils.isDir(destination));

                } catch (Throwable t) {
                    Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + t.toString());
                }
            }
        });
    }

    public boolean hasVersionMismatch(String appId, String appVersion) {

        boolean mismatch = false;
        try {
            // Lazy load from preferences the first time; if nothing is stored the parse throws,
            // the error is logged and the result stays false.
            if (cachedFiles == null) {
                String json = AppPrefs.getCountryCode(AppCore.getInstance().getContext());
                cachedFiles = (new HtmlFileListResp(new JSONArray(json))).getHtmlFiles();            }

            if (cachedFiles != null && cachedFiles.size() > 0) {

                // Every entry is scanned rather than stopping at the first match, so with
                // duplicate app ids any differing version yields true, and an app id absent from
                // the list yields false.
                for (int i = 0, size = cachedFiles.size(); i < size; i++) {

                    HtmlFileBean bean = cachedFiles.get(i);

                    // Check versions
                    if (bean.getAppid().equals(appId)) {

                        if (!bean.getAppverson().equals(appVersion)) {

                            mismatch = true;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + t.toString());
        }
        return mismatch;
    }

    // True when the local file exists and no newer version is known
    public boolean needsUpdate(String appId, String fileName) {

        // hasUpdate is consulted only when the file exists: an existing file with equal versions
        // gives true, and a missing file gives false whatever the versions are.
        boolean shouldUpdate = false;
        boolean fileExists = isFileReady(appId, fileName) ? true : false;

        if (fileExists) {
            shouldUpdate = hasUpdate(appId);
        }
        return fileExists && !shouldUpdate;
    }

}
