// Stand-in for NetEase Yidun's captcha (com.netease.nis.captcha.Captcha, old 2.x API), which no
// registry serves: the human check needs Yidun's servers and web view, which the stand-in never
// reaches. It lets the app's flow go on: start() reports the service ready, checkParams() checks that
// an id and a listener were set, and Validate() reports a passed check (result "true" with a
// stand-in validate token), then closes, on the main thread. The app's server decides what the
// token is worth.
package com.netease.nis.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class Captcha {

    private final Handler main = new Handler(Looper.getMainLooper());
    private String captchaId;
    private boolean debug;
    private int timeout;
    private CaptchaListener listener;

    /**
     * The context is ignored and nothing is shown, while Yidun's captcha opens its check in a
     * dialog.
     */
    public Captcha(Context context) {
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Timeout in ms; kept, as nothing is waited for. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public boolean checkParams() {
        return !TextUtils.isEmpty(captchaId) && listener != null;
    }

    public void start() {
        final CaptchaListener l = listener;
        if (l != null) {
            main.post(() -> l.onReady(true));
        }
    }

    public void Validate() {
        final CaptchaListener l = listener;
        if (l == null) {
            return;
        }
        final String validate = "standin-" + UUID.randomUUID();
        main.post(() -> {
            l.onValidate("true", validate, "");
            l.closeWindow();
        });
    }
}
