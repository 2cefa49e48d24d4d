/*
 * Shows one of two tabs: a paged list of the signed-in user's customers fetched from the loan
 * server, or a child CommonChargeBackFragment held in fl_main, switched by the two header text
 * views. Customer rows come from getCustomerData, whose filter fields (lable, need, source,
 * creatTime, followTime, loanType) are set from a selection map carried by SelectEvent and cleared
 * by RefreshBalanceEvent. listCurrentPage tracks which page pull-to-refresh and load-more ask for.
 * getLoanType fills listLoanType, which the filter handler needs to turn an application type name
 * into its code. EventBus subscribers for login, logout, add, delete and balance events reload or
 * reshape the list on the main thread, and onCreateView must bind every view before initData runs,
 * since all the loading paths write to those views.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.common.customer.CommonChargeBackFragment;
import com.caldato.common.customer.PopupWindowUtils;
import com.caldato.common.export.ExportActivity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.AddCustomerActivity;
import com.caldato.creditmanager.activity.CustomerSelectActivity;
import com.caldato.creditmanager.adapter.CustomerListAdapter;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.bean.TypeInter;
import com.caldato.creditmanager.bean.TypeItemBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.event.DeleteCustomerEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.event.SelectEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的客户列表 和 账单流水列表fragment
 */
