/*
 * Wraps an optional MaskView listener for a DetectActionWidget. Both events are forwarded when a
 * listener exists, and on finish the widget's animation view is hidden whether or not a listener
 * was given.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.custom.MaskView;
import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;

public class MaskCallbackWrapper implements MaskView.MaskViewListener {

    public final DetectActionWidget widget;

    public final MaskView.MaskViewListener listener;

    public MaskCallbackWrapper(DetectActionWidget widget, MaskView.MaskViewListener listener) {
        this.widget = widget;
        this.listener = listener;
    }

    @Override
    public void onMaskFinish() {
        // The wrapped listener runs before the view is hidden.
        if (listener != null) {
            listener.onMaskFinish();
        }
        // Hide the view once the mask has finished
        DetectActionWidget.getAnimationView(widget).setVisibility(View.GONE);
    }

    @Override
    public void onMaskStart() {
        if (listener != null) {
            listener.onMaskStart();
        }
    }
}
