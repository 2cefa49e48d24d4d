/*
 * Uses ButterKnife's Utils to look up OrderDetailsActivity's new-price row, source text and the
 * new and old price texts in the given root view. unbind sets those fields back to null.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

/**
 * Fills OrderDetailsActivity's price row and channel views from the activity's window and
 * clears them on unbind.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // llPriceNew is fetched as a plain View with no cast, while the other three fields must be
    // TextViews or the lookup throws.
    target.llPriceNew = Utils.findRequiredView(source, R.id.ll_price_new, "field 'llPriceNew'");
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call to unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPriceNew = null;
    target.tvFrom = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
  }
}
