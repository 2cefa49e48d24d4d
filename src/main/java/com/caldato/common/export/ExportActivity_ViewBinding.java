/*
 * Connects ExportActivity's three TextView fields and its four clickable views to the inflated
 * layout, and undoes the connection on unbind. The one-argument constructor uses the window's
 * decor view as the lookup root and delegates to the two-argument constructor, which does the
 * lookups. Every click listener forwards to onViewClicked, which tells the views apart by ID.
 */
package com.caldato.common.export;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  private View llStartView;

  private View llEndView;

  private View tvExportView;

  private View llMoreView;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is absent or the view has another type, so the
    // layout must contain each of these IDs.
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    llStartView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset has
    // run, so a quick double tap does not start two exports or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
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
    ExportActivity target = this.target;
    // Calling unbind a second time throws; clearing target right after this check is what makes a
    // repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvMore = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
