/*
 * Shows the user's orders as two tabbed pages, the orders they posted and the orders they took,
 * each a fragment inside a ViewPager. onCreate calls initView, which also builds the pager, then
 * the empty initData, then setListener. The toolbar's back view closes the screen. The info icon
 * sends the user to login, to the credit manager info screen, or to a toast, depending on the
 * token and on the verification state kept in UserInfo.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.ProductDescCirclePagerAdapter;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.MyBuyOrderFragment;
import com.caldato.creditmanager.fragment.MyPostOrderFragment;
import com.caldato.creditmanager.utils.DensityUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 我的单
 */
public class MyPostOrderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ImageView iv_more;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post_order);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {

        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMore = findViewById(R.id.tv_more);
        iv_more = findViewById(R.id.iv_more);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        mTvTitle.setText("我的单");
        mTvMore.setVisibility(View.GONE);
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icon_credit_manager_info);

        // The tabs are linked before the pager has an adapter. TabLayout watches for adapter
        // changes, so the tabs fill in from the pager titles once setupViewPager sets the adapter.
        tabLayout.setupWithViewPager(viewPager);
        // The first child of TabLayout is its internal tab strip, which is a LinearLayout. The
        // cast depends on that layout, and the dividers are drawn only between tabs, with a 10dp
        // padding converted to pixels.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_vertical_divider));
        linearLayout.setDividerPadding(DensityUtils.dp2px(this, 10.0F));
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {

        mFragments = new ArrayList<>();
        mFragments.add(new MyPostOrderFragment());
        mFragments.add(new MyBuyOrderFragment());

        // The titles match mFragments by index: the posted-orders fragment comes first and the
        // bought-orders fragment second.
        String[] titles = {"我的甩单", "我的接单"};
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        ProductDescCirclePagerAdapter pagerAdapter = new ProductDescCirclePagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        iv_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_more:
                // An empty token means the user is not logged in, and the login screen opens
                // instead.
                if(!TextUtils.isEmpty(UserInfo.token)) {
                    // State "1" opens the info screen with from=myInfo, and "0" means the review
                    // is still pending. Any other value, including null, gets the not-yet-verified
                    // toast.
                    if("1".equals(UserInfo.userInformationStateId)){
                        Intent intent = new Intent(MyPostOrderActivity.this, CreditManagerInfoActivity.class);
                        intent.putExtra("from", "myInfo");
                        startActivity(intent);
                    }else if("0".equals(UserInfo.userInformationStateId)){//审核中
                        Toast.makeText(MyPostOrderActivity.this, "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(MyPostOrderActivity.this, "您的账户还未认证，请前往信贷经理认证", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    ParseActivity.toLogin(MyPostOrderActivity.this);
                }
                break;
            default:
                break;
        }
    }
}
