/*
 * Shows one category of bills as a three-column poster grid, paged by page number for the property
 * id passed in through newInstance. Pull-to-refresh resets to page 1. Both the refresh layout's
 * pull-up and the adapter's load-more module advance the page and call the same request method.
 * The isLoading flag is raised before each request and cleared in either callback, so a load-more
 * attempt made while a request is in flight is dropped. A failed later page rolls the counter back
 * so that page is asked for again.
 */
package com.caldato.creditmanager.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.PosterAdapter;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandPagerFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recycler;
    private PosterAdapter adapter;
    private int listCurrentPage = 1;
    private SmartRefreshLayout refreshLayout;
    private List<BillPageBean.DataBean.PageDateBean.ListBean> banners = new ArrayList<>();
    /**
     * Argument key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String KEY = "extra";
    private String billTypeId;
    private RelativeLayout rl_loading;
    /**
     * Set by pull-to-refresh so that page 1 reloads keep the full-screen loading view hidden; the
     * first load shows it.
     */
    private boolean isRefresh = false;
    private boolean isLoading = false;

    /**
     * The id travels in the fragment arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static ExpandPagerFragment newInstance(String billTypeId) {
        Bundle args = new Bundle();
        args.putString(KEY, billTypeId);
        ExpandPagerFragment fragment = new ExpandPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            billTypeId = bundle.getString(KEY);
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expand_pager_item, container, false);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rl_loading = view.findViewById(R.id.rl_loading);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets a 7dp top gap, and cells in the second and third columns also
                // get a 10dp left gap. For example, position 4 gives 4 % 3 = 1 and gets the left
                // gap, while position 3 gives 0 and sits flush in the first column.
                outRect.top = DensityUtils.dip2px(getActivity(), 7);

                outRect.bottom = 0;
                if ((parent.getChildLayoutPosition(view)) % 3 != 0) {
                    outRect.left = DensityUtils.dip2px(getActivity(), 10);
                    outRect.right = DensityUtils.dip2px(getActivity(), 0);
                } else {
                    outRect.left = DensityUtils.dip2px(getActivity(), 0);
                    outRect.right = DensityUtils.dip2px(getActivity(), 0);

                }

            }
        });
        adapter = new PosterAdapter(R.layout.expand_poster_item);

        recycler.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 跳转到第一页
                listCurrentPage = 1;
                isRefresh = true;
                getPageSHowBill();
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A pull-up during a running request only closes the footer and leaves the page number
            // unchanged.
            if (isLoading) {
                refreshLayout.finishLoadMore();
                return;
            }
            listCurrentPage++;
            getPageSHowBill();
        });
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        listCurrentPage = 1;
        getPageSHowBill();
    }

    /**
     * 分页获取账单
     */
    private void getPageSHowBill() {
        // Cleared again in both callbacks; the load-more listeners check it so a second request is
        // not started while this one runs.
        isLoading = true;
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_SHOW_BILL + "getPageShowBill";
        Map<String, String> params = new HashMap<>();
        params.put("showBillPropertyId", billTypeId);
        params.put("listCurrentPage", "" + listCurrentPage);
        KLog.e("billTypeId---" + billTypeId);
        KLog.e("listCurrentPage---" + listCurrentPage);
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The full-screen loading view appears only for page 1 when the request did not
                // come from pull-to-refresh.
                if (listCurrentPage == 1 && !isRefresh) {
                    rl_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                isLoading = false;
                parseBillData(json);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void parseErrorData(String json) {
                isLoading = false;
                // Example: if page 3 fails, the counter drops to 2, so the next load-more asks for
                // page 3 again. A failed page 1 keeps its value.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    private void parseBillData(String json) {
        BillPageBean bean = new Gson().fromJson(json, BillPageBean.class);
        if (bean.isSuccess()) {
            BillPageBean.DataBean.PageDateBean pageDate = bean.getData().getPageDate();
            int listPageCount = pageDate.getExtra().getListPageCount();
            List<BillPageBean.DataBean.PageDateBean.ListBean> list = pageDate.getList();

            // Page 1 replaces the adapter data, and the adapter's load-more listener is attached
            // only when the server reports more than one page. Later pages are appended.
            if (listCurrentPage == 1) {
                adapter.setNewInstance(list);
                // 总页数大于1，说明有分页
                if (listPageCount > 1) {
                    // The next page is requested once the user scrolls within three items of the
                    // end.
                    adapter.getLoadMoreModule().setPreLoadNumber(3);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        if (isLoading) {
                            return;
                        }
                        listCurrentPage++;
                        getPageSHowBill();
                    });
                }
            } else {
                adapter.addData(list);
            }

            // 加载更多完成
            adapter.getLoadMoreModule().loadMoreComplete();
            // 如果是最后一页，加上最后的完成的view
            if (list == null || list.size() == 0) {
                // An empty page marks the end of the list in the load-more module.
                adapter.getLoadMoreModule().loadMoreEnd();
            }

        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
