/*
 * Mask listener for the dialog flow: when the scale animation started by DialogGuideCallback ends,
 * it starts detection on that callback's view; the start event does nothing.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.custom.MaskView;

public class DialogMaskCallback implements MaskView.MaskViewListener {
    public final DialogGuideCallback guideCallback;

    public DialogMaskCallback(DialogGuideCallback parent) {
        this.guideCallback = parent;
    }

    @Override
    public void onMaskAnimationEnd() {
        this.guideCallback.view.startDetection();
    }

    @Override
    public void onMaskAnimationStart() {
    }
}
