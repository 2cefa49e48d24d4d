/*
 * Job that FileDownloader posts to its worker thread for each download. It streams the URL's
 * content into filePath in 1 KB chunks. When a listener is set, it then checks the size with
 * FileDownloader.verifyFile and reports success or that status. Any throwable becomes
 * STATUS_UNKNOWN_ERROR, and every callback runs on the worker thread.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.common.log.Logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class FileDownloadTask implements Runnable {

    public final FileDownloader downloader;
    public final String url;
    public final String filePath;
    public final FileDownloader.DownloadCallback listener;
    public final int expectedSize;

    public FileDownloadTask(FileDownloader downloader, String url, String filePath, FileDownloader.DownloadCallback listener, int expectedSize) {
        this.downloader = downloader;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        this.expectedSize = expectedSize;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(this.url);
            InputStream inputStream = url.openConnection().getInputStream();
            File file = new File(this.filePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            File currentFile = new File(this.filePath);
            if (currentFile.exists()) {
                currentFile.delete();
            }

            byte[] buffer = new byte[1024];
            int count = 0;
            FileOutputStream fos = new FileOutputStream(this.filePath);

            // read returns -1 at the end of the stream, and each write uses only the count
            // actually read, which can be fewer than 1024 bytes.
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }

            fos.close();
            inputStream.close();
            // Verification runs only when there is a listener, since its result is passed to
            // nobody else.
            if (this.listener != null) {
                // An expectedSize of -1 skips the size check and counts as success.
                int status = FileDownloader.verifyFile(this.filePath, this.expectedSize);
                if (status == FileDownloader.STATUS_OK) {
                    this.listener.onDownloadSuccess(this.url, this.filePath, this.expectedSize);
                } else {
                    this.listener.onDownloadError(status, this.url, this.filePath, this.expectedSize);
                }
            }
        } catch (Throwable e) {
            // Any failure before this point is logged and reported to the listener as an unknown
            // error.
            Logging.e(FileDownloader.TAG, e);
            if (this.listener != null) {
                this.listener.onDownloadError(FileDownloader.STATUS_UNKNOWN_ERROR, this.url, this.filePath, this.expectedSize);
            }
        }

    }
}
