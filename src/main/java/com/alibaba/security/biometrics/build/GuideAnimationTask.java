/*
 * Runnable that watches the guide widget's frame animation. Until the last frame is showing, it
 * schedules another check. When the widget repeats the animation, it stops the drawable, counts
 * the play and starts the guide animation again.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.security.biometrics.logic.view.widget.GuideWidget;

public class GuideAnimationTask implements Runnable {

    public final GuideWidget widget;

    public final AnimationDrawable drawable;

    public GuideAnimationTask(GuideWidget widget, AnimationDrawable drawable) {
        this.widget = widget;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        Drawable current = drawable.getCurrent();
        // Reference comparison with the final frame drawable, which tells whether the animation
        // has reached its end.
        if (current != drawable.getFrame(drawable.getNumberOfFrames() - 1)) {
            GuideWidget.scheduleFrameCheck(widget, drawable);
            return;
        }
        if (!GuideWidget.isAnimationRepeat(widget)) {
            return;
        } else {
            drawable.stop();
            GuideWidget.increasePlayCount(widget);
        }
        // Both branches replay; past the maximum the count first goes back to 0. With a maximum of
        // 3, the fourth finish sets the count to 4, which resets it to 0 before playing.
        if (GuideWidget.getPlayCount(widget) <= GuideWidget.getMaxPlayCount(widget)) {
            GuideWidget.playGuideAnimation(widget);
        } else {
            GuideWidget.setPlayCount(widget, 0);
            GuideWidget.playGuideAnimation(widget);
        }
    }
}
