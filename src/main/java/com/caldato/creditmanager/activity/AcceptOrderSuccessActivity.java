/*
 * Confirms that an order was accepted and links to that order's details. initData copies
 * transferAcceptId and largeCreditTransferId from the launching intent, and the order button
 * forwards them under the same keys to MyBuyOrderDetailsActivity. initData runs in onCreate before
 * any click can happen, so the ids are set by the time they are forwarded.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;

public class AcceptOrderSuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private Button btn_order;
    /**
     * These stay null if the launching intent lacks the extras, and they are forwarded unchanged.
     */
    private String transferAcceptId;
    private String largeCreditTransferId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_order_success);
        initView();
        initData();
        setListener();
    }


    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        btn_order = (Button) findViewById(R.id.btn_order);
        mTvTitle.setText("接单成功");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        transferAcceptId = intent.getStringExtra("transferAcceptId");
        largeCreditTransferId = intent.getStringExtra("largeCreditTransferId");
    }

    @Override
    public void setListener() {

        mIvBack.setOnClickListener(this);
        btn_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_order:
                Intent intent = new Intent(this,MyBuyOrderDetailsActivity.class);
                intent.putExtra("transferAcceptId",transferAcceptId);
                intent.putExtra("largeCreditTransferId",largeCreditTransferId);
                startActivity(intent);
                // Finishing after starting the details screen takes this confirmation off the back
                // stack, so pressing back does not return to it.
                finish();
                break;


            default:
                break;
        }
    }
}
