/*
 * Uses ButterKnife's Utils to look up CustomerDetailsActivity's source row, source text and refund
 * text in the given root view, and writes them into the activity's fields. unbind sets those
 * fields back to null.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;

/**
 * Fills CustomerDetailsActivity's source row and refund button from the activity's window and
 * clears them on unbind.
 */
public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  private CustomerDetailsActivity target;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    // The activity's decor view serves as the root, so any view in its window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and puts the quoted field name into that error message.
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rl_from, "field 'rlFrom'", RelativeLayout.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvChargeBack = Utils.findRequiredViewAsType(source, R.id.tv_charge_back, "field 'tvChargeBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFrom = null;
    target.tvFrom = null;
    target.tvChargeBack = null;
  }
}
