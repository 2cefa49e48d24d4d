/*
 * Hosts two child pages in a ViewPager, with two text tabs above it that act as a two-button
 * toggle. initData builds the child fragments in a fixed order, CommonCityFragment at index 0 and
 * MyFriendsFragment at index 1, and hands them to the pager adapter through the child fragment
 * manager. Tab styling and pager position are kept in step in both directions: a tab click
 * restyles the tabs and moves the pager, and a swipe restyles them through onPageSelected.
 */
package com.caldato.creditmanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.PostOrderFragmentAdapter;

import java.util.ArrayList;

/**
 * 访问订单主页
 */

public class PostOrderFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_go_post, ll_my_order;
    private CommonCityFragment commonCityFragment;
    private MyFriendsFragment myFriendsFragment;
    /**
     * List order sets the page positions; positions 0 and 1 here match the cases in onPageSelected
     * and onClick.
     */
    private ArrayList<BaseFragment> fragmentList;
    private ViewPager viewPager;
    private PostOrderFragmentAdapter adapter;
    private TextView tv_common_city_post, tv_my_friends;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_order_fragment, container, false);
        tv_common_city_post = view.findViewById(R.id.tv_common_city_post);
        tv_my_friends = view.findViewById(R.id.tv_my_friends);
        viewPager = view.findViewById(R.id.viewPager);
        // The tabs and viewPager are bound before initData and setListener, because both of them
        // use these views.
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        fragmentList = new ArrayList<>();
        commonCityFragment = new CommonCityFragment();
        myFriendsFragment = new MyFriendsFragment();
        fragmentList.add(commonCityFragment);
        fragmentList.add(myFriendsFragment);
        // The adapter is only built while the fragment is attached to an activity; otherwise the
        // pager is left without pages.
        if (getActivity() != null) {
            adapter = new PostOrderFragmentAdapter(fragmentList, getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // A limit of 1 keeps one page on each side of the current one alive, so with only two
            // pages neither child is torn down when switching.
            viewPager.setOffscreenPageLimit(1);
        }
    }

    @Override
    public void setListener() {
        if (ll_my_order != null) {
            ll_my_order.setOnClickListener(this);
        }
        if (ll_go_post != null) {
            ll_go_post.setOnClickListener(this);
        }
        // Both tabs share this fragment's onClick, which tells them apart by view id.
        tv_common_city_post.setOnClickListener(this);
        tv_my_friends.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, matching the two fragments added in initData.
                switch (position) {
                    case 0:
                        selectCommonCityPost();
                        break;
                    case 1:
                        selectMyFriends();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_common_city_post:
                // The tabs are styled here as well as by moving the pager, because onPageSelected
                // fires only when the position actually changes.
                selectCommonCityPost();
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_my_friends:
                selectMyFriends();
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 选择交友
     */
    private void selectMyFriends() {
        // The selected tab gets white text on the blue right-hand background; the other tab gets
        // theme-blue text on the white left-hand background, mirroring selectCommonCityPost.
        tv_my_friends.setTextColor(Color.WHITE);
        tv_my_friends.setBackgroundResource(R.drawable.radio_group_blue_right_bg);
        // The theme-blue color comes from the activity's resources, so it is skipped when
        // detached; the background is still set either way.
        if (getActivity() != null) {
            tv_common_city_post.setTextColor(getActivity().getResources().getColor(R.color.application_theme_blue));
        }
        tv_common_city_post.setBackgroundResource(R.drawable.radio_group_white_left_bg);
    }

    /**
     * 选择同城去帖
     */
    private void selectCommonCityPost() {
        tv_common_city_post.setTextColor(Color.WHITE);
        tv_common_city_post.setBackgroundResource(R.drawable.radio_group_blue_left_bg);
        if (getActivity() != null) {
            tv_my_friends.setTextColor(getActivity().getResources().getColor(R.color.application_theme_blue));
        }
        tv_my_friends.setBackgroundResource(R.drawable.radio_group_white_right_bg);
    }
}
