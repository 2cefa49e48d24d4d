/*
 * Runnable that, when run, applies a stored view-state integer to the controller's parent view.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.AbsBiometricsParentView;

/**
 * 设置视图状态消息 runnable
 *
 * @ClassName ParentViewRunnable
 */
public class ParentViewRunnable implements Runnable {
    public final BiometricsController owner;
    public final int viewState;

    public ParentViewRunnable(BiometricsController biometricsController, int viewState) {
        this.owner = biometricsController;
        this.viewState = viewState;
    }

    @Override
    public void run() {
        // The parent view is read when the runnable runs, not when it is built, and a null view
        // makes the run a no-op; a non-null view must be an AbsBiometricsParentView or the cast
        // throws.
        View parentView = this.owner.parentView;
        if (parentView != null) {
            ((AbsBiometricsParentView) parentView).setViewState(this.viewState);
        }
    }
}
