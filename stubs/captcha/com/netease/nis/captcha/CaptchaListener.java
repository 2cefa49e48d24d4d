// Stand-in for NetEase Yidun's captcha listener (com.netease.nis.captcha.CaptchaListener, old 2.x API).
package com.netease.nis.captcha;

public interface CaptchaListener {
    void closeWindow();

    void onValidate(String result, String validate, String message);

    void onCancel();

    void onError(String error);

    void onReady(boolean isServiceReady);
}
