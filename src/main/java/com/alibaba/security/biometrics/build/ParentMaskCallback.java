/*
 * Mask listener for the parent-view flow: when the scale animation started by ParentGuideCallback
 * ends, it starts detection on that callback's view; the start event does nothing.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.custom.MaskView;

public class ParentMaskCallback implements MaskView.MaskViewListener {
    public final ParentGuideCallback guideCallback;

    public ParentMaskCallback(ParentGuideCallback parent) {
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
