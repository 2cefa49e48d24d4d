/*
 * Shows a paged list of the user's accepted transfer orders. Pull-to-refresh reloads page 1 and
 * load-more requests the next page. The listCurrentPage field links the request and parse steps:
 * it is advanced before a request and rolled back when a later page fails or comes back empty, so
 * the next load-more asks for the same number again. Page 1 builds a new adapter and later pages
 * append to it. A LoginSuccessEvent received on the main thread resets to page 1 and reloads.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.MyBuyOrderAdapter;
import com.caldato.creditmanager.bean.MyBuyOrderBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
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

/**
 * 我买的
 */
public class MyBuyOrderFragment extends BaseFragment {
    private RecyclerView recycler;
    private MyBuyOrderAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to the server. It starts at 1 and is only decremented while above 1, so it
     * never drops below 1.
     */
    private int listCurrentPage = 1;
    private LinearLayout ll_empty;//数据为空的时候显示布局
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_buy_order_fragment, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recycler = view.findViewById(R.id.recycler);
        ll_empty = view.findViewById(R.id.ll_empty);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which makes parseOrderData rebuild the adapter
                // instead of appending.
                listCurrentPage = 1;
                getMyBuyOrderData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request so that the parse step sees the page number that was
            // asked for.
            listCurrentPage++;
            getMyBuyOrderData();
        });
        initData();
        setListener();
        return view;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        getMyBuyOrderData();
    }

    //获取我买的帖子列表
    private void getMyBuyOrderData() {
        // Builds a new request for the current page each time it is called and wires its callbacks
        // to parsing and to stopping the refresh and load-more animations.
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_POST_ORDER + "getPageTransferAcceptMyself";
        Map<String,String> map = new HashMap<>();
        map.put("listCurrentPage",""+listCurrentPage);
        requestInter.getData(url,false,map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            // Both the success and the error callback finish refresh and load-more, so neither
            // animation is left running.
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseOrderData(data);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                // A failed later page is rolled back so the next load-more retries it; page 1
                // stays at 1.
                if(listCurrentPage>1){
                    listCurrentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    //解析帖子数据
    private void parseOrderData(String data) {
        // Handles one page of the response. For example, after load-more moves the page from 2 to
        // 3, a non-empty list is appended, while an empty list or a false success flag sets the
        // page back to 2. On page 1 an empty list hides the list and shows ll_empty instead.
        Gson gson = new Gson();
        MyBuyOrderBean myBuyOrderBean = gson.fromJson(data, MyBuyOrderBean.class);
        boolean success = myBuyOrderBean.isSuccess();
        if(success){
            List<MyBuyOrderBean.DataBean.PageDateBean.ListBean> list = myBuyOrderBean.getData().getPageDate().getList();
            if(list!=null&&list.size()>0){
                ll_empty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                if(listCurrentPage==1){
                    // A fresh adapter for page 1 discards whatever earlier pages had appended.
                    adapter = new MyBuyOrderAdapter(R.layout.my_buy_order_item_layout,list,getActivity());
                    recycler.setAdapter(adapter);
                }else{
                    adapter.addData(list);
                }
            }else{
                if(listCurrentPage<=1){
                    recycler.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }else{
                    listCurrentPage--;
                }
            }
        }else if(listCurrentPage>1){
            listCurrentPage--;
        }
    }

    /**
     * Any non-null login event resets the page to 1 and fetches again, which rebuilds the adapter
     * from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event){
        if(event!=null){
            listCurrentPage =1;
            initData();
        }
    }
}
