// Stand-in for the Facebook SDK's InstrumentData: one stored report file, read as a JSON object.
// A file that does not hold JSON gives an invalid report; clear() deletes the file; newer files
// sort first.
package com.facebook.internal.instrument;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class InstrumentData implements Comparable<InstrumentData> {
    private final File file;
    private final JSONObject json;

    private InstrumentData(File file, JSONObject json) {
        this.file = file;
        this.json = json;
    }

    public boolean isValid() {
        return json != null;
    }

    public void clear() {
        file.delete();
    }

    @Override
    public int compareTo(InstrumentData other) {
        return Long.compare(other.file.lastModified(), file.lastModified());
    }

    @Override
    public String toString() {
        return json != null ? json.toString() : super.toString();
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData load(File file) {
            JSONObject json;
            try {
                json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                json = null;
            }
            return new InstrumentData(file, json);
        }
    }
}
