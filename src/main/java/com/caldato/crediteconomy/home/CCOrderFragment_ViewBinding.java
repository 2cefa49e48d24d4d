/*
 * ButterKnife binding for CCOrderFragment. The constructor finds four views by id, assigns them to
 * the fragment's fields, and routes clicks on the customer-service view to onViewClicked through a
 * debouncing listener. unbind nulls those fields and removes the listener, which is how fragment
 * code can tell its view is gone. A second unbind throws IllegalStateException.
 */
package com.caldato.crediteconomy.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;
import com.google.android.material.tabs.TabLayout;

public class CCOrderFragment_ViewBinding implements Unbinder {
  private CCOrderFragment target;

  private View tvCustomerView;

  @UiThread
  public CCOrderFragment_ViewBinding(CCOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    // findRequiredView throws if the layout lacks this id, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    tvCustomerView = view;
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
    CCOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvCityName = null;
    target.llLocation = null;

    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}
