/*
 * Downloads files on one background HandlerThread, created lazily. download rejects a null url or
 * filePath, starts the thread and handler on first use, then posts a FileDownloadTask. Downloads
 * from one instance therefore run one after another, in posting order. verifyFile is the static
 * size check those tasks apply, and it returns one of the STATUS_ codes.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.common.log.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileDownloader {

    public static String TAG = "FileDownloader";
    /**
     * Status codes returned by verifyFile and passed to DownloadCallback.onDownloadError;
     * STATUS_OK means success.
     */
    public static int STATUS_OK = 0;
    /**
     * Created by the first valid download call and reused by later ones on the same instance.
     */
    public HandlerThread workerThread;
    public Handler workerHandler;
    public static int STATUS_INVALID_PARAM = 1;
    public static int STATUS_SIZE_MISMATCH = 2;
    public static int STATUS_FILE_NOT_FOUND = 3;
    public static int STATUS_UNKNOWN_ERROR = 9999;
    public Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public void download(final String url, final String filePath, final int expectedSize, final String offlinePath, final FileDownloader.DownloadCallback listener) {
        // A null url or filePath is reported at once on the caller's thread with
        // STATUS_INVALID_PARAM, and no worker thread is started.
        if (url != null && filePath != null) {
            if (this.workerThread == null || this.workerHandler == null) {
                this.workerThread = new HandlerThread("FaceDowloader" + System.currentTimeMillis());
                // start must come before getLooper, which waits for a started thread's looper and
                // returns null for a thread that was never started.
                this.workerThread.start();
                this.workerHandler = new Handler(this.workerThread.getLooper());
            }

            Runnable task = new FileDownloadTask(this, url, filePath, listener, expectedSize);
            this.workerHandler.post(task);
        } else {
            if (listener != null) {
                listener.onDownloadError(STATUS_INVALID_PARAM, url, filePath, expectedSize);
            }

        }
    }

    /**
     * Callbacks arrive on the worker thread, except the invalid-parameter error, which download
     * raises on the calling thread.
     */
    public interface DownloadCallback {
        void onDownloadSuccess(String url, String filePath, int expectedSize);

        void onDownloadError(int errorCode, String url, String filePath, int expectedSize);
    }

    public static int verifyFile(String filePath, int expectedSize) {
        // -1 turns the check off, giving STATUS_OK even for a null path or a missing file.
        if (expectedSize == -1) {
            return STATUS_OK;
        } else if (filePath == null) {
            return STATUS_INVALID_PARAM;
        } else {
            int errorCode = STATUS_OK;

            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    return STATUS_FILE_NOT_FOUND;
                }

                FileInputStream fileInputStream = null;

                try {
                    fileInputStream = new FileInputStream(file);
                    // For a freshly opened local file, available() gives the bytes left, which is
                    // the whole length; e.g. a 2048-byte file checked against 2000 yields
                    // STATUS_SIZE_MISMATCH.
                    int totalSize = fileInputStream.available();
                    if (totalSize != expectedSize) {
                        errorCode = STATUS_SIZE_MISMATCH;
                    }
                } catch (IOException e) {
                    Logging.e(TAG, e);
                    errorCode = STATUS_UNKNOWN_ERROR;
                } finally {
                    // The stream is closed whether or not the size check failed, and an error on
                    // close is only logged.
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e) {
                            Logging.e(TAG, e);
                        }
                    }

                }
            } catch (Throwable e) {
                Logging.e(TAG, e);
                // Any other throwable, such as a SecurityException from exists, also becomes
                // STATUS_UNKNOWN_ERROR.
                errorCode = STATUS_UNKNOWN_ERROR;
            }

            return errorCode;
        }
    }
}
