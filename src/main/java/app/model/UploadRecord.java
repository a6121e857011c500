/*
 * Describes one file upload: its path, hash, validity and uploaded flags, whether it is a web
 * page, and its attachments. Each record gets a random UUID id at construction. setPath stores the
 * path and then runs extractFileName, which hands the cut-out segment to storeParsedName.
 * storeParsedName and the note methods have empty bodies, so fileName changes only through
 * setFileName.
 */
package app.model;

import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import app.strings.StringDecoder;

public class UploadRecord {
    public boolean uploaded;
    public String path;
    /**
     * A fresh random UUID per instance. It has no setter, so only direct field writes can change
     * it.
     */
    public String id = UUID.randomUUID().toString();
    public List<Attachment> attachments;
    public String fileName;
    public String hash;
    public boolean valid;
    public boolean webPage;

    public void storeParsedName(String fileName) {
    }

    public String getId() {
        return id;
    }

    public boolean isWebPage() {
        return webPage;
    }

    public void setWebPage(boolean webPage) {
        this.webPage = webPage;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setHash(String str) {
        this.hash = str;
    }

    public String getHash() {
        return this.hash;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // Runs after the field is stored, so path is kept even when extraction fails.
        extractFileName(path);
    }

    public void noteError(String message) {
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isValid() {
        return valid;
    }

    public void noteStatusCode(int statusCode) {
    }

    public void noteSizeBytes(long bytes) {
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void noteFlag(boolean flag) {
    }

    public void noteRetryCount(int retryCount) {
    }

    public void noteElapsedMs(long elapsedMs) {
    }

    public void noteDurationMs(long elapsedMs) {
    }

    public void noteMessage(String message) {
    }

    public void noteSource(String source) {
    }

    /**
     * Cuts the text after the last occurrence of the first decoded marker, up to the last
     * occurrence of the second. With the markers at 4 and 9 this gives substring(5, 9), the
     * characters 5 through 8. If the first marker is absent, lastIndexOf gives -1 and the start
     * becomes 0. If the second marker is absent or lies before the start, substring throws, the
     * catch drops it and nothing is stored. An empty or null path is skipped.
     */
    public final void extractFileName(String path) {
        try {
            if (!TextUtils.isEmpty(path)) {
                int startIndex = path.lastIndexOf(StringDecoder.decode("HA=="));
                int endIndex = path.lastIndexOf(StringDecoder.decode("HQ=="));

                storeParsedName(path.substring(startIndex + 1, endIndex));

            }
        } catch (Throwable e2) {
        }
    }

    public static class Attachment {
        public String url;
        public String name;
        public String mimeType;
        public String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
