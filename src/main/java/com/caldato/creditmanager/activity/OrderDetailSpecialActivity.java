package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;

/**
 * Opened from the order list's empty view, which users who are not verified credit managers see:
 * order details open only after verification, and the button leads there (the login screen
 * first for a user who is not logged in).
 */
public class OrderDetailSpecialActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private Button btn_identify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_special);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        btn_identify = findViewById(R.id.btn_identify);
        mTvTitle.setText("订单详情");
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        // This screen shows no order. Its only action is the verification button.
        btn_identify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_identify:
                // A null or empty token counts as not logged in.
                if (TextUtils.isEmpty(UserInfo.token)) {
                    ParseActivity.toLogin(this);
                } else {
                    // Shows the step the user's verification state calls for; a verified user
                    // gets the verification overview.
                    ParseActivity.openActivityNeedIdentify(this, IdentifyManagerOverActivity.class);
                }
                break;
        }
    }
}
