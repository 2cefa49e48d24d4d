/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and pull-up loading.
 * The field listCurrentPage is the only paging state: refresh resets it to 1, pull-up increments
 * it, and initData sends it with each request. When a request fails past page 1, the counter is
 * stepped back. parseInterData turns the JSON into a RechargerRecordBean, builds a new
 * PayRecordAdapter for page 1, appends rows for later pages, and shows tv_empty when page 1 has no
 * rows.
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
import com.caldato.creditmanager.adapter.PayRecordAdapter;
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
 * 消费记录
 */

public class PayRechargeFragment extends BaseFragment {

    /**
     * Replaced on every initData call, so it holds only the helper for the most recent request.
     */
    private RequestInter inter;
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_empty;
    /**
     * Page number sent with each request; it is only lowered past page 1, so it stays at 1 or
     * above.
     */
    private int listCurrentPage = 1;
    private PayRecordAdapter adapter;

    @Override
    public void setListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so no parent layout parameters are applied to the root view
        // when it is created.
        View view = View.inflate(getActivity(), R.layout.pay_record_fragment_layout, null);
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
                // Resetting to 1 makes the response install a fresh adapter rather than add to the
                // old rows.
                listCurrentPage = 1;
                initData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; a failed or non-success response undoes it, for
            // example taking 2 back to 1 so that page 2 is asked for again.
            listCurrentPage++;
            initData();
        });
        // First load of page 1, made once recycler, refreshLayout and tv_empty are bound, since
        // the callbacks and the parser use them.
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getPageConsumeDealForConsumeAndRefund";
        inter = new RequestInter(getActivity());
        Map<String, String> params = new HashMap<>();
        // The page is sent as a string, such as "1" on the first load.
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
                // Both spinners are stopped whichever gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                // Undo the pull-up increment so the next pull-up requests the same page; page 1 is
                // never lowered.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 解析/获取数据
     */

    private void parseInterData(String json) {
        Gson gson = new Gson();
        // The nested data, page and list objects are read only once isSuccess is true.
        RechargerRecordBean recordBean = gson.fromJson(json, RechargerRecordBean.class);
        // On a non-success response the list and empty view keep their current state, and a
        // later page number steps back so it is requested again.
        if (recordBean.isSuccess()) {
            List<RechargerRecordBean.DataBean.PageDateBean.ListBean> mList = recordBean.getData().getPageDate().getList();
            // Null and empty lists both count as no rows for this page.
            if (mList != null && mList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
                // Page 1 replaces the list through a new adapter; later pages are appended to the
                // existing one.
                if (listCurrentPage == 1) {
                    adapter = new PayRecordAdapter(R.layout.pay_record_item_layout, mList, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(mList);
                    // After appending, the whole list is redrawn.
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (listCurrentPage > 1) {
                    if (getActivity() == null) {
                        return;
                    }
                } else {
                    // Only an empty first page shows tv_empty; the recycler itself is not hidden.
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (listCurrentPage > 1) {
            listCurrentPage--;
        }
    }
}
