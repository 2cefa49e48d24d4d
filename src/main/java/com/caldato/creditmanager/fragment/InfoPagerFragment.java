/*
 * Shows a paged list of news items for one category, fetched from a remote endpoint and drawn in a
 * RecyclerView. The category id is stored in the arguments by newInstance, read back in onCreate,
 * and the first request is sent from onCreateView. initData sends the category and current page
 * number, and its listener callbacks parse the JSON, hide the loading overlay and stop the refresh
 * indicators. Page 1 builds a fresh adapter while later pages append to it, so the shared
 * listCurrentPage counter decides which happens.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.CreditInfoAdapter;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoPagerFragment extends BaseFragment {

    private static final String KEY = "extra";
    private String typeId;
    private List<ExpandNoteBean> notes = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;
    private CreditInfoAdapter adapter;
    private RelativeLayout rl_loading;
    /**
     * Set on pull-to-refresh and never cleared, so after the first pull the full-screen overlay no
     * longer appears for page 1.
     */
    private boolean isRefresh = false;
    /**
     * One-based page index sent to the server; its value when a response arrives decides replace
     * versus append.
     */
    private int listCurrentPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString(KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_expand_pager_item, container, false);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        recycler = inflate.findViewById(R.id.recycler);
        rl_loading = inflate.findViewById(R.id.rl_loading);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Paging is driven by the adapter's load-more module set up in parseNoteData, so the
        // layout's own load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes parseNoteData build a new adapter, replacing old rows
                // instead of appending to them.
                listCurrentPage = 1;
                isRefresh = true;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage ++;
            initData();
        });
        initData();
        setListener();
        return inflate;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_NEWS + "getPageNews";
        Map<String, String> params = new HashMap<>();
        // "-1" stands for all categories, so the filter parameter is left out.
        if (!"-1".equals(typeId)) {
            params.put("newsPropertyId", typeId);
        }
        params.put("listCurrentPage", "" + listCurrentPage);
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The overlay is shown only for the first, non-refresh load of page 1, not for
                // later pages.
                if (listCurrentPage == 1 && !isRefresh)
                    rl_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseNoteData(result);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                rl_loading.setVisibility(View.GONE);
            }

            @Override
            public void parseErrorData(String error) {
                // Undoes the increment made by load-more so a retry asks for the same page; for
                // example, a failed page 3 sets the counter back to 2, and the next load-more
                // requests page 3 again.
                if (listCurrentPage > 1) {
                    listCurrentPage --;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                rl_loading.setVisibility(View.GONE);
            }
        });
    }

    private void parseNoteData(String result) {
        Gson gson = new Gson();
        // On success the page's items and the total page count are read from data.pageDate.
        ExpandNoteBean expandNoteBean = gson.fromJson(result, ExpandNoteBean.class);
        if (expandNoteBean.isSuccess()) {
            ExpandNoteBean.DataBean.PageDateBean pageDate = expandNoteBean.getData().getPageDate();
            int listPageCount = pageDate.getExtra().getListPageCount();
            List<ExpandNoteBean.DataBean.PageDateBean.ListBean> list = pageDate.getList();
            if (listCurrentPage == 1) {
                adapter = new CreditInfoAdapter(R.layout.expand_note_item, list, getActivity());
                // Load-more is wired only when the server reports more than one page; the preload
                // number of 3 lets the next page be requested before the user reaches the last
                // row.
                if (listPageCount > 1) {
                    adapter.getLoadMoreModule().setPreLoadNumber(3);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        listCurrentPage ++;
                        initData();
                    });
                }
                recycler.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
            adapter.getLoadMoreModule().loadMoreComplete();
            // An empty or null page marks the end of the list so the module stops requesting more.
            if (list == null || list.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Passes typeId through the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static InfoPagerFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY, typeId);
        InfoPagerFragment expandNoteFragment = new InfoPagerFragment();
        expandNoteFragment.setArguments(bundle);
        return expandNoteFragment;
    }
}