@SuppressWarnings("unchecked")
public class CustomerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * ll_select opens the multi-filter screen and ll_add opens the add/export popup; both are
     * hidden while the charge-back tab shows.
     */
    private LinearLayout ll_select, ll_add;
    /**
     * Each request method replaces its own RequestInter with a new one on every call: inter for
     * the customer list, interDelete for deletion, interType for the application types.
     */
    private RequestInter inter, interDelete, interType;
    /**
     * frameLayout is fl_main, the container for the charge-back fragment; selectChargeBack shows
     * it and selectCustomer hides it.
     */
    private FrameLayout frameLayout;
    private TextView tvCustomer, tvChargeBack;
    private RecyclerView recycler;
    private CommonChargeBackFragment commonChargeBackFragment;
    /**
     * ll_empty, iv_empty and tv_un_login together form the empty/not-logged-in panel; tv_un_login
     * serves as both the login prompt and the no-customers message, and its enabled state decides
     * whether a tap reaches onClick and opens login.
     */
    private LinearLayout ll_empty;
    private ImageView iv_empty;
    private TextView tv_un_login;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView av_loading;
    /**
     * Stays null until the first reply that carries rows, and is rebuilt whenever page 1 arrives
     * with rows, so setListener and the delete reply act on whichever adapter exists at that
     * moment.
     */
    private CustomerListAdapter adapter;

    @Override
    public void initData() {
        // Without a network connection nothing is requested; only the refresh and load-more
        // animations are stopped so the pull gesture does not keep spinning.
        if (NetUtils.isConnected(getActivity())) {
            // An empty token means no user is signed in, so the list is hidden and the login
            // prompt shown instead of sending any request.
            if (TextUtils.isEmpty(UserInfo.token)) {//没登录
                recycler.setVisibility(View.GONE);
                iv_empty.setVisibility(View.GONE);//空数据的提示
                tv_un_login.setVisibility(View.VISIBLE);//没登录的提示
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                tv_un_login.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                //获取网络数据，更新UI
                getCustomerData();
                getLoanType();
            }
        } else {//网络不可用
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 我的客户搜索条件 - 申请类型
     */
    private List<LoanTypeBean.DataBean.ListBean> listLoanType;

    /**
     * Fetches the application-type list used to map a filter's type name to its typeCode; the
     * result lands in listLoanType through parseTypeData.
     */
    public void getLoanType() {
        interType = new RequestInter(getActivity());
        String url = Constants.getAllLargeCreditType(getContext());
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                parseTypeData(data);
            }

            @Override
            public void parseErrorData(String errorMsg) {
                // A failed type request also ends the refresh and load-more animations, since it
                // may be the last reply of a refresh.
                KLog.e(errorMsg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        interType.getData(url, false, null);
    }

    /**
     * Only a successful reply replaces listLoanType; otherwise the earlier list, or null, stays in
     * place.
     */
    private void parseTypeData(String data) {
        Gson gson = new Gson();
        LoanTypeBean loanTypeBean = gson.fromJson(data, LoanTypeBean.class);
        if (loanTypeBean.isSuccess()) {
            listLoanType = loanTypeBean.getData().getList();
        }
    }

    /**
     * These six filter values are set by selectCustomer(SelectEvent), sent by getCustomerData and
     * reset to "" by buyOrderSuccess; before any of those they are null.
     */
    private String lable;//职业/身份
    private String need;//贷款需求
    private String source;//客户来源
    private String creatTime;//客户有效期
    private String followTime;//最后跟进时间
    private String loanType;//申请类型

    /**
     * 获取我的客户列表
     */
    private void getCustomerData() {
        // Builds the page request from the current filter fields and listCurrentPage; the reply
        // goes to parseInterData, which either replaces or extends the adapter depending on the
        // page.
        inter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_LOAN_URL + "getPageClient";
        Map<String, String> params = new HashMap<>();
        params.put("lable", lable);

        // need holds the lower bound in units of ten thousand, so appending "0000" gives the
        // amount: need "5" sends moneyLow "50000" and moneyHigh "100000", and need "10" sends
        // moneyLow "100000" with no moneyHigh. Any other value, including "" or null, sends
        // neither bound.
        if ("1".equals(need)) {
            params.put("moneyLow", need + "0000");
            params.put("moneyHigh", "50000");
        } else if ("5".equals(need)) {
            params.put("moneyLow", need + "0000");
            params.put("moneyHigh", "100000");
        } else if ("10".equals(need)) {
            params.put("moneyLow", need + "0000");
        }

        params.put("clientFromBuy", source);
        params.put("dealCreateTimePeroid", creatTime);
        params.put("followUpLogTimePeroid", followTime);
        params.put("creditType", loanType);
        // The page number goes out as a string, so page 2 is sent as "2".
        params.put("listCurrentPage", listCurrentPage + "");


        KLog.e("lable---" + lable);
        KLog.e("need---" + need + "0000");
        KLog.e("source---" + source);
        KLog.e("creatTime---" + creatTime);
        KLog.e("followTime---" + followTime);
        KLog.e("loanType---" + loanType);

        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                // The list is parsed first, then the loading indicator is hidden and the refresh
                // animations end.
                parseInterData(data);
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String errorMsg) {
                KLog.e(errorMsg);
                // Load-more raises the page before asking, so on failure the counter steps back
                // and the next load-more asks for the same page again; it never drops below 1.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                av_loading.setVisibility(View.GONE);
            }
        });
        inter.getData(url, true, params);
    }

    /**
     * 解析数据
     */
    private void parseInterData(String data) {
        // Reads data.pageDate.list from the reply; a reply that is not successful changes nothing
        // on screen.
        Gson gson = new Gson();
        CustomerListBean customerBean = gson.fromJson(data, CustomerListBean.class);
        if (customerBean.isSuccess()) {
            final List<CustomerListBean.DataBean.PageDateBean.ListBean> list = customerBean.getData().getPageDate().getList();
            if (list != null && list.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Page 1 builds a new adapter and replaces the old one, so a refresh or filter
                // change drops the rows shown before. Later pages append to the existing adapter
                // instead, or build one when none exists yet.
                if (listCurrentPage == 1 || adapter == null) {
                    adapter = new CustomerListAdapter(R.layout.customer_item_layout, list, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            } else {//没有数据了
                // An empty page beyond the first only shows a toast and keeps the rows already
                // loaded; an empty first page hides the list and shows the no-customers message
                // with tv_un_login disabled so tapping it does not open login.
                if (listCurrentPage > 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    recycler.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    iv_empty.setVisibility(View.VISIBLE);
                    tv_un_login.setText("您还没有客户 \n赶紧去发现优质客户吧~");
                    tv_un_login.setVisibility(View.VISIBLE);
                    tv_un_login.setEnabled(false);
                }
            }
        }
    }

    /**
     * Page counter for getCustomerData, starting at 1; refresh, login, add, filter and balance
     * events reset it to 1 and load-more raises it by one.
     */
    private int listCurrentPage = 1;

    @Override
    public void setListener() {
        // The three clickable views share onClick, which picks the action by view id.
        ll_select.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        tv_un_login.setOnClickListener(this);
        // The swipe and drag callbacks here have empty bodies apart from casting the holder; they
        // take effect only through the adapter check below.
        OnItemSwipeListener mOnItemSwipeListener = new OnItemSwipeListener() {

            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            }
        };

        OnItemDragListener mOnItemDragListener = new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);

            }
        };

        // Attaches only if adapter is non-null at this moment; an adapter built later in
        // parseInterData gets neither listener from here.
        if (adapter != null) {
            adapter.getDraggableModule().setOnItemSwipeListener(mOnItemSwipeListener);
            adapter.getDraggableModule().setOnItemDragListener(mOnItemDragListener);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opening the filter screen requires a signed-in user; otherwise the login screen
            // opens.
            case R.id.ll_select://跳转到多级筛选
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    Intent intents = new Intent(getActivity(), CustomerSelectActivity.class);
                    Bundle bundle = new Bundle();
                    // The current selection map goes along under the key "seletMap"; the chosen
                    // filters come back later through the SelectEvent subscriber below.
                    bundle.putSerializable("seletMap", (Serializable) seletMap);
                    KLog.e(seletMap);
                    intents.putExtras(bundle);
                    getActivity().startActivity(intents);
                    //自定义动画
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            case R.id.ll_add://添加客户
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    // The popup is anchored to ll_add and offers two actions: adding a customer or
                    // opening the export screen.
                    PopupWindowUtils.showCustomerOptions(getContext(), getView().findViewById(R.id.ll_add), view1 -> {
                        ParseActivity.toActivity(getContext(), AddCustomerActivity.class);
                    }, view12 -> ParseActivity.toActivity(getContext(), ExportActivity.class));
                } else {
                    ParseActivity.toLogin(getContext());
                }
                break;
            // Reached only while tv_un_login is enabled, which outLogin sets; the empty-list paths
            // disable it.
            case R.id.tv_un_login://登录
                ParseActivity.toLogin(getContext());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound first because initData, called below, writes to them straight away.
        View view = inflater.inflate(R.layout.customer_fragment, container, false);
        frameLayout = view.findViewById(R.id.fl_main);
        tvCustomer = (TextView) view.findViewById(R.id.tv_customer);
        tvChargeBack = (TextView) view.findViewById(R.id.tv_chargeback);
        // Both tab headers go through selectCustomer/selectChargeBack, which ignore a tap on the
        // tab already shown.
        tvCustomer.setOnClickListener(view1 -> selectCustomer());
        tvChargeBack.setOnClickListener(view1 -> selectChargeBack());
        ll_select = (LinearLayout) view.findViewById(R.id.ll_select);
        ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        //recycler
        recycler = view.findViewById(R.id.recycler);
        //没有数据
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_un_login = (TextView) view.findViewById(R.id.tv_un_login);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        av_loading = (AVLoadingIndicatorView) view.findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds an 8dp gap, in the theme gray, between rows.
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), 0, DensityUtils.dp2px(getActivity(), 8), getResources().getColor(R.color.application_theme_bg_gray)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1; the request is sent even without a token, and in
                // that case the animation is ended here at once.
                listCurrentPage = 1;
                getCustomerData();
                if (TextUtils.isEmpty(UserInfo.token)) {
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //网络请求，更新adapter数据
                listCurrentPage++;
                // The counter is raised before the request; parseErrorData lowers it again if the
                // request fails.
                getCustomerData();
            }
        });

        // initData runs before setListener, so the adapter check in setListener sees whatever
        // state the first load left.
        initData();
        setListener();
        //我的信贷记录
        commonChargeBackFragment = findChildFragment(CommonChargeBackFragment.class);
        // The charge-back fragment is loaded into fl_main once, and a recreated view finds it again.
        // Switching tabs later only changes visibility and calls showHideFragment, and it never
        // reloads the fragment.
        if (commonChargeBackFragment == null) {
            commonChargeBackFragment = CommonChargeBackFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_main, 0, commonChargeBackFragment);
        }
        // isCustomer starts true, so on a first creation this call changes nothing and the
        // customer tab's look comes from the layout itself.
        selectCustomer();
        return view;
    }

    /**
     * Which tab is showing; both switch methods check it so a repeated tap on the same tab does no
     * work.
     */
    private boolean isCustomer = true;

    /**
     * 我的客户
     */
    private void selectCustomer() {
        // Shows the filter and add buttons, hides the charge-back container and swaps the header
        // colours and backgrounds to mark the customer tab.
        if (!isCustomer) {
            isCustomer = true;
            ll_select.setVisibility(View.VISIBLE);
            ll_add.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            tvCustomer.setTextColor(Color.WHITE);
            tvCustomer.setBackgroundResource(R.drawable.background_custerm_full_left);
            tvChargeBack.setTextColor(getResources().getColor(R.color.application_theme_blue));
            tvChargeBack.setBackgroundResource(R.drawable.background_custerm_bd_right);
        }
    }

    /**
     * 流水记录
     */
    private void selectChargeBack() {
        // Hides the filter and add buttons, shows fl_main and asks the fragment host to show the
        // charge-back fragment loaded in onCreateView.
        if (isCustomer) {
            isCustomer = false;
            ll_select.setVisibility(View.GONE);
            ll_add.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            tvCustomer.setTextColor(getResources().getColor(R.color.application_theme_blue));
            tvCustomer.setBackgroundResource(R.drawable.background_custerm_bd_left);
            tvChargeBack.setTextColor(Color.WHITE);
            tvChargeBack.setBackgroundResource(R.drawable.background_custerm_full_right);
            showHideFragment(commonChargeBackFragment);
        }
    }

    /*****************
     * 通过 EventBus 传递数据 用来更新UI显示
     **********/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent msg) {
        // After login the list restarts at page 1 and both the customers and the application types
        // are fetched again.
        if (msg != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(OutOfLoginEvent msg) {
        // On logout the list is hidden and tv_un_login becomes an enabled login prompt; the
        // adapter and the filter values are left as they were.
        if (msg != null) {
            iv_empty.setVisibility(View.GONE);
            tv_un_login.setText("您还没有登录，请登录后查看客户信息\n点击去登录");
            tv_un_login.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.VISIBLE);
            tv_un_login.setEnabled(true);
            recycler.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(AddSuccessEvent msg) {
        // A newly added customer triggers a reload from page 1 with the current filters.
        if (msg != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    /**
     * Row index from the last DeleteCustomerEvent; the delete reply reads this field when it
     * arrives, so it reflects the most recent event rather than the one that sent the request.
     */
    private int position;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(DeleteCustomerEvent msg) {
        if (msg != null) {
            String id = msg.getId();
            position = msg.getPosition();
            if (!TextUtils.isEmpty(id)) {
                deleteCustomer(id);
            }
        }
    }

    private void deleteCustomer(String id) {
        interDelete = new RequestInter(getActivity());
        interDelete = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_LOAN_URL + "deleteClient";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        interDelete.getData(url, false, params);
        interDelete.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(data, CommonBean.class);
                // On success the row at position is removed from the adapter; when that leaves it
                // empty, the no-customers panel is shown with tv_un_login disabled.
                if (commonBean.isSuccess()) {
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    List<CustomerListBean.DataBean.PageDateBean.ListBean> data2 = adapter.getData();
                    KLog.e("data----" + data2.size());
                    if (data2 != null && data2.size() == 0) {
                        recycler.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        iv_empty.setVisibility(View.VISIBLE);
                        tv_un_login.setText("暂无客户数据");
                        tv_un_login.setVisibility(View.VISIBLE);
                        tv_un_login.setEnabled(false);
                    }
                } else {
                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String errorMsg) {
                // A failed request is only logged, and the row stays in the list.
                KLog.e(errorMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyOrderSuccess(RefreshBalanceEvent msg) {
        // Clears every filter value and the selection map, then reloads page 1, so the list is
        // requested with no filters.
        if (msg != null) {
            lable = "";
            need = "";
            source = "";
            creatTime = "";
            followTime = "";
            loanType = "";
            listCurrentPage = 1;
            seletMap.clear();
            initData();
        }
    }

    /**
     * Filter selections keyed by group: "0" occupation/identity, "1" loan need, "2" customer
     * source, "3" customer validity period, "4" last follow-up time, "5" application type, each
     * holding the chosen items.
     */
    private Map<String, HashSet<TypeInter>> seletMap = new HashMap<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCustomer(SelectEvent msg) {
        if (msg != null) {
            // The incoming map replaces seletMap completely; a null map leaves seletMap and the
            // filter fields unchanged but still reloads page 1.
            Map<String, HashSet<TypeInter>> sSeletMap = msg.getSeletMap();
            Logger.e("sSeletMap:" + sSeletMap);
            if (sSeletMap != null) {
                seletMap.clear();
                seletMap.putAll(sSeletMap);
                Logger.e("selectEvent:" + seletMap);
                //职业/身份
                List<TypeInter> lAList = new ArrayList<>();
                // Each group is read the same way: a missing or empty set gives "", otherwise the
                // loop visits every item and each one overwrites the field, so with several items
                // the value comes from whichever the HashSet yields last. Every item is cast to
                // TypeItemBean, so any other TypeInter type in the map would throw
                // ClassCastException.
                HashSet<TypeInter> typeLAList = seletMap.get("0");
                if (typeLAList != null) {
                    lAList.addAll(typeLAList);
                    if (lAList.size() > 0) {
                        for (int i = 0; i < lAList.size(); i++) {
                            TypeItemBean typeItemBean = (TypeItemBean) lAList.get(i);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            // The occupation filter sends the item's text unchanged.
                            lable = content;
                        }
                    } else {
                        lable = "";
                    }
                } else {
                    lable = "";
                }
                //贷款需求
                List<TypeInter> lBList = new ArrayList<>();
                HashSet<TypeInter> typeLBList = seletMap.get("1");
                if (typeLBList != null) {
                    lBList.addAll(typeLBList);
                    if (lBList.size() > 0) {
                        for (int i = 0; i < lBList.size(); i++) {
                            TypeItemBean typeItemBean = (TypeItemBean) lBList.get(i);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            // Range labels map to the bound codes read by getCustomerData, so
                            // "5万-10万" gives "5", which later becomes moneyLow 50000; an unknown
                            // label gives "".
                            if ("1万-5万".equals(content)) {
                                need = "1";
                            } else if ("5万-10万".equals(content)) {
                                need = "5";
                            } else if ("10万以上".equals(content)) {
                                need = "10";
                            } else {
                                need = "";
                            }
                        }

                    } else {
                        need = "";
                    }
                } else {
                    need = "";
                }
                //客户来源
                List<TypeInter> lCList = new ArrayList<>();
                HashSet<TypeInter> typeLCList = seletMap.get("2");
                if (typeLCList != null) {
                    lCList.addAll(typeLCList);
                    KLog.e(typeLCList);
                    KLog.e(lCList);
                    KLog.e(lCList.size());
                    if (lCList.size() > 0) {
                        for (int i = 0; i < lCList.size(); i++) {
                            TypeItemBean typeItemBean = (TypeItemBean) lCList.get(i);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            if (!TextUtils.isEmpty(content)) {
                                // An exact match on "抢单客户" gives "true" and any text containing
                                // "手动添加" gives "false", sent as clientFromBuy; empty or other text
                                // gives "".
                                if ("抢单客户".equals(content)) {
                                    source = "true";
                                } else if (content.contains("手动添加")) {
                                    source = "false";
                                } else {
                                    source = "";
                                }
                            } else {
                                source = "";
                            }
                        }
                    } else {
                        source = "";
                    }
                } else {
                    source = "";
                }
                //客户有效期
                List<TypeInter> lDList = new ArrayList<>();
                HashSet<TypeInter> typeLDList = seletMap.get("3");
                if (typeLDList != null) {
                    lDList.addAll(typeLDList);
                    if (lDList.size() > 0) {
                        for (int i = 0; i < lDList.size(); i++) {
                            TypeItemBean typeItemBean = (TypeItemBean) lDList.get(i);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            // The period labels map to their number of months as a string, so
                            // "6个月内" gives "6"; other text gives "".
                            if ("1个月内".equals(content)) {
                                creatTime = "1";
                            } else if ("2个月内".equals(content)) {
                                creatTime = "2";
                            } else if ("3个月内".equals(content)) {
                                creatTime = "3";
                            } else if ("6个月内".equals(content)) {
                                creatTime = "6";
                            } else if ("12个月内".equals(content)) {
                                creatTime = "12";
                            } else if ("24个月内".equals(content)) {
                                creatTime = "24";
                            } else {
                                creatTime = "";
                            }
                        }

                    } else {
                        creatTime = "";
                    }
                } else {
                    creatTime = "";
                }
                //最后跟进时间
                List<TypeInter> lEList = new ArrayList<>();
                HashSet<TypeInter> typeLEList = seletMap.get("4");
                if (typeLEList != null) {
                    lEList.addAll(typeLEList);
                    if (lEList.size() > 0) {
                        for (int i = 0; i < lEList.size(); i++) {
                            TypeItemBean typeItemBean = (TypeItemBean) lEList.get(i);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            // Uses the same month mapping as the validity period, sent as
                            // followUpLogTimePeroid.
                            if ("1个月内".equals(content)) {
                                followTime = "1";
                            } else if ("2个月内".equals(content)) {
                                followTime = "2";
                            } else if ("3个月内".equals(content)) {
                                followTime = "3";
                            } else if ("6个月内".equals(content)) {
                                followTime = "6";
                            } else if ("12个月内".equals(content)) {
                                followTime = "12";
                            } else if ("24个月内".equals(content)) {
                                followTime = "24";
                            } else {
                                followTime = "";
                            }
                        }
                    } else {
                        followTime = "";
                    }
                } else {
                    followTime = "";
                }
                //申请类型
                List<TypeInter> lFList = new ArrayList<>();
                HashSet<TypeInter> typeLFList = seletMap.get("5");
                if (typeLFList != null) {
                    lFList.addAll(typeLFList);
                    if (lFList.size() > 0) {
                        for (int i = 0; i < lFList.size(); i++) {
                            TypeItemBean typeItemBean = (TypeItemBean) lFList.get(i);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            // The type name is looked up in listLoanType and the matching typeCode
                            // is used; if listLoanType is null or empty, or no name matches,
                            // loanType keeps its previous value rather than becoming "".
                            if (listLoanType != null && listLoanType.size() > 0) {
                                for (int j = 0; j < listLoanType.size(); j++) {
                                    LoanTypeBean.DataBean.ListBean listBean = listLoanType.get(j);
                                    String typeName = listBean.getTypeName();
                                    String typeCode = listBean.getTypeCode();
                                    if (typeName.equals(content)) {
                                        loanType = typeCode;
                                    }
                                }
                            }
                        }
                    } else {
                        loanType = "";
                    }
                } else {
                    loanType = "";
                }
            }
            // Any non-null SelectEvent, even one with a null map, restarts the list at page 1 with
            // the current filter fields.
            listCurrentPage = 1;
            getCustomerData();
        }
    }

}
