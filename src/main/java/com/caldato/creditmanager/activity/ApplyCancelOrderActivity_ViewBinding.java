/*
 * Binds ApplyCancelOrderActivity's rvReason and tvTip fields to the views with ids rv_reason and
 * tv_tip, and nulls both fields again on unbind.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

public class ApplyCancelOrderActivity_ViewBinding implements Unbinder {
    private ApplyCancelOrderActivity target;

    @UiThread
    public ApplyCancelOrderActivity_ViewBinding(ApplyCancelOrderActivity target) {
        // With no source view given, the lookup runs under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCancelOrderActivity_ViewBinding(ApplyCancelOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name in its message if the view is
        // missing or has another type.
        target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCancelOrderActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReason = null;
        target.tvTip = null;
    }
}
