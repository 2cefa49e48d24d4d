/*
 * Static helpers for view animations: frame animations on an ImageView's AnimationDrawable, whose
 * cycle length is summed from its frames, and a fade-in that makes a view visible. showView
 * delegates to showViewWithListener, which runs startAlphaAnimation from 0 to 1 with a
 * VisibilityAnimationListener wrapping the caller's listener.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * View相关的工具类
 */
public class ViewAnimationUtils {

    /**
     * 开启图片序列帧动画
     *
     * @return 一个循环周期持续时间(ms), 返回-1表示动画开启失败
     */
    public static int startFrameAnimation(ImageView imageView) {
        // Only an AnimationDrawable can be started; any other or missing drawable returns -1.
        if (imageView != null && imageView.getDrawable() != null &&
                imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).start();
            return getFramesDuration((AnimationDrawable) imageView.getDrawable());
        }
        return -1;
    }

    /**
     * 停止序列帧动画
     */
    public static void stopFrameAnimation(ImageView imageView) {
        if (imageView != null && imageView.getDrawable() != null &&
                imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).stop();
        }
    }

    public static int getFramesDuration(AnimationDrawable animationDrawable) {
        int duration = 0;
        if (animationDrawable != null) {
            // Sums the per-frame durations, for example three frames of 40, 40 and 20 ms give 100;
            // a null drawable gives 0.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
        }
        return duration;
    }

    public static void startAlphaAnimation(View view, final float fromAlpha, final float toAlpha, int durationMillis, final Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);

        // Fill before and after keep the start alpha applied before the animation begins and the
        // end alpha after it finishes.
        animation.setFillBefore(true);
        animation.setFillAfter(true);

        animation.setDuration(durationMillis);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public static void showView(View view, int animationDuration) {
        showViewWithListener(view, animationDuration, null);

    }

    public static void showViewWithListener(View view, int animationDurationMilles, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1f);
                if (listener != null) {
                    // On this path the listener's end callback is invoked at once with a null
                    // animation, so listeners must tolerate null.
                    listener.onAnimationEnd(null);
                }
            } else {
                startAlphaAnimation(view,
                        0,
                        1,
                        animationDurationMilles,
                        new VisibilityAnimationListener(view, listener));
            }
        } catch (Throwable e) {
            // Any failure while animating is printed and swallowed, leaving the view in whatever
            // state it reached.
            e.printStackTrace();
        }
    }

}
