/*
 * Animation listener that hides the dialog widget's action view when an animation ends; the start
 * and repeat events do nothing.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;
import android.view.animation.Animation;

import com.alibaba.security.biometrics.logic.view.widget.dialog.DialogDetectActionWidget;

public class DialogDetectAnimationListener implements Animation.AnimationListener {

    public final DialogDetectActionWidget widget;

    public DialogDetectAnimationListener(DialogDetectActionWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        DialogDetectActionWidget.getActionView(widget).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
