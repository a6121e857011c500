// Replacement for com.blankj.utilcode.util.oo0ooO_2 (obfuscated FileUtils): small working version, called members only.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class oo0ooO_2 {

    private oo0ooO_2() {
    }

    /** Whether the file exists (isFileExists). */
    public static boolean o0OO0O0(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Whether the path is an existing directory (isDir). */
    public static boolean o0OO00o(String dirPath) {
        return dirPath != null && new File(dirPath).isDirectory();
    }

    /** Creates the directory unless it exists (createOrExistsDir). */
    public static boolean o0O0ooo(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** The files and directories in the directory, recursively not (listFilesInDir). */
    public static List<File> o0OOooO0(String dirPath) {
        List<File> list = new ArrayList<>();
        File[] files = dirPath != null ? new File(dirPath).listFiles() : null;
        if (files != null) {
            for (File file : files) {
                list.add(file);
            }
        }
        return list;
    }

    /** Deletes the file or the directory with its content (delete). */
    public static boolean o0O(String filePath) {
        return filePath != null && delete(new File(filePath));
    }

    /** Deletes the directory with its content (deleteDir). */
    public static boolean o0OO000o(String dirPath) {
        return o0O(dirPath);
    }

    /** Deletes everything inside the directory and keeps it (deleteAllInDir). */
    public static boolean o0OO00oo(String dirPath) {
        boolean deleted = true;
        for (File file : o0OOooO0(dirPath)) {
            deleted &= delete(file);
        }
        return deleted;
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
