/*
 * Pages through the user's personal messages from the server into a list. listCurrentPage is the
 * page to request and is shared by the refresh listener, the load-more listener, the request and
 * the parser. Refresh resets it to 1 and load-more increments it before calling initData. A failed
 * request or an unsuccessful answer steps it back, so the next pull asks for the same page again.
 * Every response, success or error, ends both the refresh and the load-more animation.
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
import com.caldato.creditmanager.adapter.CustomerMsgAdapter;
import com.caldato.creditmanager.bean.CustomerMsgBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户消息: the user's personal messages, page by page; a row opens CustomerMsgDetailsActivity
 * (CustomerMsgAdapter). Pull to refresh reloads page 1, pulling up loads the next page.
 */
public class CustomerMsgActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private RecyclerView recycler;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView av_loading;
    private CustomerMsgAdapter adapter;
    private int listCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_msg);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        recycler = findViewById(R.id.recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        av_loading = findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Resetting to page 1 makes parseInterData build a new adapter instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            listCurrentPage = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves forward before the request is made; the error paths undo this.
            listCurrentPage = listCurrentPage + 1;
            initData();
        });
        mTvTitle.setText("客户消息");
    }

    @Override
    public void initData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getPagePersonalMessage";
        Map<String, String> map = new HashMap<>();
        // The server receives the page number as a string form field, starting at 1.
        map.put("listCurrentPage", listCurrentPage + "");
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                // The loading indicator is hidden on the first response and never shown again.
                av_loading.setVisibility(View.GONE);
                // Both finish calls run on every response, because the same callback serves
                // refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // Page 1 is never decremented. For example, a failed load of page 3 puts the
                // counter back to 2, so the next pull-up asks for page 3 again.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void parseInterData(String data) {
        CustomerMsgBean bean = new Gson().fromJson(data, CustomerMsgBean.class);
        if (bean.isSuccess()) {
            List<CustomerMsgBean.DataBean.PageDateBean.ListBean> list = bean.getData().getPageDate().getList();
            // An empty or null list on page 1 leaves the previous adapter as it is.
            if (list != null && list.size() > 0) {
                // Page 1 gets a new adapter, so its day headers start again from the top.
                if (listCurrentPage == 1) {
                    adapter = new CustomerMsgAdapter(R.layout.customer_msg_item_layout, list, this);
                    recycler.setAdapter(adapter);
                } else {
                    // Later pages append to the adapter built for page 1.
                    adapter.addData(list);
                }
            } else if (listCurrentPage > 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        } else if (listCurrentPage > 1) {
            listCurrentPage--;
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
                finish();
                break;
        }
    }
}
