/*
 * Shows the user's customers as a paged list loaded from the getPageClient endpoint, with
 * pull-to-refresh, load-more and a filter screen. Every load goes through getCustomerData, which
 * sends the six filter fields and listCurrentPage. Its response handler either replaces the
 * adapter on page 1 or appends to it on later pages. Refresh resets listCurrentPage to 1,
 * load-more raises it by one, and a failed request lowers it again. EventBus handlers for login,
 * logout, added customers and filter results change the shared filter fields, page number or
 * visible views, and most of them then reload.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.AddCustomerActivity;
import com.caldato.creditmanager.activity.CustomerSelectActivity;
import com.caldato.creditmanager.adapter.CustomerListAdapter;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.bean.TypeInter;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.SelectEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户列表
 */
public class CustomerFragmentBack extends BaseFragment implements View.OnClickListener {
    private LinearLayout ll_select;

    private LinearLayout ll_add;
    private RecyclerView recycler;
    private TextView tv_un_login;
    /**
     * Text the layout gives tv_un_login, kept so outLogin can restore it after parseInterData has
     * replaced it with the empty-list message.
     */
    private CharSequence unLoginText;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView av_loading;
    /**
     * 1-based page number sent with each request; parseInterData reads it again when the response
     * arrives to choose between replacing and appending rows.
     */
    private int listCurrentPage = 1;
    /**
     * Last filter selection taken from a SelectEvent and handed to CustomerSelectActivity on each
     * filter tap; its contents are swapped in place and the map object itself is never reassigned.
     */
    private Map<String, HashSet<TypeInter>> seletMap = new HashMap<>();
    private RequestInter inter;
    /**
     * Filter values sent with every list request; they start as null and become "" or a picked
     * value once a SelectEvent arrives.
     */
    private String lable, need, source, creatTime, followTime, loanType;
    private CustomerListAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.customer_fragment, container, false);

        ll_select = (LinearLayout) view.findViewById(R.id.ll_select);
        ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        tv_un_login = (TextView) view.findViewById(R.id.tv_un_login);
        // Read before any code calls setText on this view, so it holds the layout's own text.
        unLoginText = tv_un_login.getText();
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        av_loading = (AVLoadingIndicatorView) view.findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), 0, DensityUtils.dp2px(getActivity(), 10), getResources().getColor(R.color.application_theme_bg_gray)));
        // Pull-to-refresh starts over at page 1, so parseInterData builds a fresh adapter instead
        // of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listCurrentPage = 1;
                initData();
            }
        });
        // Load-more asks for the next page; for example 2 becomes 3 here, and parseErrorData turns
        // it back into 2 if that request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage = listCurrentPage + 1;
            initData();
        });
        // First load runs as soon as the view exists, while the filter fields are still null.
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        // With no token the text view takes the list's place; the request below is issued in both
        // cases.
        if (TextUtils.isEmpty(UserInfo.token)) {
            tv_un_login.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            av_loading.setVisibility(View.GONE);
        } else {
            tv_un_login.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }
        getCustomerData();
    }

    private void getCustomerData() {
        inter = new RequestInter(getActivity());
        // A new RequestInter is created on each call, so each load has its own listener and its
        // own result handling.
        String url = Constants.XINDAIKE_LOAN_URL + "getPageClient";
        Map<String, String> map = new HashMap<>();
        map.put("lable", lable);

        // need picks a money range: "1" sends 1 to 5, "5" sends 5 to 10, and "10" sends only a
        // lower bound of 10. Any other value, including "" or null, sends neither key, so the
        // amount is not filtered.
        if ("1".equals(need)) {
            map.put("moneyLow", need);
            map.put("moneyHigh", "5");
        } else if ("5".equals(need)) {
            map.put("moneyLow", need);
            map.put("moneyHigh", "10");
        } else if ("10".equals(need)) {
            map.put("moneyLow", need);
        }

        map.put("clientFromBuy", source);
        map.put("dealCreateTimePeroid", creatTime);
        map.put("followUpLogTimePeroid", followTime);
        map.put("creditType", loanType);
        // Sent as text, e.g. page 3 becomes "3".
        map.put("listCurrentPage", listCurrentPage + "");
        inter.getData(url, true, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String responseStr) {
                KLog.e(responseStr);
                parseInterData(responseStr);
                // Indicators are closed even when the response has success false, so the refresh
                // and load-more spinners always stop.
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String responseStr) {
                KLog.e(responseStr);
                // Undoes the load-more increment so the failed page is requested again next time;
                // page 1 never drops to 0.
                if (listCurrentPage > 1) {
                    listCurrentPage = listCurrentPage - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    private void parseInterData(String responseStr) {
        // When success is false no view changes. A non-empty page shows the list, and an empty
        // page either reports that there is nothing more or, on page 1, shows the empty message.
        Gson gson = new Gson();
        CustomerListBean customerListBean = gson.fromJson(responseStr, CustomerListBean.class);
        boolean success = customerListBean.isSuccess();
        if (success) {
            List<CustomerListBean.DataBean.PageDateBean.ListBean> list = customerListBean.getData().getPageDate().getList();
            if (list != null && list.size() > 0) {
                tv_un_login.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Page 1 builds a new adapter, which drops every earlier row. Later pages append
                // to the existing adapter, or build one if no page has loaded yet.
                if (listCurrentPage == 1 || adapter == null) {
                    adapter = new CustomerListAdapter(R.layout.customer_item_layout, list, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page keeps the earlier rows and shows a no-more-data toast. An
                // empty first page hides the list and disables the text view, so a tap no longer
                // opens sign-in.
                if (listCurrentPage > 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    recycler.setVisibility(View.GONE);
                    tv_un_login.setVisibility(View.VISIBLE);
                    tv_un_login.setText("暂无客户数据");
                    tv_un_login.setEnabled(false);
                }
            }
        }
    }


    @Override
    public void setListener() {
        ll_select.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        tv_un_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ll_select passes the current seletMap, a HashMap and so Serializable, for the filter
        // screen to start from; the tv_un_login case fires only while that view is enabled.
        switch (v.getId()) {
            case R.id.ll_select:
                Intent selectIntent = new Intent(getActivity(), CustomerSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("seletMap", (Serializable) seletMap);
                KLog.e(seletMap);
                selectIntent.putExtras(bundle);
                getActivity().startActivity(selectIntent);
                getActivity().overridePendingTransition(R.anim.activity_open, 0);
                break;
            case R.id.ll_add:
                Intent addIntent = new Intent(getActivity(), AddCustomerActivity.class);
                getActivity().startActivity(addIntent);
                break;
            case R.id.tv_un_login:
                ParseActivity.toLogin(getContext());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(OutOfLoginEvent event) {
        if (event != null) {
            // Only the views change here. The adapter keeps its rows until the next load
            // replaces them.
            tv_un_login.setText(unLoginText);
            // Re-enabled so a tap opens sign-in again after parseInterData may have disabled it.
            tv_un_login.setEnabled(true);
            tv_un_login.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(AddSuccessEvent event) {
        if (event != null) {
            initData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(LoginUtils loginUtils) {
        if (loginUtils != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCustomer(SelectEvent selectEvent) {
        if (selectEvent != null) {
            Map<String, HashSet<TypeInter>> seletMap1 = selectEvent.getSeletMap();
            if (seletMap1 != null) {
                // clear followed by putAll keeps the same map instance that onClick later
                // serialises.
                seletMap.clear();
                seletMap.putAll(seletMap1);
                Logger.e("selectEvent:" + seletMap);
                Logger.e("" + seletMap.get("0"));
                Logger.e("" + seletMap.get("1"));
                Logger.e("" + seletMap.get("2"));
                Logger.e("" + seletMap.get("3"));
                Logger.e("" + seletMap.get("4"));
            }
            KLog.e("11111111111111111" + seletMap);

            List<Map> selectValueList = selectEvent.getList();
            if (selectValueList != null && selectValueList.size() > 0) {
                // Each entry holds values under Integer keys 0 to 5, in the order lable, need,
                // source, creatTime, followTime, loanType. Every pass overwrites all six fields,
                // so with several entries the last one wins.
                for (int i = 0; i < selectValueList.size(); i++) {
                    KLog.e(selectValueList.get(i));
                    Map map = selectValueList.get(i);
                    String lable1 = (String) map.get(0);
                    String need1 = (String) map.get(1);
                    String source1 = (String) map.get(2);
                    String creatTime1 = (String) map.get(3);
                    String followTime1 = (String) map.get(4);
                    String loanType1 = (String) map.get(5);
                    // Empty or null values are stored as "", so a filter left blank on the select
                    // screen is sent empty rather than keeping its previous value.
                    if (TextUtils.isEmpty(lable1)) {
                        lable = "";
                    } else {
                        lable = lable1;
                    }
                    if (TextUtils.isEmpty(need1)) {
                        need = "";
                    } else {
                        need = need1;
                    }
                    if (TextUtils.isEmpty(source1)) {
                        source = "";
                    } else {
                        source = source1;
                    }
                    if (TextUtils.isEmpty(creatTime1)) {
                        creatTime = "";
                    } else {
                        creatTime = creatTime1;
                    }
                    if (TextUtils.isEmpty(followTime1)) {
                        followTime = "";
                    } else {
                        followTime = followTime1;
                    }
                    if (TextUtils.isEmpty(loanType1)) {
                        loanType = "";
                    } else {
                        loanType = loanType1;
                    }

                    KLog.e(lable);
                    KLog.e(need);
                    KLog.e(source);
                    KLog.e(creatTime);
                    KLog.e((followTime));
                    KLog.e(loanType);
                }
                // new filter starts again from the first page
                listCurrentPage = 1;
            } else {
                // An empty or missing list clears every filter and restarts at page 1.
                lable = "";
                need = "";
                source = "";
                creatTime = "";
                followTime = "";
                loanType = "";
                listCurrentPage = 1;
            }
            getCustomerData();
        }
    }
}
