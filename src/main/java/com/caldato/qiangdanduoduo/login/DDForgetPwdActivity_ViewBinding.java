/*
 * Connects DDForgetPwdActivity to its layout by assigning each annotated field the view with the
 * matching id. It gives the get-code, submit and go-login views click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing those listeners.
 */
package com.caldato.qiangdanduoduo.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.haoqidai.R;

public class DDForgetPwdActivity_ViewBinding implements Unbinder {
    private DDForgetPwdActivity target;

    private View viewTvGetCode;
    private View viewTvLoginBtn;
    private View viewTvGoLogin;

    @UiThread
    public DDForgetPwdActivity_ViewBinding(DDForgetPwdActivity target) {
        // With no view given, the window's decor view is used as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DDForgetPwdActivity_ViewBinding(final DDForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain each of these views.
        target.llToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
        target.evPhone = Utils.findRequiredViewAsType(source, R.id.ev_phone, "field 'evPhone'", EditText.class);
        target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // DebouncingOnClickListener drops taps that come right after a previous one. This keeps a
        // double tap from sending two code or reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.evPassword = Utils.findRequiredViewAsType(source, R.id.ev_password, "field 'evPassword'", EditText.class);
        target.evPassword2 = Utils.findRequiredViewAsType(source, R.id.ev_password2, "field 'evPassword2'", EditText.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
        target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
        viewTvLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The go-login view has no field on the activity; only its click listener is kept here so
        // unbind can remove it.
        view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
        viewTvGoLogin = view;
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
        DDForgetPwdActivity target = this.target;
        // A second unbind throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llToolBar = null;
        target.evPhone = null;
        target.evCode = null;
        target.tvGetCode = null;
        target.evPassword = null;
        target.evPassword2 = null;
        target.tvAgree = null;
        target.tvLoginBtn = null;

        // Listeners are removed through the views stored here, because the activity fields were
        // already nulled above and the go-login view never had one.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvLoginBtn.setOnClickListener(null);
        viewTvLoginBtn = null;
        viewTvGoLogin.setOnClickListener(null);
        viewTvGoLogin = null;
    }
}
