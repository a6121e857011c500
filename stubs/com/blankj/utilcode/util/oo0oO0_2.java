// Replacement for com.blankj.utilcode.util.oo0oO0_2 (obfuscated FileIOUtils): small working version, called members only.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class oo0oO0_2 {

    private oo0oO0_2() {
    }

    /** The file's content as UTF-8 text, or null if it cannot be read (readFile2String). */
    public static String o0O0oooO(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
