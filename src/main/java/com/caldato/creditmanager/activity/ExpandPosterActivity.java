/*
 * Marketing-tool screen: it fetches all poster categories and builds one ExpandPagerFragment page
 * per category, each made from that category's id, inside a ViewPager linked to a TabLayout. The
 * header has a search icon that opens BillSearchActivity and a business-card entry that opens the
 * user's card or, without a login token, the login flow. The card entry and its companion view are
 * hidden when Helper.isCrediteconomy returns true. The pages and tab titles come from the same
 * category list, so tab i belongs to page i.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.ExpandPagerAdapter;
import com.caldato.creditmanager.bean.BillTypeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.ExpandPagerFragment;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 展业工具
 */

public class ExpandPosterActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ImageView iv_more;
    private RelativeLayout rl_card;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ExpandPagerAdapter viewPagerAdapter;
    /**
     * Holds one page per category in response order; it is filled only by the category response.
     */
    private ArrayList<ExpandPagerFragment> mViewPagerFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_poster);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        rl_card = (RelativeLayout) findViewById(R.id.rl_card);
        // The card row and rl_card_view are toggled together, both hidden when
        // Helper.isCrediteconomy returns true.
        rl_card.setVisibility(Helper.isCrediteconomy(this) ? View.GONE : View.VISIBLE);
        findViewById(R.id.rl_card_view).setVisibility(Helper.isCrediteconomy(this) ? View.GONE : View.VISIBLE);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mTvTitle.setText("展业工具");
        mTvMore.setVisibility(View.GONE);
        mTvMore.setVisibility(View.GONE);
        iv_more.setVisibility(View.VISIBLE);
        // The right-hand slot shows an icon instead of text; tapping it opens search.
        iv_more.setImageResource(R.drawable.icon_info_find);
    }

    @Override
    public void initData() {
        getBillType();
    }

    /**
     * 获取全部海报分类
     */
    private void getBillType() {
        RequestInter inter = new RequestInter(this);
        String postUrl = Constants.XINDAIKE_SHOW_BILL + "getAllShowBillProperty";
        inter.getData(postUrl, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String datas) {
                KLog.e(datas);
                parseTypeData(datas);
            }

            @Override
            public void parseErrorData(String datas) {

            }
        });
    }

    /**
     * 解析分类数据
     *
     * @param datas
     */
    private void parseTypeData(String datas) {
        // Parsed without a null or syntax check; a failed flag or an empty category list leaves
        // the pager without an adapter.
        BillTypeBean bean = new Gson().fromJson(datas, BillTypeBean.class);
        boolean success = bean.isSuccess();
        if (success) {
            BillTypeBean.DataBean dataBean = bean.getData();
            List<BillTypeBean.DataBean.ShowBillPropertyListBean> types = dataBean.getShowBillPropertyList();
            if (types != null && types.size() > 0) {
                for (int i = 0; i < types.size(); i++) {
                    // A fragment is added only while the list is shorter than the category count,
                    // so three categories give three pages, and a second response with the same
                    // count adds none.
                    if (mViewPagerFragments.size() != types.size()) {
                        mViewPagerFragments.add(ExpandPagerFragment.newInstance(types.get(i).getId()));
                    }
                }
                viewPagerAdapter = new ExpandPagerAdapter(getSupportFragmentManager());
                // Titles and fragments are given the same category order, keeping each tab label
                // matched to its page.
                viewPagerAdapter.setTitles(types);
                viewPagerAdapter.setFragments(mViewPagerFragments);
                viewPager.setAdapter(viewPagerAdapter);
                // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages are
                // still kept alive.
                viewPager.setOffscreenPageLimit(0);
                // Linking after the adapter is set lets the TabLayout build its tabs from the
                // adapter's page titles.
                tabLayout.setupWithViewPager(viewPager);// 将tab与 viewpage 绑定起来
            }
        }

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        rl_card.setOnClickListener(this);
        iv_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back://返回按钮
                finish();
                break;
            case R.id.rl_card://我的名片
                // An empty UserInfo.token is treated as logged out, which sends the user to login
                // instead of the card screen.
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent intent = new Intent(this, MyBusinessCardActivity.class);
                    startActivity(intent);
                } else {
                    ParseActivity.toLogin(this);
                }
                break;
            case R.id.iv_more://搜索
                startActivity(new Intent(this, BillSearchActivity.class));
                break;
        }
    }

    /**
     * Makes each tab's indicator as wide as its label and spaces the tabs 10dp apart. The
     * indicator follows the tab view's width, so the spacing is done with margins and the tab
     * padding is cleared.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip
                    LinearLayout mTabStrip = null;
                    // The first child of the TabLayout is taken to be the strip that holds the tab
                    // views.
                    mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //用反射取tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //线宽与文字宽度一致，所以测量mTextView的宽度
                        int width;
                        width = mTextView.getWidth();
                        // A text view not yet laid out reports width 0, so it is measured
                        // unconstrained (spec 0) to get its natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp  这里不使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab's width is set to the text width and the 10dp gap comes from
                        // both margins, e.g. a 60px label gives a 60px tab with 10dp on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
