package com.caldato.creditmanager.view.ucrop;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Named picture files of the crop flow ("icon" for the camera photo, "temp" for the copied crop
 * result). A name maps to the same file until currentTime changes, so setting currentTime after
 * using a file makes the next use of the name a fresh file, which image caches have not seen.
 * Files live in the app's own pictures folder once UCrop has been used; before that the shared
 * Pictures folder is used.
 */
public class UCropFileUtils {
    private static UCropFileUtils instance;
    private static Context appContext;

    public long currentTime = System.currentTimeMillis();

    private UCropFileUtils() {
    }

    public static synchronized UCropFileUtils getInstence() {
        if (instance == null) {
            instance = new UCropFileUtils();
        }
        return instance;
    }

    static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Creates the folder if needed and returns the file for name; the file itself is not created.
     */
    public File iniFileDirTakePhoto(String name) {
        File dir = null;
        if (appContext != null) {
            dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
        }
        if (dir == null) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + "_" + currentTime + ".jpg");
    }

    /**
     * @return the path of the file for name, as iniFileDirTakePhoto gives it
     */
    public String getpath(String name) {
        return iniFileDirTakePhoto(name).getAbsolutePath();
    }

    /**
     * Copies the picture at source (file or content Uri) over destination.
     */
    public void copyFileToDownloads(Uri source, File destination) throws IOException {
        InputStream in;
        if (appContext != null) {
            in = appContext.getContentResolver().openInputStream(source);
        } else {
            in = new FileInputStream(new File(source.getPath()));
        }
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
