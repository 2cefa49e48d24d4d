/*
 * Writes a bitmap as a JPEG into a Picture folder under the external storage path and asks the
 * media scanner to index it. It returns true only when a new file was written; an existing file
 * name or an I/O error gives false.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.caldato.creditmanager.utils.klog.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImg {
    public static boolean saveImg(Bitmap bmp, String atlasName, Context context) {
        // The base path comes from the EXTERNAL_STORAGE environment variable, not from a Context
        // storage API.
        String rootPath = System.getenv("EXTERNAL_STORAGE") + "/Picture/";

        try {
            File filePic = new File(rootPath);

            if (!filePic.exists()) {
                filePic.mkdirs();
            }
            KLog.e("SaveImg--file uri==>" + rootPath);
            File file = new File(rootPath, atlasName);
            // Existing files are never overwritten; the user sees a toast naming the folder
            // instead.
            if (file.exists()) {
                Toast.makeText(context, "该图片已存在" + rootPath + "目录", Toast.LENGTH_LONG).show();
                return false;
            }
            FileOutputStream fos = null;
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the format is always JPEG, whatever
            // extension atlasName carries.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //广播通知系统更新画库
            Uri localUri = Uri.fromFile(file);
            // Without this broadcast, the gallery would not list the new image until its next scan
            // of the folder.
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            context.sendBroadcast(localIntent);
            return true;

        } catch (IOException e) {
            e.printStackTrace();

            // This removes only the partially written new file, not the folder.
            new File(rootPath, atlasName).delete();
        }
        return false;
    }
}
