/*
 * Hides the widget's animated view when its animation ends. The start and repeat callbacks do
 * nothing.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;
import android.view.animation.Animation;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;

public class WidgetAnimationListener implements Animation.AnimationListener {
    public final DetectActionWidget widget;

    public WidgetAnimationListener(DetectActionWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also removes the view from layout, so it takes no space after the animation ends.
        DetectActionWidget.getAnimatedView(widget).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
