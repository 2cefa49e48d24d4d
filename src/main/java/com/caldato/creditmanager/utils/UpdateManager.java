/*
 * Shows the update dialogs and downloads an apk from apkUrl to a fixed file path on a worker
 * thread. UI work is posted back through a main-looper handler. In forced mode the notice dialog
 * has no "later" button and cannot be cancelled, a non-cancellable progress dialog tracks the
 * download, and the installer opens when it finishes. Otherwise the download runs without visible
 * progress and ends in the install dialog. The apk is written to a temp file and renamed, so the
 * fixed path holds only complete downloads.
 */
package com.caldato.creditmanager.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.caldato.creditmanager.utils.klog.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: the new-version and install dialogs and the apk download behind them. The apk is kept
 * at the path CheckNewVersionUtils checks, so a finished download found on a later start is
 * offered for install without downloading again. A forced update cannot be dismissed.
 */
public class UpdateManager {
    /**
     * Shared by download and installApk; both must use the same path.
     */
    private static final String SAVE_FILE = "/sdcard/updatedemo/xindainiuniu.apk";

    private final Context context;
    private final String apkUrl;
    private final boolean isForce;
    /**
     * Dialogs and progress updates must run on the UI thread; the download thread posts them here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Message text for both dialogs; set it before showing them.
     */
    private String dialogContent;

    public UpdateManager(Context context, String apkUrl, boolean isForce) {
        this.context = context;
        this.apkUrl = apkUrl;
        this.isForce = isForce;
    }

    /**
     * For an apk that is already downloaded; only showInstallDialog applies.
     */
    public UpdateManager(Context context, boolean isForce) {
        this(context, null, isForce);
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    /**
     * Starts the download. A forced update shows its progress and installs when done; otherwise it
     * runs quietly and offers the install dialog when done.
     */
    public void checkUpdateInfo() {
        if (isForce) {
            showDownloadDialog();
        } else {
            download(null);
        }
    }

    public void showNoticeDialog() {
        // setCancelable(!isForce) also blocks the back key in forced mode.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(dialogContent)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) -> showDownloadDialog());
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    public void showInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("新版本已下载")
                .setMessage(dialogContent)
                .setCancelable(!isForce)
                .setPositiveButton("立即安装", (dialog, which) -> installApk());
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void showDownloadDialog() {
        // Scaled 0-100 to match the percent computed in download; not cancellable, so the user
        // cannot leave during a forced download.
        ProgressDialog progress = new ProgressDialog(context);
        progress.setTitle("正在下载新版本");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.show();
        download(progress);
    }

    /**
     * Downloads apkUrl to SAVE_FILE on a worker thread, through a temporary file so a broken
     * download never sits at the final path.
     */
    private void download(ProgressDialog progress) {
        // Network I/O cannot run on the main thread, so the whole transfer happens here.
        new Thread(() -> {
            File target = new File(SAVE_FILE);
            File temp = new File(SAVE_FILE + ".tmp");
            HttpURLConnection conn = null;
            try {
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    // If the directory cannot be created, opening the temp file throws and the
                    // catch below handles it.
                    dir.mkdirs();
                }
                conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                // 15 s to connect and 30 s per read; a timeout throws into the catch.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                // -1 when the server sends no length; the total > 0 check then leaves the progress
                // bar unchanged.
                long total = conn.getContentLength();
                long done = 0;
                try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (progress != null && total > 0) {
                            // Computed in long so done * 100 cannot overflow: 5,000,000 of
                            // 20,000,000 bytes gives 25.
                            int percent = (int) (done * 100 / total);
                            handler.post(() -> progress.setProgress(percent));
                        }
                    }
                }
                // Only a full copy reaches the final path; a failed rename is treated like a
                // failed download.
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot move " + temp + " to " + target);
                }
                handler.post(() -> {
                    // A non-null progress dialog marks forced mode, so the apk is installed at
                    // once; quiet mode asks first.
                    if (progress != null) {
                        progress.dismiss();
                        installApk();
                    } else {
                        showInstallDialog();
                    }
                });
            } catch (Exception e) {
                // Any failure lands here, including connection and HTTP errors from
                // getInputStream; the partial temp file is removed.
                KLog.e("apk download failed: " + e);
                temp.delete();
                handler.post(() -> {
                    // A quiet download fails with only the log line; the user sees no message.
                    if (progress != null) {
                        progress.dismiss();
                        Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            } finally {
                if (conn != null) {
                    // Released whether the download succeeded or failed.
                    conn.disconnect();
                }
            }
        }).start();
    }

    private void installApk() {
        File apk = new File(SAVE_FILE);
        // Does nothing when no finished apk exists at the path.
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Helper.getUriFromPath(context, SAVE_FILE), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer; the read grant lets the
        // installer open the uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
