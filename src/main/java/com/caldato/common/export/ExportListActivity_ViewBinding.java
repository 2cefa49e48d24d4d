/*
 * Binds ExportListActivity's RecyclerView field rvList from a view tree and later releases it. The
 * one-argument constructor uses the activity's window decor view as that tree. unbind nulls both
 * the activity's field and the target kept here.
 */
package com.caldato.common.export;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

/**
 * Fills ExportListActivity's list view from the activity's window and clears it on unbind.
 */
public class ExportListActivity_ViewBinding implements Unbinder {
  private ExportListActivity target;

  @UiThread
  public ExportListActivity_ViewBinding(ExportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportListActivity_ViewBinding(ExportListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
