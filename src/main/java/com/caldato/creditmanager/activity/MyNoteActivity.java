/*
 * Shows the signed-in user's avatar and name above two tabs, one for the user's circle posts and
 * one for their comments, with each tab title carrying a count fetched from the server. onCreate
 * runs initView, initData and setListener in that order: initView builds the fragment list, and
 * initData sends the count request whose response finally sets the pager adapter. postCount and
 * commentCount keep the last counts, and the EventBus handlers change commentCount, rebuild the
 * adapter with new titles and switch to the comments tab.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.ProductDescCirclePagerAdapter;
import com.caldato.creditmanager.bean.NoteAndDiscussCountBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.CommonEvent;
import com.caldato.creditmanager.event.DeleteDiscussEvent;
import com.caldato.creditmanager.event.DeleteNoteEvent;
import com.caldato.creditmanager.fragment.MyCircleNoteFragment;
import com.caldato.creditmanager.fragment.MyNoteDiscussFragment;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.GlideCircleTransform;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNoteActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private ImageView iv_user_logo;
    private TextView tv_nick_name;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * One request helper serves this screen; its listener is set in getNoteAndDiscussCount.
     */
    private RequestInter inter = new RequestInter(this);
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private AVLoadingIndicatorView av_loading;
    private int postCount;
    private int commentCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_note);

        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        iv_user_logo = (ImageView) findViewById(R.id.iv_user_logo);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);

        mTvTitle.setText("我的帖子");
        mTvMore.setVisibility(View.GONE);

        // The tabs are linked to the pager before any adapter exists, so they take their titles
        // from the adapter that parseInterData or the event handlers set later.
        tabLayout.setupWithViewPager(viewPager);
        // The TabLayout's first child holds the tab views, so setting dividers on it draws a
        // vertical line between the two tabs, inset 10dp top and bottom.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_vertical_divider));
        linearLayout.setDividerPadding(DensityUtils.dp2px(this, 10));

        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        mFragments = new ArrayList<>();
        mFragments.add(new MyCircleNoteFragment());
        mFragments.add(new MyNoteDiscussFragment());

        // With only two pages, a limit of 2 keeps both fragments alive while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {

        if(!TextUtils.isEmpty(UserInfo.headImageUrl)){
            // The stored avatar path is relative and is prefixed with the common server part, then
            // cropped to a circle.
            Glide.with(this).load(Constants.XINDAIKE_COMMON_PART + UserInfo.headImageUrl)
                    .transform(new GlideCircleTransform(this)).into(iv_user_logo);

        }

        if(!TextUtils.isEmpty(UserInfo.name)){
            tv_nick_name.setText(UserInfo.name);
        }

        getNoteAndDiscussCount();
    }

    private void getNoteAndDiscussCount() {
        String url = Constants.XINDAIKE_COMMUNITY + "getPostCommentCountMyself";
        inter.getData(url,false,null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }
            @Override
            public void parseData(String resopnseData) {
                parseInterData(resopnseData);
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void parseErrorData(String responseData) {
                av_loading.setVisibility(View.GONE);

            }
        });
    }

    private void parseInterData(String response) {
        Gson gson = new Gson();
        // The data object is read before the success flag is checked, and the counts are used only
        // when it is true.
        NoteAndDiscussCountBean bean = gson.fromJson(response, NoteAndDiscussCountBean.class);
        boolean isSuccess = bean.isSuccess();
        NoteAndDiscussCountBean.DataBean data = bean.getData();
        if(isSuccess){
           postCount = data.getPostCount();
           commentCount = data.getCommentCount();

           // For example, postCount 3 and commentCount 5 give the titles "我的圈贴3" and "我的评论5".
           mTitles = new String[]{"我的圈贴" + postCount,"我的评论" + commentCount};
           viewPager.setAdapter(new ProductDescCirclePagerAdapter(getSupportFragmentManager(),mFragments,mTitles));

        }else{
            // On a failed result the titles carry no counts, but the pager still gets an adapter.
            // If parseErrorData runs instead, only the indicator is hidden.
            mTitles = new String[]{"我的圈贴","我的评论"};
            viewPager.setAdapter(new ProductDescCirclePagerAdapter(getSupportFragmentManager(),mFragments,mTitles));
        }


    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteNote(DeleteNoteEvent event){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDiscuss(DeleteDiscussEvent event){
        if(event != null){
            // The prefix decrement updates the stored count before it goes into the title, so 5
            // comments show as "我的评论4".
            mTitles = new String[]{"我的圈贴" + postCount,"我的评论" + --commentCount};
            viewPager.setAdapter(new ProductDescCirclePagerAdapter(getSupportFragmentManager(),mFragments,mTitles));
            // A fresh adapter starts the pager on the first page, so the comments tab is selected
            // again after the rebuild.
            viewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDiscuss(CommonEvent event){
        if(event != null){
            // Only events whose message code is R.id.ll_discuss change the count; every other code
            // is ignored.
            switch (event.msg.what){
                case R.id.ll_discuss:
                    // The prefix increment makes 5 comments show as "我的评论6" and keeps the stored
                    // count in step.
                    mTitles = new String[]{"我的圈贴" + postCount,"我的评论" + ++commentCount};
                    viewPager.setAdapter(new ProductDescCirclePagerAdapter(getSupportFragmentManager(),mFragments,mTitles));
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }



}
