/*
 * Shows a paged list of loan entries for one credit type, fetched from the server and shown in a
 * pull-to-refresh list. newInstance stores the type in the arguments, onCreate reads it back, and
 * onViewCreated wires the views, the refresh and load-more listeners and the adapter before
 * calling initData. Requests go out only when the network is connected and
 * UserInfo.userInformationStateId is "1"; otherwise an empty view that opens
 * OrderDetailSpecialActivity is shown. listCurrentPage is shared by all paths: refresh resets it,
 * load-more raises it, failures lower it, and parseListData uses it to choose between replacing
 * and appending rows.
 */
package com.caldato.crediteconomy.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritor.util.ToastUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldato.creditmanager.activity.OrderDetailSpecialActivity;
import com.caldato.creditmanager.adapter.HomeLoanAdapter;
import com.caldato.creditmanager.bean.HomeLoanBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderItemFragment extends BaseFragment {

    /**
     * Read from the "ARG_PARAM1" argument in onCreate and sent as creditType; it stays null if the
     * fragment was built without arguments.
     */
    private String loanType;
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recycler;
    private HomeLoanAdapter adapter;

    /**
     * One-based page number sent with each request. After two load-mores it is 3; if that request
     * fails it drops back to 2, so the next load-more asks for page 3 again.
     */
    private int listCurrentPage = 1;
    private TextView iv_empty;
    private AVLoadingIndicatorView loadingIndicatorView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        iv_empty = view.findViewById(R.id.iv_empty);
        loadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //SmartRefresh 上拉下啦监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so parseListData replaces the rows instead of appending to
                // them.
                listCurrentPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Only users in state "1" can page; for everyone else the footer is put into its
            // no-more-data state.
            if ("1".equals(UserInfo.userInformationStateId)) {
                listCurrentPage++;
                getLoanTypeData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });

        recycler.setNestedScrollingEnabled(false);

        KLog.e("loanType---" + loanType);

        //适配器
        adapter = new HomeLoanAdapter(R.layout.home_loan_item_cc, R.layout.home_loan_item_cc_czd);
        recycler.setAdapter(adapter);
        // Runs after the adapter is set because initData may call adapter.setEmptyView.
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes on becoming visible only when the list is empty and the user is in state "1";
        // autoRefresh ends in onRefresh, which resets the page to 1.
        if ((adapter.getData() == null || adapter.getData().size() == 0) && "1".equals(UserInfo.userInformationStateId)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        if (NetUtils.isConnected(getActivity()) && "1".equals(UserInfo.userInformationStateId)) {
            //网络请求数据
            getLoanTypeData();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            loadingIndicatorView.setVisibility(View.GONE);
        }
        // Users not in state "1" get a clickable empty view, and setNewInstance(null) clears the
        // rows so that view shows.
        if (!"1".equals(UserInfo.userInformationStateId)) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_home_page_before_renzheng, null);
            emptyView.setOnClickListener(v -> ParseActivity.toActivity(getContext(), OrderDetailSpecialActivity.class));
            adapter.setEmptyView(emptyView);
            adapter.setNewInstance(null);
        }

    }

    /**
     * Sends the region, canBuy, loanType and the current page, read at call time, to the
     * large-credit page URL.
     */
    private void getLoanTypeData() {
        if (NetUtils.isConnected(getActivity())) {
            //网络请求初始化
            RequestInter requestInter = new RequestInter(getActivity());
            String url = Constants.getPageLargeCredit(getContext());
            Map<String, String> map = new HashMap<>();
            map.put("regionCode", UserInfo.regionCodes);
            map.put("canBuy", String.valueOf(UserInfo.canBuy));
            map.put("creditType", loanType);
            map.put("listCurrentPage", listCurrentPage + "");
            requestInter.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String result) {
                    //解析数据
                    KLog.e(result);
                    // Both indicators are finished before parsing, because only one of them is
                    // running for a given request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    parseListData(result);
                }

                @Override
                public void parseErrorData(String result) {
                    KLog.e(result);
                    // Undoes the load-more increment so the failed page is asked for again; page 1
                    // is never lowered.
                    if (listCurrentPage > 1) {
                        listCurrentPage--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            });
            requestInter.getData(url, false, map);
        } else {
            // Offline, the load-more increment is also rolled back.
            if (listCurrentPage > 1) {
                listCurrentPage--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * When the response is not successful, only the loading indicator is hidden and the current
     * rows stay; a later page number steps back so it is asked for again. An empty page 1 shows
     * iv_empty, while an empty later page only shows a toast.
     */
    private void parseListData(String result) {
        Gson gson = new Gson();
        HomeLoanBean homeLoanBean = gson.fromJson(result, HomeLoanBean.class);
        boolean success = homeLoanBean.isSuccess();
        loadingIndicatorView.setVisibility(View.GONE);

        if (success) {
            HomeLoanBean.DataBean data = homeLoanBean.getData();
            HomeLoanBean.DataBean.PageDateBean pageDate = data.getPageDate();
            // Items are copied into a List<MultiItemEntity> because that is the element type the
            // adapter's setNewInstance and addData take here.
            List<MultiItemEntity> loanList = new ArrayList<MultiItemEntity>();
            loanList.addAll(pageDate.getList());
            if (loanList.size() > 0) {
                recycler.setVisibility(View.VISIBLE);
                iv_empty.setVisibility(View.GONE);

                // Page 1 replaces the list; later pages append to it.
                if (listCurrentPage == 1) {
                    adapter.setNewInstance(loanList);
                } else {
                    adapter.addData(loanList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (listCurrentPage > 1) {
                    ToastUtil.show(getActivity(), "没有更多数据了");
                } else {
                    recycler.setVisibility(View.GONE);
                    iv_empty.setVisibility(View.VISIBLE);
                }
            }

        } else if (listCurrentPage > 1) {
            listCurrentPage--;
        }
    }

    /**
     * The type is passed through the arguments Bundle under "ARG_PARAM1", which Android keeps when
     * it recreates the fragment.
     */
    public static OrderItemFragment newInstance(String loanType) {
        OrderItemFragment newFragment = new OrderItemFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PARAM1", loanType);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loanType = getArguments().getString("ARG_PARAM1");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_order_item, container, false);
    }
}
