/*
 * Shows a paged list of discount credit offers, requested with creditType "discount" from the
 * page-large-credit URL. The page counter listCurrentPage is shared by pull-to-refresh, which
 * resets it to 1, and by the adapter's load-more module, which increments it. Both paths call
 * getLoanTypeData, and its reply goes to parseListData, which replaces the rows on page 1 and
 * appends them on later pages. Theme, layout, row layout and row spacing all switch on
 * Helper.isQiangDDD2. When opened with the isAd extra set, the back button and the back key start
 * the home activity instead of just finishing.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.HomeLoanAdapter;
import com.caldato.creditmanager.bean.HomeLoanBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleMarketActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;
    private HomeLoanAdapter adapter;
    /**
     * 1-based page index sent as listCurrentPage. Page 1 means replace the adapter content, and
     * higher pages append.
     */
    private int listCurrentPage = 1;
    /**
     * Read from the launching intent in initData. It decides whether back returns to the home
     * activity or simply finishes.
     */
    private boolean isAd = false;
    private AVLoadingIndicatorView av_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the views inflated from the chosen layout pick
        // it up.
        setTheme(Helper.isQiangDDD2(this) ? R.style.AppTheme_DD2 : R.style.AppTheme);
        setContentView(Helper.isQiangDDD2(this) ? R.layout.activity_sale_market_dd2 : R.layout.activity_sale_market);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        mTvTitle.setText("折扣专区");
        mTvMore.setVisibility(View.GONE);
        // The refresh layout's own pull-up loading is switched off. Paging instead comes from the
        // adapter's load-more module, so only one component triggers the next page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listCurrentPage = 1;
                getLoanTypeData();
            }
        });
        adapter = new HomeLoanAdapter(Helper.isQiangDDD2(this) ? R.layout.home_loan_item_qddd2 : R.layout.home_loan_item, R.layout.home_loan_item_czd);
        // Load-more fires when the list is scrolled to within 5 items of its end, before the last
        // row is reached.
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request, so parseListData sees a value above 1 and
            // appends.
            listCurrentPage = listCurrentPage + 1;
            getLoanTypeData();
        });
        if (Helper.isQiangDDD2(this)) {
            // Spacing of 12 and 10 dimension units is added only for the isQiangDDD2 variant. The
            // other layout gets no decoration.
            recycler.addItemDecoration(new SpaceItemDecoration(false, 0, true, getResources().getDimension(R.dimen.space_12),
                    true, getResources().getDimension(R.dimen.space_12),
                    true, getResources().getDimension(R.dimen.space_10)));
        }
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        isAd = getIntent().getBooleanExtra("isAd", false);
        getLoanTypeData();
    }

    private void getLoanTypeData() {
        // When offline, a toast is shown and both refresh and load-more indicators are stopped so
        // the list does not stay in a loading state.
        if (NetUtils.isConnected(this)) {
            RequestInter inter = new RequestInter(this);
            String getPageLargeCredit = Constants.getPageLargeCredit(this);
            Map<String, String> map = new HashMap<>();
            map.put("regionCode", UserInfo.regionCodes);
            // canBuy is turned into text by concatenation, so a boolean or number is sent as its
            // string form.
            map.put("canBuy", UserInfo.canBuy + "");
            map.put("creditType", "discount");
            map.put("listCurrentPage", listCurrentPage + "");
            inter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void parseData(String result) {
                    KLog.e(result);
                    // Both refresh and load-more are finished whichever of them started the
                    // request, and the loading spinner is hidden before parsing.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    av_loading.setVisibility(View.GONE);
                    parseListData(result);
                }

                @Override
                public void startLoading() {

                }

                @Override
                public void parseErrorData(String result) {
                    KLog.e(result);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    av_loading.setVisibility(View.GONE);
                }
            });
            // Here the listener is installed before the request is issued.
            inter.getData(getPageLargeCredit, false, map);
        } else {
            Toast.makeText(SaleMarketActivity.this, "网络已断开连接，请检查网络连接", Toast.LENGTH_SHORT).show();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void parseListData(String result) {
        HomeLoanBean homeLoanBean = new Gson().fromJson(result, HomeLoanBean.class);
        if (homeLoanBean.isSuccess()) {
            HomeLoanBean.DataBean.PageDateBean pageDateBean = homeLoanBean.getData().getPageDate();
            List<MultiItemEntity> list = new ArrayList<>();
            // The rows are copied into a MultiItemEntity list because the adapter's setNewInstance
            // and addData take that element type.
            list.addAll(pageDateBean.getList());
            if (list.size() > 0) {
                recycler.setVisibility(View.VISIBLE);
                // Page 1 (first load or refresh) replaces all rows; later pages are appended to
                // the existing ones.
                if (listCurrentPage == 1) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
                if (listCurrentPage > 1) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                if (isAd) {
                    // The home activity is started without finishing this one.
                    startActivity(new Intent(this, Helper.getHomeActivity(this)));
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isAd) {
                    startActivity(new Intent(this, Helper.getHomeActivity(this)));
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
