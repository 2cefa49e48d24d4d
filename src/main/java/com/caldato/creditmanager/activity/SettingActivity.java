/*
 * Settings screen whose entries depend on whether UserInfo.token is non-empty. onCreate binds the
 * views, sets the login button label and the password entry's visibility from that token, and
 * registers this activity as the one click listener for every entry. onClick routes by view id.
 * Account-bound entries open their screen when a token exists and otherwise go to login through
 * ParseActivity.toLogin. Logging out goes through a confirmation dialog, and a LoginSuccessEvent
 * delivered on the main thread also closes the screen.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.view.CommonDialog;
import com.caldato.creditmanager.view.SuperTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private SuperTextView tv_change_phone;
    private SuperTextView tv_service_manager;
    private SuperTextView tv_password_manager;
    private Button btn_login;
    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private SuperTextView tv_about_we;
    private LinearLayout activity_play_record;
    private SuperTextView tv_test;
    /**
     * Tap counter for the hidden test entry. It starts at 0 for each new instance and is never
     * reset, so the reveal needs eleven taps within one visit to this screen.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Order matters: initData and setListener dereference the views that initView looks up, so
        // calling them first would throw a NullPointerException.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_change_phone = (SuperTextView) findViewById(R.id.tv_change_phone);
        tv_service_manager = (SuperTextView) findViewById(R.id.tv_service_manager);
        tv_password_manager = (SuperTextView) findViewById(R.id.tv_password_manager);
        tv_about_we = (SuperTextView) findViewById(R.id.tv_about_we);
        tv_test = (SuperTextView) findViewById(R.id.tv_test);
        // These two entries get their listener here instead of in setListener, but their taps
        // still reach the shared onClick through their view ids.
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_user_agent).setOnClickListener(this);
        btn_login = (Button) findViewById(R.id.btn_login);
        activity_play_record = (LinearLayout) findViewById(R.id.activity_play_record);
        mTvTitle.setText("设置");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The token is read only once, at creation, to choose the button label and whether the
        // password entry is shown. TextUtils.isEmpty treats both null and "" as logged out.
        if (!TextUtils.isEmpty(UserInfo.token)) {
            btn_login.setText("退出登录");
            tv_password_manager.setVisibility(View.VISIBLE);
        } else {
            btn_login.setText("立即登录");
            tv_password_manager.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        tv_change_phone.setOnClickListener(this);
        tv_service_manager.setOnClickListener(this);
        tv_password_manager.setOnClickListener(this);
        tv_about_we.setOnClickListener(this);
        tv_test.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        activity_play_record.setOnClickListener(this);
        findViewById(R.id.tv_delete_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_change_phone:
                // Each account-bound entry re-checks the token at tap time rather than trusting
                // the label chosen in initData, so a cleared token routes to login instead of the
                // target screen.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(this, ChangePhoneActivity.class));
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            case R.id.tv_service_manager:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(this, PushManagerActivity.class));
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            case R.id.tv_password_manager:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(this, ResetPasswordActivity.class));
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            case R.id.tv_about_we:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.tv_test:
                startActivity(new Intent(this, TestActivity.class));
                break;
            case R.id.btn_login:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    // A new dialog is built on every tap. It is shown only when a token exists;
                    // otherwise the same button leads to login.
                    CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.setTittle("提示");
                    commonDialog.setContent("确定要退出登录吗？");
                    commonDialog.setOnOkListener(new CommonDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            // The login state is cleared first, then the separate WeChat login
                            // data, and the screen closes last so that both clear-outs run while
                            // the activity is still alive.
                            LoginUtils.outOfLogin(SettingActivity.this);
                            cleanWeChatLoginInfo();
                            finish();
                        }
                    });
                    // A dialog shown from an activity that is already finishing has no valid
                    // window to attach to, so showing is skipped in that case.
                    if (!isFinishing()) {
                        commonDialog.show();
                    }
                } else {
                    ParseActivity.toLogin(this);
                }

                break;
            case R.id.tv_privacy:
                ParseActivity.toWebActivity(this, Helper.getPrivacyPolicyUrl(mContext));
                break;
            case R.id.tv_user_agent:
                ParseActivity.toWebActivity(this, Helper.getUserAgreement(mContext));
                break;
            case R.id.activity_play_record://点击超过10次时，显示隐藏的测试入口
                // Example: taps 1 to 10 raise count to 10 with no effect; tap 11 makes count 11,
                // which is greater than 10, so the test entry appears. Any later tap sets the same
                // visibility again.
                count = count + 1;
                if (count > 10) {
                    tv_test.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_delete_account:
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(this, DeleteAccountActivity.class));
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 登录成功后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent event) {
        // Any non-null event is enough to close the screen; the event's contents are not read.
        if (event != null) {
            finish();
        }
    }
}
