/*
 * Connects PushManagerActivity's annotated fields to their views: the constructor looks up each id
 * under a root view and assigns the result to the matching field, and unbind sets every one of
 * those fields back to null. The lookups fail at once if a view is missing or of the wrong class,
 * so the layout and the field types must agree.
 */
package com.caldato.creditmanager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldato.creditmanager.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PushManagerActivity_ViewBinding implements Unbinder {
  private PushManagerActivity target;

  @UiThread
  public PushManagerActivity_ViewBinding(PushManagerActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushManagerActivity_ViewBinding(PushManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted field name appears in that error.
    target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
    target.rvLoanMoney = Utils.findRequiredViewAsType(source, R.id.rv_loan_money, "field 'rvLoanMoney'", RecyclerView.class);
    target.radioSheBao = Utils.findRequiredViewAsType(source, R.id.radio_she_bao, "field 'radioSheBao'", RadioGroup.class);
    target.radioGjj = Utils.findRequiredViewAsType(source, R.id.radio_gjj, "field 'radioGjj'", RadioGroup.class);
    target.switchToggle = Utils.findRequiredViewAsType(source, R.id.sc_toggle, "field 'switchToggle'", SwitchCompat.class);
    target.radioSheBao1 = Utils.findRequiredViewAsType(source, R.id.radio_she_bao1, "field 'radioSheBao1'", RadioButton.class);
    target.radioSheBao2 = Utils.findRequiredViewAsType(source, R.id.radio_she_bao2, "field 'radioSheBao2'", RadioButton.class);
    target.radioSheBao3 = Utils.findRequiredViewAsType(source, R.id.radio_she_bao3, "field 'radioSheBao3'", RadioButton.class);
    target.radioGjj1 = Utils.findRequiredViewAsType(source, R.id.radio_gjj1, "field 'radioGjj1'", RadioButton.class);
    target.radioGjj2 = Utils.findRequiredViewAsType(source, R.id.radio_gjj2, "field 'radioGjj2'", RadioButton.class);
    target.radioGjj3 = Utils.findRequiredViewAsType(source, R.id.radio_gjj3, "field 'radioGjj3'", RadioButton.class);
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'avLoading'", AVLoadingIndicatorView.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushManagerActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSelect = null;
    target.rvLoanMoney = null;
    target.radioSheBao = null;
    target.radioGjj = null;
    target.switchToggle = null;
    target.radioSheBao1 = null;
    target.radioSheBao2 = null;
    target.radioSheBao3 = null;
    target.radioGjj1 = null;
    target.radioGjj2 = null;
    target.radioGjj3 = null;
    target.avLoading = null;
    target.llBase = null;
  }
}
