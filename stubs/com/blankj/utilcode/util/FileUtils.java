// Replacement for com.blankj.utilcode.util.FileUtils: small working version, called members only.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    private FileUtils() {
    }

    /** Whether the file exists. */
    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Whether the path is an existing directory. */
    public static boolean isDir(String dirPath) {
        return dirPath != null && new File(dirPath).isDirectory();
    }

    /** Creates the directory unless it exists. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** The files and directories in the directory, recursively not. */
    public static List<File> listFilesInDir(String dirPath) {
        List<File> list = new ArrayList<>();
        File[] files = dirPath != null ? new File(dirPath).listFiles() : null;
        if (files != null) {
            for (File file : files) {
                list.add(file);
            }
        }
        return list;
    }

    /** Deletes the file or the directory with its content. */
    public static boolean delete(String filePath) {
        return filePath != null && delete(new File(filePath));
    }

    /** Deletes the directory with its content. */
    public static boolean deleteDir(String dirPath) {
        return delete(dirPath);
    }

    /** Deletes everything inside the directory and keeps it. */
    public static boolean deleteAllInDir(String dirPath) {
        boolean deleted = true;
        for (File file : listFilesInDir(dirPath)) {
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
