/*
 * When the guide in the dialog parent view finishes, this hides the guide and picks one of two
 * paths by needsMaskAnimation. With the flag set, it scales the mask from 2.5 to 1.0 over 280 ms
 * and starts detection when DialogMaskCallback sees the animation end. Otherwise it shows the mask
 * and starts detection at once.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.ALBiometricsDialogParentView;
import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

public class DialogGuideCallback implements GuideWidget.GuideListener {
    public final ALBiometricsDialogParentView view;

    public DialogGuideCallback(ALBiometricsDialogParentView view) {
        this.view = view;
    }

    @Override
    public void onGuideFinished() {
        this.view.guideWidget.setVisibility(View.GONE);
        if (ALBiometricsDialogParentView.needsMaskAnimation(this.view)) {
            this.view.maskView.playScaleAnimation(2.5F, 1.0F, 280L, new DialogMaskCallback(this));
        } else {
            this.view.maskView.setVisibility(View.VISIBLE);
            this.view.startDetection();
        }

    }
}
