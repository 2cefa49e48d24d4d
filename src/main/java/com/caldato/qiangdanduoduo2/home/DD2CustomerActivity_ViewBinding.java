/*
 * Wires the customer screen's views into DD2CustomerActivity and routes clicks on three of them to
 * its onViewClicked method. The constructor looks up each required view by id, casts it and stores
 * it on the activity's fields. It also keeps the clickable views in its own fields. unbind later
 * nulls the activity's fields and detaches those listeners. It may run only once, because a second
 * call finds the target already cleared and throws.
 */
package com.caldato.qiangdanduoduo2.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class DD2CustomerActivity_ViewBinding implements Unbinder {
  private DD2CustomerActivity target;

  /**
   * Each click-bound view is held here only so unbind can remove its listener; the activity's own
   * view fields are nulled separately.
   */
  private View viewTvUnLogin;

  private View viewLlAdd;

  private View viewLlSelect;

  @UiThread
  public DD2CustomerActivity_ViewBinding(DD2CustomerActivity target) {
    // For an activity the search root is the window's decor view, so every id is looked up across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DD2CustomerActivity_ViewBinding(final DD2CustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent under source
    // or the view has another type, so a layout mismatch surfaces at bind time rather than as a
    // later null.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_un_login, "field 'tvUnLogin' and method 'onViewClicked'");
    target.tvUnLogin = Utils.castView(view, R.id.tv_un_login, "field 'tvUnLogin'", TextView.class);
    viewTvUnLogin = view;
    // The debouncing listener forwards each accepted click, with the clicked view, to the
    // activity's shared handler, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'avLoading'", AVLoadingIndicatorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvChargeBack = Utils.findRequiredViewAsType(source, R.id.tv_chargeback, "field 'tvChargeBack'", TextView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_select is bound for its click only; the activity gets no field for it, so unbind has no
    // field to null for this view.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DD2CustomerActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ivEmpty = null;
    target.tvUnLogin = null;
    target.llEmpty = null;
    target.avLoading = null;
    target.refreshLayout = null;
    target.tvCustomer = null;
    target.tvChargeBack = null;
    target.flMain = null;
    target.llAdd = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reference it after unbind.
    viewTvUnLogin.setOnClickListener(null);
    viewTvUnLogin = null;
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
  }
}
