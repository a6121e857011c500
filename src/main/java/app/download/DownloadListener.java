/*
 * Callbacks for one download; failures are ignored unless onDownloadFailed is overridden.
 */
package app.download;

public interface DownloadListener {

    void onDownloadComplete(String fileName, String localFilePath, String appid);

    void onProgress(int process);

    default void onDownloadFailed(String fileName, String error) {
    }
}
