/*
 * Static confirmation screen shown after an evaluation. It sets the title, hides the right-hand
 * text button and closes itself when the back area is tapped. It loads no data.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * 评价成功
 */

public class EvaluateSuccessActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;

    /**
     * Same creation order as the other screens: bind views, load data (nothing here), then attach
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_success);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        mTvTitle.setText("评价成功");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回按钮
                finish();
                break;
        }
    }
}
