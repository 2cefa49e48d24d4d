/*
 * When the guide in the parent view finishes, this hides the guide and checks needsMaskAnimation.
 * With the flag set, it scales the mask from 2.5 to 1.0 over 280 ms and starts detection when
 * ParentMaskCallback sees the animation end. Otherwise it shows the mask and starts detection
 * directly.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.ALBiometricsParentView;
import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

public class ParentGuideCallback implements GuideWidget.GuideListener {
    public final ALBiometricsParentView view;

    public ParentGuideCallback(ALBiometricsParentView view) {
        this.view = view;
    }

    @Override
    public void onGuideFinished() {
        this.view.guideWidget.setVisibility(View.GONE);
        if (ALBiometricsParentView.needsMaskAnimation(this.view)) {
            this.view.maskView.playScaleAnimation(2.5F, 1.0F, 280L, new ParentMaskCallback(this));
        } else {
            this.view.maskView.setVisibility(View.VISIBLE);
            this.view.startDetection();
        }

    }
}
