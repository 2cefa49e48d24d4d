/*
 * Wraps a caller's animation listener so the animated view is visible while fading in and ends
 * fully visible and opaque.
 */
package com.alibaba.security.biometrics.build;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

/**
 * 动画回调监听
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation.AnimationListener listener;

    public VisibilityAnimationListener(View view, Animation.AnimationListener animationListener) {
        this.view = view;
        this.listener = animationListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.view.setAlpha(1.0f);
        }
        // Clearing the animation drops the filled-after transformation, so the view's own alpha of
        // 1 governs its appearance before the wrapped listener is told.
        this.view.clearAnimation();
        if (this.listener != null) {
            this.listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The view is made visible at start so that a hidden view can show the fade.
        this.view.setVisibility(View.VISIBLE);
    }

}
