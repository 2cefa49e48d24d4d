/*
 * Hosts a two-page ViewPager (common-city posts and friends) under a two-button segmented header,
 * with links to posting an order and to the user's own orders. Tapping a header button restyles
 * both buttons and moves the pager, while a swipe reaches onPageSelected and restyles them the
 * same way, so header and page stay in step on both paths. The isAd extra changes back handling:
 * both the back button and the hardware back key open the home activity instead of finishing.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.PostOrderFragmentAdapter;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.fragment.CommonCityFragment;
import com.caldato.creditmanager.fragment.MyFriendsFragment;
import com.caldato.creditmanager.utils.Helper;

import java.util.ArrayList;

public class PostOrderActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_back;
    private TextView tv_common_city_post;
    private TextView tv_my_friends;
    private TextView tv_my_order;

    private ViewPager viewPager;

    private ArrayList<BaseFragment> fragmentList;
    private PostOrderFragmentAdapter adapter;

    private CommonCityFragment commonCityFragment;
    private MyFriendsFragment myFriendsFragment;

    /**
     * Read once in initData from the launching intent's "isAd" extra; false when the extra is
     * absent.
     */
    private boolean isAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_order);
        initView();
        initData();
        setListener();
    }

    /**
     * Takes a View so it has the signature Android needs for a layout android:onClick handler;
     * opens IWantPostOrderActivity.
     */
    public void toShuaiDan(View view) {
        ParseActivity.toActivity(this, IWantPostOrderActivity.class);
    }

    @Override
    public void initView() {
        ll_back = findViewById(R.id.ll_back);
        tv_common_city_post = findViewById(R.id.tv_common_city_post);
        tv_my_friends = findViewById(R.id.tv_my_friends);
        tv_my_order = findViewById(R.id.tv_my_order);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        isAd = getIntent().getBooleanExtra("isAd", false);
        fragmentList = new ArrayList<>();
        commonCityFragment = new CommonCityFragment();
        myFriendsFragment = new MyFriendsFragment();
        // The order added here sets the page indexes: 0 is CommonCityFragment and 1 is
        // MyFriendsFragment, matching the switch in onPageSelected and the setCurrentItem calls in
        // onClick.
        fragmentList.add(commonCityFragment);
        fragmentList.add(myFriendsFragment);
        adapter = new PostOrderFragmentAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        //保留
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void setListener() {
        ll_back.setOnClickListener(this);
        tv_common_city_post.setOnClickListener(this);
        tv_my_friends.setOnClickListener(this);
        tv_my_order.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        //常驻城市
                        selectCommonCityPost();
                        break;
                    case 1:
                        //我的好友
                        selectMyFriends();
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
                // Opens home and returns without calling finish().
                if (isAd) {
                    startActivity(new Intent(this, Helper.getHomeActivity(this)));
                    return;
                }
                finish();
                break;
            case R.id.tv_common_city_post:
                selectCommonCityPost();
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_my_friends:
                selectMyFriends();
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_my_order:
                // Viewing your own orders needs a token; an empty or null token sends the user to
                // login instead.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    startActivity(new Intent(this, MyPostOrderActivity.class));
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
        }
    }

    /**
     * The chosen button gets white text on the blue background and the other is reset to
     * theme-blue text on white; selectCommonCityPost below mirrors this.
     */
    private void selectMyFriends() {
        tv_my_friends.setTextColor(0xFFFFFFFF);
        tv_my_friends.setBackgroundResource(R.drawable.radio_group_blue_right_bg);
        tv_common_city_post.setTextColor(getResources().getColor(R.color.application_theme_blue));
        tv_common_city_post.setBackgroundResource(R.drawable.radio_group_white_left_bg);
    }

    private void selectCommonCityPost() {
        tv_common_city_post.setTextColor(0xFFFFFFFF);
        tv_common_city_post.setBackgroundResource(R.drawable.radio_group_blue_left_bg);
        tv_my_friends.setTextColor(getResources().getColor(R.color.application_theme_blue));
        tv_my_friends.setBackgroundResource(R.drawable.radio_group_white_right_bg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed (returns true), following the same isAd rule as the ll_back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAd) {
                startActivity(new Intent(this, Helper.getHomeActivity(this)));
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
