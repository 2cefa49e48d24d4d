/*
 * Applies the screen-scale view decorators held by ScreenMetrics to a whole view tree, and can
 * install that decorated tree as an Activity's content view. attachView unwraps the context to
 * find the Activity, then applyToTree visits each view before its children, giving every decorator
 * the same scale.
 */
package com.alibaba.security.tools.flexible.build;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;

/**
 * 代理activity、fragment或视图
 */
public class FlexibleViewHelper<T> {
    /**
     * 上下文
     */
    public Context context;

    public boolean attached = false;

    public FlexibleViewHelper(T helper, Context context) {
        this.context = context;

        // The two-argument constructor always starts attached; the three-argument one takes the
        // state from its caller.
        attached = true;
    }

    public FlexibleViewHelper(T helper, Context context, boolean initialAttachState) {
        this.context = context;
        this.attached = initialAttachState;
    }

    public final void attachView(Context context, View v) {
        if (context instanceof Activity) {
            ((Activity) context).setContentView(applyToTree(context, v));
        } else if (context instanceof ContextWrapper) {
            // Wrappers are followed through getBaseContext until an Activity is found; a context
            // that is neither ends in the exception below.
            attachView(((ContextWrapper) context).getBaseContext(), v);
        } else {
            throw new IllegalStateException(
                    "Context is not an Activity, can't set content view");
        }
    }

    /**
     * 遍历视图树，应用decorator
     *
     * @param context 上下文
     * @param view    视图
     * @return view
     */
    public final View applyToTree(Context context, View view) {
        BigDecimal screen = ScreenMetrics.INSTANCE.getScale(context);
        for (ViewDecorator viewDecorator : ScreenMetrics.INSTANCE.getDecorators()) {
            viewDecorator.decorate(view, screen);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyToTree(context, viewGroup.getChildAt(i));
            }
        }
        return view;
    }
}
