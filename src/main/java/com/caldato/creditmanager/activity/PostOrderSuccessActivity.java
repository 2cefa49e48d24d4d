/*
 * Shows a confirmation screen after an order is posted. The back button closes the activity, while
 * the details button only shows a toast and opens nothing.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;

public class PostOrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView btn_go_order_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_order_success);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMore = findViewById(R.id.tv_more);
        btn_go_order_details = findViewById(R.id.btn_go_order_details);

        // The title is fixed in code, and the shared header's right-hand button is hidden because
        // this screen has no use for it.
        mTvTitle.setText("甩单成功");
        mTvMore.setVisibility(View.GONE);
    }

    /**
     * Left empty because the screen shows only static content and has nothing to load.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_go_order_details.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_order_details:
                Toast.makeText(this, "查看订单详情", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
