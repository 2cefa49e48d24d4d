/*
 * Looks up three views of KeExpandBusinessFragment by id, assigns them to its fields, and clears
 * the fields again on unbind.
 */
package com.caldato.creditmanager.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

public class KeExpandBusinessFragment_ViewBinding implements Unbinder {
  private KeExpandBusinessFragment target;

  @UiThread
  public KeExpandBusinessFragment_ViewBinding(KeExpandBusinessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in its message.
    target.llXibaoMore = Utils.findRequiredViewAsType(source, R.id.ll_xibao_more, "field 'llXibaoMore'", LinearLayout.class);
    target.rvXiBaoDetail = Utils.findRequiredViewAsType(source, R.id.rv_xi_bao_detail, "field 'rvXiBaoDetail'", RecyclerView.class);
    target.llXiBaoBase = Utils.findRequiredViewAsType(source, R.id.ll_xi_bao_base, "field 'llXiBaoBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeExpandBusinessFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXibaoMore = null;
    target.rvXiBaoDetail = null;
    target.llXiBaoBase = null;
  }
}
