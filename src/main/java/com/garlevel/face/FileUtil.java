/*
 * Copies raw resources into the private ll_model directory, once per file name, and returns that
 * directory's path. For each id, it takes the resource's file path, or the entry name when there
 * is none. It keeps only the last path segment and streams the resource into a file of that name
 * unless the file already exists.
 */
package com.garlevel.face;

import android.content.Context;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the detector's model files from res/raw into the private "ll_model" directory, under
 * their file names in the package (e.g. haarcascade_frontalface_alt2.xml).
 */
public class FileUtil {

    public static String getRawFilePath(Context context, int... rawIds) {
        File dir = context.getDir("ll_model", Context.MODE_PRIVATE);
        for (int id : rawIds) {
            // getIdentifier returns 0 when no resource has that name, so such ids are skipped.
            if (id == 0) {
                continue;
            }
            TypedValue value = new TypedValue();
            context.getResources().getValue(id, value, true);
            String path = value.string != null ? value.string.toString()
                    : context.getResources().getResourceEntryName(id);
            // Only the last segment of the path is kept, for example "res/raw/x.xml" becomes
            // "x.xml".
            File target = new File(dir, path.substring(path.lastIndexOf('/') + 1));
            if (target.exists()) {
                continue;
            }
            try (InputStream in = context.getResources().openRawResource(id);
                 FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // A failed copy is only logged and the loop goes on. The directory path is
                // returned either way.
                LLog.i("FileUtil", "copy " + path + " failed: " + e);
            }
        }
        return dir.getPath();
    }
}
