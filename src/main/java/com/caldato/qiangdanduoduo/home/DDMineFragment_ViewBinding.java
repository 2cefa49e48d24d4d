/*
 * Wires DDMineFragment to its inflated layout. The constructor looks up each bound view by id and
 * stores it in the fragment's fields. It then attaches a debounced click listener to thirteen
 * container views, and every one of them forwards to onViewClicked. The containers are kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears all of it
 * once; a second call throws IllegalStateException.
 */
package com.caldato.qiangdanduoduo.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldato.creditmanager.view.CircleImageView;
import com.caldato.haoqidai.R;

public class DDMineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it to detect a repeated call.
     */
    private DDMineFragment target;

    /**
     * These container references exist only so unbind can remove each listener; the fragment holds
     * no field for them.
     */
    private View llUserView;
    private View llUserAccountPackageView;
    private View llUserAccountPointView;
    private View llUserAccountMoneyView;
    private View llVipView;
    private View llOrderView;
    private View llCertifyView;
    private View llPayView;
    private View llInviteView;
    private View llQuestionView;
    private View llConnectView;
    private View llWorkView;
    private View llSettingView;

    /**
     * Must run on the UI thread, since it reads views and sets listeners on them.
     */
    @UiThread
    public DDMineFragment_ViewBinding(final DDMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The field name goes into the message, so a layout mismatch fails at bind
        // time rather than on first use.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
        target.tvUserAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_account_money, "field 'tvUserAccountMoney'", TextView.class);
        target.tvUserAccountPackage = Utils.findRequiredViewAsType(source, R.id.tv_user_account_package, "field 'tvUserAccountPackage'", TextView.class);
        target.tvUserAccountPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_account_point, "field 'tvUserAccountPoint'", TextView.class);
        target.tvVipDetail = Utils.findRequiredViewAsType(source, R.id.tv_vip_detail, "field 'tvVipDetail'", TextView.class);
        target.tvVipNext = Utils.findRequiredViewAsType(source, R.id.tv_vip_next, "field 'tvVipNext'", TextView.class);
        target.llToolTop = Utils.findRequiredViewAsType(source, R.id.ll_tool_top, "field 'llToolTop'", LinearLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // The local view is reused for each clickable container in turn. Every listener passes the
        // clicked view on, and onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
        llUserView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so
        // one quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_account_package, "method 'onViewClicked'");
        llUserAccountPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_account_point, "method 'onViewClicked'");
        llUserAccountPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_account_money, "method 'onViewClicked'");
        llUserAccountMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_certify, "method 'onViewClicked'");
        llCertifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
        llPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
        llInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
        llQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_connect, "method 'onViewClicked'");
        llConnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work, "method 'onViewClicked'");
        llWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        llSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before anything else makes a second
        // unbind fail at once instead of clearing fields twice.
        DDMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment keeps no views after its view is
        // destroyed.
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserCompany = null;
        target.tvUserAccountMoney = null;
        target.tvUserAccountPackage = null;
        target.tvUserAccountPoint = null;
        target.tvVipDetail = null;
        target.tvVipNext = null;
        target.llToolTop = null;
        target.srlRefresh = null;

        // Each listener holds a reference to the fragment, so every container loses its listener
        // before this object drops its reference to the container.
        llUserView.setOnClickListener(null);
        llUserView = null;
        llUserAccountPackageView.setOnClickListener(null);
        llUserAccountPackageView = null;
        llUserAccountPointView.setOnClickListener(null);
        llUserAccountPointView = null;
        llUserAccountMoneyView.setOnClickListener(null);
        llUserAccountMoneyView = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llCertifyView.setOnClickListener(null);
        llCertifyView = null;
        llPayView.setOnClickListener(null);
        llPayView = null;
        llInviteView.setOnClickListener(null);
        llInviteView = null;
        llQuestionView.setOnClickListener(null);
        llQuestionView = null;
        llConnectView.setOnClickListener(null);
        llConnectView = null;
        llWorkView.setOnClickListener(null);
        llWorkView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
    }
}
