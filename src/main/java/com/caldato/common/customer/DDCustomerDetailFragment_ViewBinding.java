/*
 * Connects DDCustomerDetailFragment to its inflated layout. The constructor looks up rv_detail and
 * tv_add_btn, stores the list view on the fragment and sends debounced button clicks to
 * onViewClicked. unbind undoes both steps and may only be called once.
 */
package com.caldato.common.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

public class DDCustomerDetailFragment_ViewBinding implements Unbinder {
    private DDCustomerDetailFragment target;

    private View addBtnView;

    @UiThread
    public DDCustomerDetailFragment_ViewBinding(final DDCustomerDetailFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the view is missing or of another type.
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onViewClicked'");
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DDCustomerDetailFragment target = this.target;
        // A second unbind fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDetail = null;

        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}
