/*
 * Wires the home fragment's views to its fields and click handler. The constructor looks up each
 * view in the source tree and stores the typed ones in eight fragment fields. It attaches a
 * debouncing click listener to eleven views, and every listener calls the same handler, so that
 * handler must tell the views apart by the view it receives. The views that get a listener are
 * also kept here, because unbind needs them to remove those listeners. The constructor runs once,
 * and unbind may be called at most once after it.
 */
package com.caldato.qiangdanduoduo.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.haoqidai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the home fragment's header, tabs and pager, and routes the shortcut taps to
 * onViewClicked. The fragment passes its inflated root as source and unbinds in onDestroyView.
 */
public class DDHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, so a null value means the bindings are
   * already cleared.
   */
  private DDHomeFragment target;

  /**
   * Each viewXxx field below keeps a clickable view only so that unbind can detach its listener.
   * The fragment itself has no field for most of these views.
   */
  private View viewTvCityName;

  private View viewTvHomeSecond;

  private View viewIvHomeInvite;

  private View viewIvHomeVip;

  private View viewIvHomeOrder;

  private View viewIvHomeSecond;

  private View viewIvHomeDiscount;

  private View viewTvHomeInvite;

  private View viewTvHomeVip;

  private View viewTvHomeOrder;

  private View viewTvHomeDiscount;

  @UiThread
  public DDHomeFragment_ViewBinding(final DDHomeFragment target, View source) {
    this.target = target;

    // view is reused for each lookup whose result is needed twice: once for a field or cast, and
    // once for the listener.
    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    // The lookup and the cast are separate steps because this view needs both a TextView field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onViewClicked'");
    target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    viewTvCityName = view;
    // The debouncing listener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_second, "field 'tvHomeSecond' and method 'onViewClicked'");
    target.tvHomeSecond = Utils.castView(view, R.id.tv_home_second, "field 'tvHomeSecond'", TextView.class);
    viewTvHomeSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views only fill fields and take no listener, so no view field keeps them and
    // unbind only clears them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMsgCount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
    // These views only take a listener and have no fragment field, so onViewClicked can identify
    // them only by v.getId().
    view = Utils.findRequiredView(source, R.id.iv_home_invite, "method 'onViewClicked'");
    viewIvHomeInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_vip, "method 'onViewClicked'");
    viewIvHomeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_order, "method 'onViewClicked'");
    viewIvHomeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_second, "method 'onViewClicked'");
    viewIvHomeSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_discount, "method 'onViewClicked'");
    viewIvHomeDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_invite, "method 'onViewClicked'");
    viewTvHomeInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_vip, "method 'onViewClicked'");
    viewTvHomeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_order, "method 'onViewClicked'");
    viewTvHomeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_discount, "method 'onViewClicked'");
    viewTvHomeDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's eight view fields and removes all eleven listeners. Any class that
   * extends this binding must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    DDHomeFragment target = this.target;
    // A second call throws instead of passing silently, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvCityName = null;
    target.tvHomeSecond = null;
    target.tabLayout = null;
    target.vpHome = null;
    target.tvMsgCount = null;
    target.tvUserName = null;
    target.llToolBar = null;

    // Each listener captures the fragment, so removing it stops the views from keeping a cleared
    // fragment reachable.
    viewTvCityName.setOnClickListener(null);
    viewTvCityName = null;
    viewTvHomeSecond.setOnClickListener(null);
    viewTvHomeSecond = null;
    viewIvHomeInvite.setOnClickListener(null);
    viewIvHomeInvite = null;
    viewIvHomeVip.setOnClickListener(null);
    viewIvHomeVip = null;
    viewIvHomeOrder.setOnClickListener(null);
    viewIvHomeOrder = null;
    viewIvHomeSecond.setOnClickListener(null);
    viewIvHomeSecond = null;
    viewIvHomeDiscount.setOnClickListener(null);
    viewIvHomeDiscount = null;
    viewTvHomeInvite.setOnClickListener(null);
    viewTvHomeInvite = null;
    viewTvHomeVip.setOnClickListener(null);
    viewTvHomeVip = null;
    viewTvHomeOrder.setOnClickListener(null);
    viewTvHomeOrder = null;
    viewTvHomeDiscount.setOnClickListener(null);
    viewTvHomeDiscount = null;
  }
}
