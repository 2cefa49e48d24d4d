/*
 * Binds the login screen's views to fields on a DDLoginActivity and sends taps on four views to
 * its one onViewClicked handler. unbind undoes all of this. The constructor must run on the UI
 * thread after the activity's layout is in place, because every lookup is required and throws if
 * its id is missing. The four clickable views are also kept in this object so unbind can detach
 * their listeners. unbind may be called only once.
 */
package com.caldato.qiangdanduoduo.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

public class DDLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings have already been
   * cleared.
   */
  private DDLoginActivity target;

  private View tvLoginCodeView;

  private View tvLoginPwdView;

  private View tvGetCodeView;

  private View loginBtnView;

  @UiThread
  public DDLoginActivity_ViewBinding(DDLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DDLoginActivity_ViewBinding(final DDLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onViewClicked'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    tvLoginCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onViewClicked'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'evPhone'", EditText.class);
    target.evPassword = Utils.findRequiredViewAsType(source, R.id.ev_password, "field 'evPassword'", EditText.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", AppCompatTextView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    // The login button gets only a click listener and no field on the activity, so unbind just
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "method 'onViewClicked'");
    loginBtnView = view;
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
    DDLoginActivity target = this.target;
    // A second unbind fails here, because the first call nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set by the constructor, so the activity no longer points at views
    // after unbinding.
    target.tvLoginCode = null;
    target.tvLoginPwd = null;
    target.evPhone = null;
    target.evPassword = null;
    target.evCode = null;
    target.tvGetCode = null;
    target.tvAgree = null;
    target.rlPassword = null;
    target.rlCode = null;
    target.tvForgetPwd = null;

    // Each listener is an anonymous class that captures the activity, so removing it stops the
    // view from keeping the activity reachable.
    tvLoginCodeView.setOnClickListener(null);
    tvLoginCodeView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
