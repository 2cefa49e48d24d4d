/*
 * Download callback for one theme image. On success it decodes the downloaded file and applies the
 * bitmap to the target view through ThemeManager; on error the view is left as it was.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

public class ThemeImageCallback implements FileDownloader.DownloadCallback {

    public final ThemeManager theme;
    public final View         target;


    public ThemeImageCallback(ThemeManager theme, View target) {
        this.theme = theme;
        this.target = target;
    }


    @Override
    public void onDownloadSuccess(String name, String path, int size) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ThemeManager.setBitmapToView(theme, target, bitmap);
    }

    @Override
    public void onDownloadError(int code, String message, String name, int size) {
    }
}
