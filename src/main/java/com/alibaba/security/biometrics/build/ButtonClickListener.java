/*
 * Click handler that ends detection through the controller's presenter, asking for confirmation
 * first when the config requires it.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final DetectController controller;

    public ButtonClickListener(DetectController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // With no config the confirmation is shown. For example, a config whose
        // isShouldAlertOnExit is false exits at once.
        boolean needConfirm = DetectController.getConfig(controller) == null ? true
                : DetectController.getConfig(controller).isShouldAlertOnExit();
        if (needConfirm) {
            // build() shows the dialog immediately. The back key may cancel it but an outside
            // touch does not; exit goes to ExitConfirmListener and cancel to
            // ExitConfirmCancelListener.
            new DialogListeners.Builder(DetectController.getParentView(controller).getContext())
                    .setMessage("人脸验证即将完成，确认退出？")
                    .setCancelable(true, false)
                    .setPositive("退出", new ExitConfirmListener(ButtonClickListener.this))
                    .setNegative("取消", new ExitConfirmCancelListener(ButtonClickListener.this))
                    .build();
        } else {
            // 直接退出
            if (DetectController.getPresenter(controller) != null) {
                DetectController.getPresenter(controller).onExit();
            }
        }
    }
}
