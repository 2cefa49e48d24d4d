/*
 * Stores text values as files under the app's files dir. The static get returns one shared
 * instance per folder. put writes a key's value to its own file, and getAsString reads it back.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value store kept as files in the app's files dir, one folder per cache name and one
 * file per key. Values outlive the process until overwritten.
 */
public class ACache {
    /**
     * Keyed by the folder's absolute path, so get with the same cache name always returns the same
     * instance, and its synchronized methods then guard that folder.
     */
    private static final Map<String, ACache> CACHES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return get(context, "ACache");
    }

    public static synchronized ACache get(Context context, String cacheName) {
        // Using the application context ties the folder to the app, not to the activity passed in.
        File dir = new File(context.getApplicationContext().getFilesDir(), cacheName);
        ACache cache = CACHES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            CACHES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public synchronized void put(String key, String value) {
        // The folder is created on first write. If it can't be made, the value is silently not
        // stored.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // value must not be null; getBytes would throw. A write error is printed and
            // swallowed, so the caller never learns of it.
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the key was never put.
     */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized to the file's length at this moment. The loop then reads until the
        // buffer is full or the stream ends.
        byte[] buf = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            // Decoding uses only the bytes actually read, so a file that shrank during the read
            // gives a shorter string.
            return new String(buf, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal; "ab" gives 97*31+98 = 3105. Keys with
        // equal hash codes share a file, and a negative hash gives a name such as "-42".
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
