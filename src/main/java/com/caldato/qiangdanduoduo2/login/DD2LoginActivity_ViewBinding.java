/*
 * Connects DD2LoginActivity's twelve view fields to its layout and sends clicks on four of them
 * (get-code, change-login-type, login and WeChat login) to one onViewClicked. Each clickable view
 * is also stored in its own field, so that unbind can detach its debounced listener after nulling
 * every activity field.
 */
package com.caldato.qiangdanduoduo2.login;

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

public class DD2LoginActivity_ViewBinding implements Unbinder {
  private DD2LoginActivity target;

  /**
   * The four view fields hold only the views with click listeners, since unbind needs them to
   * detach those listeners.
   */
  private View tvGetCodeView;

  private View tvChangeLoginTypeView;

  private View tvLoginBtnView;

  private View tvWeChatLoginView;

  @UiThread
  public DD2LoginActivity_ViewBinding(DD2LoginActivity target) {
    // The root is the decor view, so this constructor works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DD2LoginActivity_ViewBinding(final DD2LoginActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup searches under source by id and casts to the field's declared type; the two
    // layout containers are RelativeLayouts.
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'evPhone'", EditText.class);
    target.evPassword = Utils.findRequiredViewAsType(source, R.id.ev_password, "field 'evPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
    // Where a view is both a field and a click target, it is looked up once and stored in both
    // places.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    // tvForgetPwd is bound as a field only; no click listener is attached here, so any click
    // handling for it is set up by the activity itself.
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    // The change-login-type view routes to the same onViewClicked, so that method must tell the
    // views apart by their id.
    view = Utils.findRequiredView(source, R.id.tv_change_login_type, "field 'tvChangeLoginType' and method 'onViewClicked'");
    target.tvChangeLoginType = Utils.castView(view, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
    tvChangeLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WeChat login view is the fourth and last click target sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_login, "field 'tvWeChatLogin' and method 'onViewClicked'");
    target.tvWeChatLogin = Utils.castView(view, R.id.tv_we_chat_login, "field 'tvWeChatLogin'", TextView.class);
    tvWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DD2LoginActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evPhone = null;
    target.evPassword = null;
    target.rlPassword = null;
    target.evCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.tvForgetPwd = null;
    target.tvChangeLoginType = null;
    target.tvLoginBtn = null;
    target.tvWeChatLogin = null;
    target.tvLoginType = null;
    target.tvAgree = null;

    // All four listeners are removed and their views released, so no click can reach the activity
    // after unbinding.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvChangeLoginTypeView.setOnClickListener(null);
    tvChangeLoginTypeView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    tvWeChatLoginView.setOnClickListener(null);
    tvWeChatLoginView = null;
  }
}
