/*
 * Shows a paged list of records fetched from the getPageConsumeDealForRecharge endpoint, with
 * pull-to-refresh and pull-up loading, using the same paging scheme as PayRechargeFragment but
 * with RechargeRecordAdapter. listCurrentPage is reset to 1 by refresh, incremented by pull-up,
 * sent with each request from initData, and stepped back when a request fails past page 1.
 * parseInterData builds a new adapter for page 1 and appends rows for later pages. It shows
 * tv_empty for an empty first page and also for any non-success response.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.RechargeRecordAdapter;
import com.caldato.creditmanager.bean.RechargerRecordBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */

public class RechargeRecordFragment extends BaseFragment {

    private RequestInter inter;
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_empty;
    /**
     * Page number sent with each request; it starts at 1 and never drops below it.
     */
    private int listCurrentPage = 1;
    private RechargeRecordAdapter adapter;

    @Override
    public void setListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root view gets no layout parameters from a parent at
        // this point.
        View view = View.inflate(getActivity(), R.layout.recharge_record_fragment_layout, null);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), 0,
                DensityUtils.dp2px(getActivity(), 10), getResources().getColor(R.color.application_theme_bg_gray)));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the parser install a new adapter, discarding the rows already
                // shown.
                listCurrentPage = 1;
                initData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; a failure or non-success response steps it back, for
            // example 3 back to 2.
            listCurrentPage++;
            initData();
        });
        // Initial page-1 load, made after the views used by the callbacks and the parser are
        // bound.
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getPageConsumeDealForRecharge";
        inter = new RequestInter(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("listCurrentPage", listCurrentPage + "");
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseInterData(json);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                // Undo the pull-up increment so the same page is requested next time; page 1 stays
                // at 1.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                refreshLayout.finishLoadMore();
                // Both spinners are stopped regardless of which gesture started the request.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 解析/获取数据
     */

    private void parseInterData(String json) {
        Gson gson = new Gson();
        RechargerRecordBean recordBean = gson.fromJson(json, RechargerRecordBean.class);
        // Only a successful response reads the nested data, page and list objects.
        if (recordBean.isSuccess()) {
            List<RechargerRecordBean.DataBean.PageDateBean.ListBean> mList = recordBean.getData().getPageDate().getList();
            if (mList != null && mList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
                // Page 1 sets a new adapter; any later page appends its rows and redraws the whole
                // list.
                if (listCurrentPage == 1) {
                    adapter = new RechargeRecordAdapter(R.layout.recharge_record_item_layout, mList, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(mList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page changes nothing: the rows stay, and the page counter keeps
                // that page's number.
                if (listCurrentPage <= 1) {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Unlike an empty later page, a non-success response shows tv_empty on any page, while
            // the recycler and its rows are left as they were.
            tv_empty.setVisibility(View.VISIBLE);
            // Step back so the next pull-up asks for the failed page again.
            if (listCurrentPage > 1) {
                listCurrentPage--;
            }
        }
    }
}
