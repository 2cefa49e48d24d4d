/*
 * Shows a paged list of notices fetched from the server and lets the user mark all of them as
 * read. onCreate binds views, requests page one through initData, then attaches click listeners.
 * Pull-to-refresh resets listCurrentPage to 1 and load-more increments it, and both re-enter
 * initData, which sends the page number and hands the response to parseInterData. listCurrentPage
 * is the shared state that decides whether parseInterData replaces the rows or appends to them.
 * The read-all action uses a second request object; on success it reloads page one and posts a
 * ReadMsgEvent on the default EventBus.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.NoticeAdapter;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.NoticeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.ReadMsgEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 公告通知界面
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle, mTvMore;
    /**
     * Request object for the paged list; each initData call sends through it and then sets a fresh
     * listener on it.
     */
    private RequestInter inter = new RequestInter(this);
    /**
     * Kept apart from inter so the mark-all-read call and the list call each keep their own
     * listener.
     */
    private RequestInter interReadAll = new RequestInter(this);
    private AVLoadingIndicatorView av_loading;
    private NoticeAdapter adapter;
    private RecyclerView recycler;
    /**
     * One-based page index sent as listCurrentPage; 1 means replace the list, any higher value
     * means append.
     */
    private int listCurrentPage = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set only after the server confirms mark-all-read; from then on tv_more shows a toast instead
     * of repeating the request while this activity lives.
     */
    private boolean isReadAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        mTvMore = findViewById(R.id.tv_more);
        recycler = findViewById(R.id.recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        av_loading = findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10 dp gap between rows, converted to pixels for this screen and drawn in the gray
        // theme colour.
        recycler.addItemDecoration(new DividerItemDecoration(
                this, 0,
                DensityUtils.dp2px(this, 10), getResources().getColor(R.color.application_theme_bg_gray)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, so parseInterData builds a new adapter
                // rather than appending.
                listCurrentPage = 1;
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page; for example, after pages 1 and 2 have loaded this
            // sends 3.
            listCurrentPage = listCurrentPage + 1;
            initData();
        });

        mTvTitle.setText("公告通知");
        mTvMore.setText("一键已读");
    }

    @Override
    public void initData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getPageInfo";
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string parameter.
        map.put("listCurrentPage", listCurrentPage + "");
        inter.getData(url, false, map);
        // Both callbacks hide the loading indicator and end the refresh and load-more states, so
        // the header and footer stop spinning whether the call succeeds or fails.
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String interData) {
                av_loading.setVisibility(View.GONE);
                KLog.e(interData);
                parseInterData(interData);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String errorData) {
                KLog.e(errorData);
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void parseInterData(String interData) {
        // A response whose success flag is false leaves the current rows untouched.
        NoticeBean bean = new Gson().fromJson(interData, NoticeBean.class);
        if (bean.isSuccess()) {
            List<NoticeBean.DataBean.PageDateBean.ListBean> list = bean.getData().getPageDate().getList();
            // A null list is treated as empty, so page 1 with no notices still installs an adapter
            // that has no rows.
            if (list == null) {
                list = new ArrayList<>();
            }
            // Page 1 creates a new adapter, so rows from earlier pages are dropped; later pages
            // add to the existing adapter.
            if (listCurrentPage == 1) {
                adapter = new NoticeAdapter(R.layout.notice_item_layout, list, this);
                recycler.setAdapter(adapter);
            } else if (list.size() > 0) {
                adapter.addData(list);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page only shows the no-more-data toast, and the rows stay as they
                // were.
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_more:
                // The first tap sends the request; once isReadAll is true, further taps only show
                // a toast.
                if (!isReadAll) {
                    readAllNotice();
                } else {
                    Toast.makeText(this, "您已经读过了", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Sends infoReadAll with no parameters through interReadAll.
     */
    private void readAllNotice() {//全部已读
        String url = Constants.XINDAIKE_CONSUME_URL + "infoReadAll";
        interReadAll.getData(url, false, null);
        interReadAll.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String interData) {
                KLog.e(interData);
                CommonBean commonBean = new Gson().fromJson(interData, CommonBean.class);
                if (commonBean.isSuccess()) {
                    // On success the flag blocks repeat requests, the list is reloaded from page 1
                    // so the read state shows, and a ReadMsgEvent lets subscribers update their
                    // unread markers.
                    isReadAll = true;
                    listCurrentPage = 1;
                    initData();
                    EventBus.getDefault().post(new ReadMsgEvent());
                }
            }

            @Override
            public void parseErrorData(String errorData) {
                // On failure isReadAll stays false, so the user can tap again.
                KLog.e(errorData);
            }
        });
    }
}
