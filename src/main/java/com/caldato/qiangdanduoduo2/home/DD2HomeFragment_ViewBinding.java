/*
 * Wires the home fragment's views into DD2HomeFragment's fields and sends clicks on seven views to
 * its onViewClicked. The constructor takes the fragment and the inflated root that
 * ButterKnife.bind passes from onCreateView. It finds each required view under that root and keeps
 * every clickable view in its own field. unbind, called from onDestroyView, nulls the fragment's
 * view fields and removes those listeners. This class has no constructor that falls back to a
 * window, so a root view must always be supplied.
 */
package com.caldato.qiangdanduoduo2.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class DD2HomeFragment_ViewBinding implements Unbinder {
  private DD2HomeFragment target;

  /**
   * Click-bound views are held here only so unbind can detach their listeners; none of them has a
   * matching field on the fragment.
   */
  private View viewLlChongzhi;

  private View viewLlZhekou;

  private View viewLlShuaidan;

  private View viewLlPaidan;

  private View viewLlKill;

  private View viewLlVip;

  private View viewIvMessage;

  @UiThread
  public DD2HomeFragment_ViewBinding(final DD2HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws during binding with the quoted field name in
    // the message, so the layout and the fragment's fields must agree before the fragment can
    // show.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_label, "field 'tvTimeLabel'", TextView.class);
    target.mvArticle = Utils.findRequiredViewAsType(source, R.id.mv_article, "field 'mvArticle'", MarqueeView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvVipState = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'tvVipState'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    // Each of the seven click views matches an id in the fragment's @OnClick list. Each gets its
    // own debouncing listener that forwards the view to the shared handler, which switches on the
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_chongzhi, "method 'onViewClicked'");
    viewLlChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhekou, "method 'onViewClicked'");
    viewLlZhekou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuaidan, "method 'onViewClicked'");
    viewLlShuaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paidan, "method 'onViewClicked'");
    viewLlPaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kill, "method 'onViewClicked'");
    viewLlKill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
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
    DD2HomeFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw, so unbind must run exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlRefresh = null;
    target.cvTime = null;
    target.tvTime = null;
    target.tvTimeLabel = null;
    target.mvArticle = null;
    target.llTip = null;
    target.tvVipState = null;
    target.tvVipDate = null;
    target.rlVip = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so views that
    // outlive this binding no longer hold it.
    viewLlChongzhi.setOnClickListener(null);
    viewLlChongzhi = null;
    viewLlZhekou.setOnClickListener(null);
    viewLlZhekou = null;
    viewLlShuaidan.setOnClickListener(null);
    viewLlShuaidan = null;
    viewLlPaidan.setOnClickListener(null);
    viewLlPaidan = null;
    viewLlKill.setOnClickListener(null);
    viewLlKill = null;
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
  }
}
