/*
 * Connects DD2ForgetPwdActivity's seven view fields to the views in its layout and sends clicks on
 * the get-code and submit views to its onViewClicked. The constructor does the lookups and
 * attaches debounced listeners, and unbind clears them again.
 */
package com.caldato.qiangdanduoduo2.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

public class DD2ForgetPwdActivity_ViewBinding implements Unbinder {
  private DD2ForgetPwdActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvGetCodeView;

  private View tvLoginBtnView;

  @UiThread
  public DD2ForgetPwdActivity_ViewBinding(DD2ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DD2ForgetPwdActivity_ViewBinding(final DD2ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each field is looked up by id under source and cast to its declared type.
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'evPhone'", EditText.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evPassword = Utils.findRequiredViewAsType(source, R.id.ev_password, "field 'evPassword'", EditText.class);
    target.tvChangeLoginType = Utils.findRequiredViewAsType(source, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DD2ForgetPwdActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evPhone = null;
    target.evCode = null;
    target.tvGetCode = null;
    target.evPassword = null;
    target.tvChangeLoginType = null;
    target.tvLoginBtn = null;
    target.tvAgree = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
  }
}
