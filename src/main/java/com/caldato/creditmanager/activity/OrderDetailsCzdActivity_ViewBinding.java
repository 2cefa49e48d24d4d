/*
 * Uses ButterKnife's Utils to look up OrderDetailsCzdActivity's nine price, discount-badge, loan,
 * time, collateral, car-model and source views in the given root view. Each missing id or wrong
 * view class throws when the binding is built. unbind throws if it is called twice, and otherwise
 * sets every bound field back to null.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

/**
 * Fills OrderDetailsCzdActivity's price, loan and car views from the activity's window and
 * clears them on unbind.
 */
public class OrderDetailsCzdActivity_ViewBinding implements Unbinder {
  private OrderDetailsCzdActivity target;

  @UiThread
  public OrderDetailsCzdActivity_ViewBinding(OrderDetailsCzdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsCzdActivity_ViewBinding(OrderDetailsCzdActivity target, View source) {
    this.target = target;

    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    // The field name and the layout id differ: ivTehui is read from R.id.iv_tehui2, and that id
    // must match the layout.
    target.ivTehui = Utils.findRequiredViewAsType(source, R.id.iv_tehui2, "field 'ivTehui'", ImageView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
    // This is the only lookup without a cast, because llPriceNew is held as a plain View.
    target.llPriceNew = Utils.findRequiredView(source, R.id.ll_price_new, "field 'llPriceNew'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDiya = Utils.findRequiredViewAsType(source, R.id.tv_diya, "field 'tvDiya'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsCzdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once the binding is
    // released.
    target.tvOldPrice = null;
    target.tvNewPrice = null;
    target.ivTehui = null;
    target.tvLoanMoney = null;
    target.llPriceNew = null;
    target.tvTime = null;
    target.tvDiya = null;
    target.tvCarModel = null;
    target.tvFrom = null;
  }
}
