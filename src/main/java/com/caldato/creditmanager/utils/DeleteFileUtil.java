package com.caldato.creditmanager.utils;

import java.io.File;

public class DeleteFileUtil {

    /**
     * Deletes one plain file. False when the path is missing or is a directory.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes a directory with everything in it. False when it is not a directory or any part
     * could not be removed.
     */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() && deleteTree(dir);
    }

    /**
     * Children go first because a directory must be empty to be deleted. A failed child does not
     * stop the rest, and the result is false if anything remained.
     */
    private static boolean deleteTree(File file) {
        boolean ok = true;
        // A plain file gives null here and is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteTree(child);
            }
        }
        return file.delete() && ok;
    }
}
