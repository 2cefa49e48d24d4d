/*
 * Connects CCMineFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It gives the clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps its own reference to each
 * of those views so unbind can detach the listeners later. unbind clears the fragment's fields and
 * the listeners, and it can succeed only once per instance.
 */
package com.caldato.crediteconomy.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.haoqidai.R;

public class CCMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private CCMineFragment target;

  /**
   * One reference per view given a click listener, held only so unbind can remove that listener.
   * tvYue and tvHongbao have no entry because they only display values.
   */
  private View circleImageViewClick;
  private View tvUnLoginClick;
  private View tvNameClick;
  private View tvDescClick;
  private View tvStateClick;
  private View ivMineBannerClick;
  private View cvLayout1Click;
  private View cvLayout2Click;
  private View cvLayoutChongzhiClick;
  private View cvLayoutYaoqingClick;
  private View cvLayoutKefuClick;
  private View cvLayoutWentiClick;
  private View cvLayoutWeixinClick;
  private View cvLayoutShezhiClick;

  /**
   * Must run on the UI thread. findRequiredView throws when an id is absent from source, using the
   * description string to name the field and method. A layout that lacks any of these ids
   * therefore fails at bind time rather than on first use.
   */
  @UiThread
  public CCMineFragment_ViewBinding(final CCMineFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to the field type
    // with castView, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    circleImageViewClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap fires onViewClicked once. doClick passes the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_login, "field 'tvUnLogin' and method 'onViewClicked'");
    target.tvUnLogin = Utils.castView(view, R.id.tv_un_login, "field 'tvUnLogin'", TextView.class);
    tvUnLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_banner, "field 'ivMineBanner' and method 'onViewClicked'");
    target.ivMineBanner = Utils.castView(view, R.id.iv_mine_banner, "field 'ivMineBanner'", ImageView.class);
    ivMineBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    // These card layouts have no field in the fragment; only their click is bound.
    view = Utils.findRequiredView(source, R.id.cv_layout1, "method 'onViewClicked'");
    cvLayout1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout2, "method 'onViewClicked'");
    cvLayout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout_chongzhi, "method 'onViewClicked'");
    cvLayoutChongzhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout_yaoqing, "method 'onViewClicked'");
    cvLayoutYaoqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout_kefu, "method 'onViewClicked'");
    cvLayoutKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout_wenti, "method 'onViewClicked'");
    cvLayoutWentiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout_weixin, "method 'onViewClicked'");
    cvLayoutWeixinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_layout_shezhi, "method 'onViewClicked'");
    cvLayoutShezhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Overrides must call super. The target is read into a local and the field is nulled first, so a
   * second call throws IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CCMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it does not keep the old view tree after onDestroyView.
    target.circleImageView = null;
    target.tvUnLogin = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvState = null;
    target.ivMineBanner = null;
    target.tvYue = null;
    target.tvHongbao = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // callback into the fragment.
    circleImageViewClick.setOnClickListener(null);
    circleImageViewClick = null;
    tvUnLoginClick.setOnClickListener(null);
    tvUnLoginClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    tvDescClick.setOnClickListener(null);
    tvDescClick = null;
    tvStateClick.setOnClickListener(null);
    tvStateClick = null;
    ivMineBannerClick.setOnClickListener(null);
    ivMineBannerClick = null;
    cvLayout1Click.setOnClickListener(null);
    cvLayout1Click = null;
    cvLayout2Click.setOnClickListener(null);
    cvLayout2Click = null;
    cvLayoutChongzhiClick.setOnClickListener(null);
    cvLayoutChongzhiClick = null;
    cvLayoutYaoqingClick.setOnClickListener(null);
    cvLayoutYaoqingClick = null;
    cvLayoutKefuClick.setOnClickListener(null);
    cvLayoutKefuClick = null;
    cvLayoutWentiClick.setOnClickListener(null);
    cvLayoutWentiClick = null;
    cvLayoutWeixinClick.setOnClickListener(null);
    cvLayoutWeixinClick = null;
    cvLayoutShezhiClick.setOnClickListener(null);
    cvLayoutShezhiClick = null;
  }
}
