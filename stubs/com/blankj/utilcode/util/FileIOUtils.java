// Replacement for com.blankj.utilcode.util.FileIOUtils: small working version, called members only.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /** The file's content as UTF-8 text, or null if it cannot be read. */
    public static String readFile2String(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
