/*
 * Change-phone entry page: it shows the current number from UserInfo.phone and sends the user on
 * to SecurityConfirmActivity. The page stays open underneath and closes itself when a
 * LoginSuccessEvent is delivered to it.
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
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换手机号
 */

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;//标题栏返回按钮
    private TextView mTvTitle;//标题栏标题文字
    private TextView mTvMore;//标题栏更多按钮
    private Button btn_change_phone;
    private TextView tv_phone_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        mTvMore = findViewById(R.id.tv_more);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        btn_change_phone = findViewById(R.id.btn_change_phone);
        mTvTitle.setText("更换手机号");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // A null or empty number leaves the text view showing whatever the layout sets.
        if (!TextUtils.isEmpty(UserInfo.phone)) {
            tv_phone_num.setText(UserInfo.phone);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_change_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_change_phone:
                // This page is not finished here; registerSuccess closes it later.
                startActivity(new Intent(ChangePhoneActivity.this, SecurityConfirmActivity.class));//跳转到安全确认页面
                break;
        }
    }

    // 登录成功后关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent event) {
        // The subscription is delivered on the main thread, so finish runs there; any non-null
        // event closes the page.
        if (null != event) {
            finish();
        }
    }
}
