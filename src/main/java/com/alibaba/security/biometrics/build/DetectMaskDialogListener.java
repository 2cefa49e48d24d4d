/*
 * Bridges MaskDialogView callbacks to an optional MaskViewListener supplied by the caller. A null
 * listener is allowed and is simply skipped.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.custom.MaskView;
import com.alibaba.security.biometrics.logic.view.widget.dialog.DialogDetectActionWidget;
import com.alibaba.security.biometrics.logic.view.widget.dialog.MaskDialogView;

/**
 * 遮罩对话框回调：转发给遮罩监听，关闭时隐藏检测对话框视图
 */
public class DetectMaskDialogListener implements MaskDialogView.MaskDialogListener {

    public final DialogDetectActionWidget detectWidget;
    public final MaskView.MaskViewListener maskListener;

    public DetectMaskDialogListener(DialogDetectActionWidget detectWidget, MaskView.MaskViewListener maskListener) {
        this.detectWidget = detectWidget;
        this.maskListener = maskListener;
    }

    @Override
    public void onMaskDismissed() {
        if (maskListener != null) {
            maskListener.onMaskDismissed();
        }
        // Runs even when no mask listener is set. It runs only after the listener has been told,
        // so that callback still sees the dialog view visible.
        DialogDetectActionWidget.getDialogView(detectWidget).setVisibility(View.GONE);
    }

    @Override
    public void onMaskShown() {
        if (maskListener != null) {
            maskListener.onMaskShown();
        }
    }
}
