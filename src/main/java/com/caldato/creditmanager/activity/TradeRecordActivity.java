/*
 * Shows trade records on two swipeable pages, recharge records at index 0 and pay records at index
 * 1, with a two-button RadioGroup kept in step with the pager. onCreate binds the views, registers
 * the listeners and then builds the pages. Checking a radio button moves the pager to that index.
 * Selecting a page, by swipe or by the radio listener, checks the matching button and swaps both
 * buttons' background drawables. The back row finishes the activity.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.TradeRecordAdapter;
import com.caldato.creditmanager.fragment.PayRechargeFragment;
import com.caldato.creditmanager.fragment.RechargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：交易记录
 */

public class TradeRecordActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ViewPager vp_record;
    private RadioGroup rg_recharge;
    private RadioButton rb_recharge_record;
    private RadioButton rb_pay_record;

    private RechargeRecordFragment rechargeRecordFragment;
    private PayRechargeFragment payRechargeFragment;
    private List<Fragment> fragmentList;
    private TradeRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_record);
        initView();
        initData();
        setListener();

        // Runs after initView, so vp_record is already bound when the adapter is attached.
        processFragment();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        rg_recharge = (RadioGroup) findViewById(R.id.rg_recharge);
        rb_recharge_record = (RadioButton) findViewById(R.id.rb_recharge_record);
        rb_pay_record = (RadioButton) findViewById(R.id.rb_pay_record);
        vp_record = (ViewPager) findViewById(R.id.vp_record);
        mTvTitle.setText("交易记录");
        mTvMore.setVisibility(View.GONE);
    }

    /**
     * The order of fragmentList sets the page index: the recharge fragment is page 0 and the pay
     * fragment is page 1. Both switch statements in setListener depend on this order.
     */
    private void processFragment() {
        fragmentList = new ArrayList<Fragment>();
        rechargeRecordFragment = new RechargeRecordFragment();
        payRechargeFragment = new PayRechargeFragment();
        fragmentList.add(rechargeRecordFragment);
        fragmentList.add(payRechargeFragment);
        adapter = new TradeRecordAdapter(this, fragmentList, getSupportFragmentManager());
        vp_record.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments attached, so swiping back and
        // forth does not destroy and rebuild either page.
        vp_record.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);

        //Radiogroup选择事件
        rg_recharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids move the pager; any other id is ignored.
                switch (checkedId) {
                    case R.id.rb_recharge_record:
                        vp_record.setCurrentItem(0);
                        break;
                    case R.id.rb_pay_record:
                        vp_record.setCurrentItem(1);
                        break;
                }
            }
        });
        //VIewpager滑动切换事件
        vp_record.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The radio listener's setCurrentItem also lands here. Checking the button that is
                // already checked fires no new checked-change event. When a swipe checks the other
                // button, the radio listener asks for the page that is already shown, so the two
                // listeners do not keep triggering each other.
                switch (position) {
                    case 0:
                        rb_recharge_record.setChecked(true);
                        rb_pay_record.setChecked(false);
                        rb_recharge_record.setBackgroundResource(R.drawable.recharge_record_blue_left_bg);
                        rb_pay_record.setBackgroundResource(R.drawable.pay_record_whit_right_bg);
                        break;
                    case 1:
                        rb_recharge_record.setChecked(false);
                        rb_pay_record.setChecked(true);
                        rb_recharge_record.setBackgroundResource(R.drawable.pay_record_whit_left_bg);
                        rb_pay_record.setBackgroundResource(R.drawable.recharge_record_blue_right_bg);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
