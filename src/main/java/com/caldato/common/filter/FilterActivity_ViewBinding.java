package com.caldato.common.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

/**
 * Connects `FilterActivity`'s annotated view fields to views in its layout. The constructor looks
 * up each id inside `source` and checks the view's type. The `FilterActivity` field descriptions
 * are passed along for ButterKnife's error message if a required view is missing. `unbind`
 * reverses this by nulling every field, and it can run only once per binder.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
    target.tvFilterOrder = Utils.findRequiredViewAsType(source, R.id.tv_filter_order, "field 'tvFilterOrder'", TextView.class);
    target.rvFilterMoney = Utils.findRequiredViewAsType(source, R.id.rv_filter_money, "field 'rvFilterMoney'", RecyclerView.class);
    target.tvFilterAgeSmall = Utils.findRequiredViewAsType(source, R.id.tv_filter_age_small, "field 'tvFilterAgeSmall'", TextView.class);
    target.tvFilterAgeBig = Utils.findRequiredViewAsType(source, R.id.tv_filter_age_big, "field 'tvFilterAgeBig'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second call throws, because `target` was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolBar = null;
    target.viewBg = null;
    target.llBase = null;
    target.tvFilterOrder = null;
    target.rvFilterMoney = null;
    target.tvFilterAgeSmall = null;
    target.tvFilterAgeBig = null;
    target.tvReset = null;
    target.tvSure = null;
  }
}
