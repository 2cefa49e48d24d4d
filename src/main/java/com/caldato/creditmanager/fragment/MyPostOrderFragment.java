/*
 * Shows a paged list of orders fetched from the server, with pull-to-refresh and pull-up loading.
 * The single field listCurrentPage drives the paging: pull-down refresh and the two event handlers
 * reset it to 1, pull-up increments it, and every getMyPostOrderData call sends it as the
 * listCurrentPage request parameter. Successful responses go through parseMyPostOrderData, which
 * builds a fresh adapter for page 1, appends to the existing adapter for later pages, and switches
 * between the list and ll_empty. Failed requests step the counter back so the same page is retried
 * on the next pull-up.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.MyPostOrderAdapter;
import com.caldato.creditmanager.bean.MyPostOrderBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.CloseOrderSuccessEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPostOrderFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;
    /**
     * Replaced whenever page 1 returns rows; later pages append to this same instance.
     */
    private MyPostOrderAdapter adapter;
    /**
     * Page number sent with the next request; it starts at 1 and is only lowered past page 1, so
     * it never drops below 1.
     */
    private int listCurrentPage = 1;
    private LinearLayout ll_empty;

    @Override
    public void setListener() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_post_order_fragment, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recycler = view.findViewById(R.id.recycler);
        ll_empty = view.findViewById(R.id.ll_empty);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);
        recycler.setNestedScrollingEnabled(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response install a new adapter instead of
                // appending, so old rows are dropped.
                listCurrentPage = 1;
                getMyPostOrderData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request so the parser treats the response as a later page;
            // for example, a failure on page 3 sets it back to 2, and the next pull-up asks for 3
            // again.
            listCurrentPage++;
            getMyPostOrderData();
        });
        // The first load of page 1 runs only after refreshLayout, recycler and ll_empty are bound,
        // because the callbacks and the parser use all three.
        initData();
        setListener();
        return view;
    }


    @Override
    public void initData() {
        getMyPostOrderData();
    }


    /**
     * 获取我的访问订单数据
     */
    private void getMyPostOrderData() {
        RequestInter inter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_POST_ORDER + "getPageLargeCreditTransferMyself";
        Map<String, String> params = new HashMap<>();
        // The page travels as a string, so the first pull-up sends "2".
        params.put("listCurrentPage", listCurrentPage + "");
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseMyPostOrderData(json);
                // Both finish calls run whichever gesture started the request, so the spinner
                // stops after a refresh and after a load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                // Step back so the next load more asks for the same page again.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 解析访问订单数据
     */
    private void parseMyPostOrderData(String json) {
        Gson gson = new Gson();
        // The nested getData().getPageDate().getList() chain is read only after isSuccess, so
        // those objects are relied on only for successful responses.
        MyPostOrderBean postOrderBean = gson.fromJson(json, MyPostOrderBean.class);
        // A non-success response keeps the rows and the empty view as they were; a later page
        // number steps back so it is requested again.
        if (postOrderBean.isSuccess()) {
            List<MyPostOrderBean.DataBean.PageDateBean.ListBean> pageDateBeans = postOrderBean.getData().getPageDate().getList();
            // A null list and an empty list are both treated as no rows.
            if (pageDateBeans != null && pageDateBeans.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Page 1 swaps in a whole new adapter; any later page adds its rows to the end of
                // the current one.
                if (listCurrentPage == 1) {
                    adapter = new MyPostOrderAdapter(R.layout.my_post_order_item_layout, pageDateBeans, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(pageDateBeans);
                }
            } else {
                // An empty later page only shows a toast: the rows already shown stay, and
                // listCurrentPage keeps the empty page's number.
                if (listCurrentPage > 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty first page hides the list and shows ll_empty instead.
                    recycler.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (listCurrentPage > 1) {
            // Step back so the next load more asks for the same page again.
            listCurrentPage--;
        }
    }

    /**
     * 关闭订单或删除订单成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOrder(CloseOrderSuccessEvent event) {
        // After an order is closed or deleted, the list reloads from page 1 so the change shows
        // up.
        if (event != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    /**
     * 登录成功后重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // After login, the list reloads from page 1 so it shows data for the signed-in session.
        if (event != null) {
            listCurrentPage = 1;
            initData();
        }
    }
}
