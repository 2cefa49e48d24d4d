/*
 * Binds the views of IdentifyManagerTwoActivity2 and releases them through the Unbinder interface.
 * The constructor assigns four image views to the activity's fields and hooks four container rows
 * to its onViewClicked method. The container views are also kept in fields so that unbind can
 * detach their listeners. Construct once per activity view, then call unbind exactly once.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

public class IdentifyManagerTwoActivity2_ViewBinding implements Unbinder {
  private IdentifyManagerTwoActivity2 target;

  private View viewImageCard;

  private View viewImageDingding;

  private View viewImageComLogo;

  private View viewImageComZhizhao;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  @UiThread
  public IdentifyManagerTwoActivity2_ViewBinding(IdentifyManagerTwoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyManagerTwoActivity2_ViewBinding(final IdentifyManagerTwoActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws when the id is absent or the view has
    // another type, naming the field in the message.
    target.ivImageCard = Utils.findRequiredViewAsType(source, R.id.iv_image_card, "field 'ivImageCard'", ImageView.class);
    target.ivImageDingding = Utils.findRequiredViewAsType(source, R.id.iv_image_dingding, "field 'ivImageDingding'", ImageView.class);
    target.ivImageComLogo = Utils.findRequiredViewAsType(source, R.id.iv_image_com_logo, "field 'ivImageComLogo'", ImageView.class);
    target.ivImageComZhizhao = Utils.findRequiredViewAsType(source, R.id.iv_image_com_zhizhao, "field 'ivImageComZhizhao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_image_card, "method 'onViewClicked'");
    viewImageCard = view;
    // The debouncing listener drops a click that comes right after another. It passes the clicked
    // row itself, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_dingding, "method 'onViewClicked'");
    viewImageDingding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_com_logo, "method 'onViewClicked'");
    viewImageComLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_com_zhizhao, "method 'onViewClicked'");
    viewImageComZhizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyManagerTwoActivity2 target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageCard = null;
    target.ivImageDingding = null;
    target.ivImageComLogo = null;
    target.ivImageComZhizhao = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // released activity.
    viewImageCard.setOnClickListener(null);
    viewImageCard = null;
    viewImageDingding.setOnClickListener(null);
    viewImageDingding = null;
    viewImageComLogo.setOnClickListener(null);
    viewImageComLogo = null;
    viewImageComZhizhao.setOnClickListener(null);
    viewImageComZhizhao = null;
  }
}
