/*
 * Sets CCHomeFragment's seven bound view fields from the inflated view, and clears them again. The
 * constructor looks up each id in the source view and throws if a view is missing or has the wrong
 * type. unbind sets the same seven fields to null and works only once: it clears its own target,
 * so a second call throws IllegalStateException.
 */
package com.caldato.crediteconomy.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.caldato.haoqidai.R;

public class CCHomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs, so that a repeated unbind can be detected.
   */
  private CCHomeFragment target;

  @UiThread
  public CCHomeFragment_ViewBinding(CCHomeFragment target, View source) {
    this.target = target;

    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'bgaBanner'", BGABanner.class);
    target.llBanner = Utils.findRequiredView(source, R.id.ll_banner, "field 'llBanner'");
    target.rvFun = Utils.findRequiredViewAsType(source, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
    target.rvPoster = Utils.findRequiredViewAsType(source, R.id.rv_poster, "field 'rvPoster'", RecyclerView.class);
    target.llXibaoMore = Utils.findRequiredViewAsType(source, R.id.ll_xibao_more, "field 'llXibaoMore'", LinearLayout.class);
    target.rvXiBaoDetail = Utils.findRequiredViewAsType(source, R.id.rv_xi_bao_detail, "field 'rvXiBaoDetail'", RecyclerView.class);
    target.llXiBaoBase = Utils.findRequiredViewAsType(source, R.id.ll_xi_bao_base, "field 'llXiBaoBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CCHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails the check above.
    this.target = null;

    target.bgaBanner = null;
    target.llBanner = null;
    target.rvFun = null;
    target.rvPoster = null;
    target.llXibaoMore = null;
    target.rvXiBaoDetail = null;
    target.llXiBaoBase = null;
  }
}
