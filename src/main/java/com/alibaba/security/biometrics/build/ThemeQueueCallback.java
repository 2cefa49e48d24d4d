/*
 * Keeps a theme preload chain going. After each download, successful or not, the same downloader
 * pulls the next queued bundle while the queue is non-empty. A failed file is therefore not
 * retried, and the chain moves on.
 */
package com.alibaba.security.biometrics.build;

public class ThemeQueueCallback implements FileDownloader.DownloadCallback {

    public final ThemeManager  theme;
    public final FileDownloader downloader;


    public ThemeQueueCallback(ThemeManager theme, FileDownloader downloader) {
        this.theme = theme;
        this.downloader = downloader;
    }


    @Override
    public void onDownloadSuccess(String name, String path, int size) {
        if (ThemeManager.getDownloadQueue(theme) != null && ThemeManager.getDownloadQueue(theme).size() > 0) {
            ThemeManager.downloadNext(theme, downloader);
        }
    }

    @Override
    public void onDownloadError(int code, String message, String name, int size) {
        if (ThemeManager.getDownloadQueue(theme) != null && ThemeManager.getDownloadQueue(theme).size() > 0) {
            ThemeManager.downloadNext(theme, downloader);
        }
    }
}
