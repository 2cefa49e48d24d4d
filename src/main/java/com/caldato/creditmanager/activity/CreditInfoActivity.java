/*
 * Shows credit news in tabs, one pager fragment per news category returned by the server plus an
 * added "all" category. initData reads an optional category id and name from the launching intent
 * and requests the category list; parseTypeData then builds the fragments and adapter, links the
 * TabLayout to the ViewPager and moves to the tab that matches the intent. The back control
 * finishes the screen and the search icon opens CreditInfoSearchActivity. reflex changes tab
 * spacing by reaching into TabLayout's internal views through reflection.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.CreditInfoPagerAdapter;
import com.caldato.creditmanager.bean.InfoTypeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.fragment.InfoPagerFragment;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CreditInfoActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private ImageView iv_more;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CreditInfoPagerAdapter viewPagerAdapter;
    /**
     * Fragments in tab order, index i matching category i; parseTypeData fills it and the adapter
     * reads it.
     */
    private ArrayList<InfoPagerFragment>mViewPagerFragments = new ArrayList<>();

    /**
     * Category id and name from the intent, used only to choose the first tab shown; either may be
     * null.
     */
    private String newsPropertyId;
    private String newsPropertyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_info);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        //初始化Title
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        iv_more = (ImageView) findViewById(R.id.iv_more);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        mTvTitle.setText("信贷资讯");
        mTvMore.setVisibility(View.GONE);
        // The right-hand text slot is swapped for a search icon, which onClick handles.
        iv_more.setVisibility(View.VISIBLE);
        iv_more.setImageResource(R.drawable.icon_info_find);
    }

    @Override
    public void initData() {
        //获取数据-获取Tab对应的ID
        Intent intent = getIntent();
        newsPropertyId = intent.getStringExtra("newsPropertyId");
        newsPropertyName = intent.getStringExtra("newsPropertyName");
        KLog.e("newsPropertyId---" + newsPropertyId);
        KLog.e("newsPropertyName---"+newsPropertyName);
        //请求资讯分类列表
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_NEWS + "getNewsPropertys";
        // The category list is requested with no parameter map.
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String resultJson) {
                KLog.e(resultJson);
                parseTypeData(resultJson);
            }

            @Override
            public void parseErrorData(String errorJson) {
                KLog.e(errorJson);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Gson maps the reply onto InfoTypeBean, and the categories sit in data.data. A made-up "all"
     * entry with id "-1" is appended, so it is always the last tab. If the list is null, no
     * adapter is set and the pager stays empty.
     */
    private void parseTypeData(String resultJson) {
        Gson gson = new Gson();
        InfoTypeBean typeBean = gson.fromJson(resultJson, InfoTypeBean.class);
        List<InfoTypeBean.DataBeanX.DataBean> dataTypeList = typeBean.getData().getData();
        InfoTypeBean.DataBeanX.DataBean dataBean = new InfoTypeBean.DataBeanX.DataBean();
        dataBean.setName("全部");
        dataBean.setId("-1");
        if (dataTypeList != null) dataTypeList.add(dataBean);
        if (dataTypeList!=null&&dataTypeList.size()>0){
            int pageIndex = 0;
            for (int i = 0; i < dataTypeList.size(); i++) {
                // The list starts empty and grows by one each pass, so on the first parse every
                // category gets a fragment. A later parse with the same category count adds none
                // and reuses the existing fragments.
                if (mViewPagerFragments.size() != dataTypeList.size()){
                    mViewPagerFragments.add(InfoPagerFragment.newInstance(dataTypeList.get(i).getId()));
                }
                String id = dataTypeList.get(i).getId();
                String name = dataTypeList.get(i).getName();
                // && binds tighter than ||, so either a non-empty matching id or a non-empty
                // matching name selects the tab, and a later match replaces an earlier one.
                // Example: categories with ids 3 and 5 plus "all" at index 2, and intent id "5",
                // give pageIndex 1; with no match the pager stays on 0.
                if (!TextUtils.isEmpty(newsPropertyId)&& id.equals(newsPropertyId) ||!TextUtils.isEmpty(name)&& name.equals(newsPropertyName)) {
                    pageIndex = i;
                }
            }
            viewPagerAdapter = new CreditInfoPagerAdapter(getSupportFragmentManager());
            // Titles and fragments come from the same ordered list, so each tab label lines up
            // with its page. setupWithViewPager builds the tabs from the adapter's page titles, so
            // it must come after setAdapter.
            viewPagerAdapter.setTitles(dataTypeList);
            viewPagerAdapter.setFragments(mViewPagerFragments);
            viewPager.setAdapter(viewPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            //更改Type对应子类页面
            viewPager.setCurrentItem(pageIndex);
        }

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        iv_more.setOnClickListener(this);
    }

    //设置Tab条目之间的左右间距
    public void reflex(final TabLayout tabLayout) {
        // post defers the work until after layout, so the tab views exist and usually have real
        // widths. Each tab loses its padding and is sized to its text plus 10dp on each side.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // The first child of the TabLayout is taken to be the strip that holds the tab
                    // views.
                    int dp10 = DensityUtils.dp2px(tabLayout.getContext(), 10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // Before the first layout the width can still be 0. measure(0, 0) uses an
                        // UNSPECIFIED spec, so the text is measured at its natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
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

    @Override
    public void onClick(View view) {
        // Ids other than the back control and the search icon are ignored.
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, CreditInfoSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

}
