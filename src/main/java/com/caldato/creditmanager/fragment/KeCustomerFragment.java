/*
 * Shows the signed-in user's customer list page by page with server-side filters, and switches
 * between that list and a charge-back child fragment hosted in fl_main. onCreateView binds the
 * views and wires pull-to-refresh and load-more to getCustomerData. It then calls initData, which
 * checks connectivity and the login token before requesting the current page and the loan-type
 * table. Filter choices arrive as a SelectEvent and are turned from display labels into request
 * codes held in six fields; every customer request sends them together with listCurrentPage.
 * parseInterData either replaces the adapter on page 1 or appends later pages, while the
 * subscribed handlers for login, logout, add, delete and balance events reset the page or the
 * empty-state views.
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
 * @Description: KE信贷客户的fragment
 */
public class KeCustomerFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout ll_add;
    private LinearLayout ll_select;
    private RecyclerView recycler;
    private LinearLayout ll_empty;
    private ImageView iv_empty;
    private TextView tv_un_login;
    private SmartRefreshLayout refreshLayout;
    private AVLoadingIndicatorView av_loading;
    /**
     * Request object for the loan-type table; getLoanType replaces it with a new one on every
     * call.
     */
    private RequestInter interType;
    /**
     * Page number sent as listCurrentPage, starting at 1. Refresh, login, add, filter and reset
     * all put it back to 1. Load-more increments it before requesting, and a failed request steps
     * it back down, never below 1.
     */
    private int listCurrentPage = 1;
    private CustomerListAdapter adapter;
    private RequestInter inter;
    /**
     * Filter values sent with each customer request. They stay null until a SelectEvent or
     * RefreshBalanceEvent sets them, and they hold request codes rather than the labels shown to
     * the user; need, for example, is "1", "5", "10" or empty.
     */
    private String lable;
    private String need;
    private String source;
    private String creatTime;
    private String followTime;
    private String loanType;
    /**
     * Current filter selection keyed by group: "0" label, "1" amount range, "2" source, "3"
     * creation period, "4" follow-up period, "5" loan type. It is handed to the selection screen
     * as a Serializable extra and is replaced wholesale on each SelectEvent that carries a map.
     */
    private Map<String, HashSet<TypeInter>> seletMap = new HashMap<>();
    /**
     * Loan-type name and code pairs from getLoanType. It stays null until that response parses
     * with its success flag set, and it is read only to translate the group "5" selection into a
     * code.
     */
    private List<LoanTypeBean.DataBean.ListBean> listLoanType;
    private FrameLayout frameLayout;
    private TextView tvCustomer;
    private TextView tvChargeBack;
    /**
     * True while the customer list is the visible tab. selectChargeBack and selectCustomer return
     * early when asked for the tab that is already showing, so repeated taps do no work.
     */
    private boolean isCustomer = true;
    private CommonChargeBackFragment commonChargeBackFragment;
    /**
     * Adapter index taken from the most recent DeleteCustomerEvent and read when the delete
     * response arrives, so it is the latest event's position that gets removed.
     */
    private int position;
    private RequestInter interDelete;


    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments back.
     */
    public static KeCustomerFragment newInstance() {

        Bundle args = new Bundle();

        KeCustomerFragment fragment = new KeCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_fragment, container, false);
        frameLayout = view.findViewById(R.id.fl_main);
        tvCustomer = view.findViewById(R.id.tv_customer);
        tvChargeBack = view.findViewById(R.id.tv_chargeback);
        // The two tab labels toggle between the customer list and the charge-back fragment.
        tvCustomer.setOnClickListener((view1) -> {
            selectCustomer();
        });
        tvChargeBack.setOnClickListener((view2) -> {
            selectChargeBack();

        });
        ll_select = view.findViewById(R.id.ll_select);
        ll_add = view.findViewById(R.id.ll_add);
        recycler = view.findViewById(R.id.recycler);
        ll_empty = view.findViewById(R.id.ll_empty);
        iv_empty = view.findViewById(R.id.iv_empty);
        tv_un_login = view.findViewById(R.id.tv_un_login);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        av_loading = view.findViewById(R.id.av_loading);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 添加列表分割线
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), 0, DensityUtils.dp2px(getActivity(), 8), getResources().getColor(R.color.application_theme_bg_gray)));
        // Pull-to-refresh restarts at page 1. When no token is present, the refresh indicator is
        // closed right away rather than left waiting on the request's callbacks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listCurrentPage = 1;
                getCustomerData();
                if (TextUtils.isEmpty(UserInfo.token)) {
                    KeCustomerFragment.this.refreshLayout.finishRefresh();
                }
            }
        });
        // Load-more asks for the next page. parseInterData appends it on success, and
        // parseErrorData undoes the increment so the same page is asked for on the next attempt.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage++;
            getCustomerData();
        });
        // initData chooses between the login prompt and the first requests; setListener then
        // attaches the click handlers for the filter, add and prompt views.
        initData();
        setListener();
        // Loaded once; a recreated view finds the charge-back fragment again.
        commonChargeBackFragment = findChildFragment(CommonChargeBackFragment.class);
        if (commonChargeBackFragment == null) {
            commonChargeBackFragment = CommonChargeBackFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_main, 0, commonChargeBackFragment);
        }
        // isCustomer starts true, so on first creation this call returns at once and the views
        // keep the state they were inflated with.
        selectCustomer();
        return view;
    }

    /**
     * Shows the charge-back tab. It hides the filter and add buttons, makes the fl_main container
     * visible, swaps the colours and backgrounds of the two labels and shows the child fragment.
     */
    private void selectChargeBack() {
        if (!isCustomer) {
            return;
        }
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

    /**
     * Reverses selectChargeBack for the views it touched. It only hides the fl_main container and
     * does not change the child fragment's own shown state.
     */
    private void selectCustomer() {
        if (isCustomer) {
            return;
        }
        isCustomer = true;
        ll_select.setVisibility(View.VISIBLE);
        ll_add.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.GONE);
        tvCustomer.setTextColor(Color.WHITE);
        tvCustomer.setBackgroundResource(R.drawable.background_custerm_full_left);
        tvChargeBack.setTextColor(getResources().getColor(R.color.application_theme_blue));
        tvChargeBack.setBackgroundResource(R.drawable.background_custerm_bd_right);
    }

    @Override
    public void initData() {
        // Offline, it only closes any running refresh or load-more and leaves the current list in
        // place. Online without a token, it shows the login prompt and stops. Online with a token,
        // it requests the current page and the loan-type table.
        if (NetUtils.isConnected(getActivity())) {
            if (TextUtils.isEmpty(UserInfo.token)) {
                recycler.setVisibility(View.GONE);
                iv_empty.setVisibility(View.GONE);
                tv_un_login.setVisibility(View.VISIBLE);
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                return;
            }
            tv_un_login.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // The two requests run independently. A loan-type filter chosen before the table has
            // parsed cannot be mapped to a code.
            getCustomerData();
            getLoanType();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    /**
     * Fetches the loan-type table. On success parseTypeData stores it; on failure only the refresh
     * and load-more indicators are closed.
     */
    public void getLoanType() {
        interType = new RequestInter(getActivity());
        String url = Constants.getAllLargeCreditType(getContext());
        interType.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String json) {
                parseTypeData(json);
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void startLoading() {

            }
        });
        interType.getData(url, false, null);
    }

    /**
     * A response whose success flag is false leaves listLoanType unchanged, so any earlier table
     * stays in use.
     */
    private void parseTypeData(String json) {
        Gson gson = new Gson();
        LoanTypeBean loanTypeBean = gson.fromJson(json, LoanTypeBean.class);
        if (loanTypeBean.isSuccess()) {
            LoanTypeBean.DataBean data = loanTypeBean.getData();
            listLoanType = data.getList();
        }
    }

    /**
     * Builds one page request from the filter fields and listCurrentPage, and hands the JSON
     * result to parseInterData.
     */
    private void getCustomerData() {
        inter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_LOAN_URL + "getPageClient";
        Map<String, String> params = new HashMap<>();
        params.put("lable", lable);
        // need becomes an amount range by appending four zeros. "1" gives moneyLow 10000 and
        // moneyHigh 50000, "5" gives 50000 to 100000, and "10" gives moneyLow 100000 with no upper
        // bound. An empty or null need sends neither key.
        if ("1".equals(need)) {
            params.put("moneyLow", need + "0000");
            params.put("moneyHigh", "50000");
        } else if ("5".equals(need)) {
            params.put("moneyLow", need + "0000");
            params.put("moneyHigh", "100000");
        } else if ("10".equals(need)) {
            params.put("moneyLow", need + "0000");

        }
        // The other filters are sent as held, including null values before any selection has been
        // made.
        params.put("clientFromBuy", source);
        params.put("dealCreateTimePeroid", creatTime);
        params.put("followUpLogTimePeroid", followTime);
        params.put("creditType", loanType);
        params.put("listCurrentPage", listCurrentPage + "");
        KLog.e("lable---" + lable);
        KLog.e("need---" + need + "0000");
        KLog.e("source---" + source);
        KLog.e("creatTime---" + creatTime);
        KLog.e("followTime---" + followTime);
        KLog.e("loanType---" + loanType);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseInterData(json);
                // On any parsed response, the loading indicator is hidden and both refresh
                // indicators are closed, whatever the page contained.
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                // A failed load-more steps the page back so the next attempt asks for the same
                // page; page 1 stays at 1.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void startLoading() {
            }
        });
        inter.getData(url, true, params);
    }

    /**
     * Turns one page response into list rows or the empty state. If the success flag is false,
     * nothing in the view changes.
     */
    private void parseInterData(String json) {
        Gson gson = new Gson();
        CustomerListBean customerListBean = gson.fromJson(json, CustomerListBean.class);
        if (customerListBean.isSuccess()) {
            CustomerListBean.DataBean data = customerListBean.getData();
            CustomerListBean.DataBean.PageDateBean pageDate = data.getPageDate();
            List<CustomerListBean.DataBean.PageDateBean.ListBean> list = pageDate.getList();
            if (list != null && list.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter with a fresh one holding only this page. Later pages
                // append to the existing adapter, or create it if no earlier page did.
                if (listCurrentPage == 1 || adapter == null) {
                    adapter = new CustomerListAdapter(R.layout.customer_item_layout, list, getActivity());
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();

                }
            } else {
                // An empty page after the first marks the end of the list: the existing rows stay
                // and only a toast is shown. An empty first page shows the empty state, with the
                // prompt disabled so that tapping it does not open login.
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
     * Makes this fragment the click handler for the filter, add and prompt views. The swipe and
     * drag listeners are attached only if adapter already exists when this runs.
     */
    @Override
    public void setListener() {
        ll_select.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        tv_un_login.setOnClickListener(this);
        // The swipe and drag callbacks below take no visible action; the drag ones only cast the
        // holder.
        OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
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
        OnItemDragListener dragListener = new OnItemDragListener() {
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

        if (adapter != null) {
            adapter.getDraggableModule().setOnItemSwipeListener(swipeListener);
            adapter.getDraggableModule().setOnItemDragListener(dragListener);
        }

    }

    @Override
    public void onClick(View v) {
        // Filter and add both need a token and otherwise send the user to login. The prompt always
        // goes to login, but it is disabled while it shows empty-list text.
        int id = v.getId();
        if (id == R.id.ll_select) {
            if (!TextUtils.isEmpty(UserInfo.token)) {
                Intent intent = new Intent(getActivity(), CustomerSelectActivity.class);
                Bundle bundle = new Bundle();
                // seletMap is a HashMap, so the cast to Serializable holds; the current selection
                // travels to the selection screen in the extras.
                bundle.putSerializable("seletMap", (Serializable) seletMap);
                KLog.e(seletMap);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open, 0);
            } else {
                ParseActivity.toLogin(getContext());
            }
        } else if (id == R.id.tv_un_login) {
            ParseActivity.toLogin(getContext());
        } else if (id == R.id.ll_add) {
            if (!TextUtils.isEmpty(UserInfo.token)) {
                // Anchors a popup on ll_add whose two options open the add-customer screen and the
                // export screen.
                PopupWindowUtils.showCustomerOptions(getContext()
                        , getView().findViewById(R.id.ll_add), v1 -> {
                            ParseActivity.toActivity(getContext(), AddCustomerActivity.class);
                        }, v2 -> {
                            ParseActivity.toActivity(getContext(), ExportActivity.class);
                        });
            } else {
                ParseActivity.toLogin(getContext());
            }
        }
    }

    /**
     * After login, the list restarts at page 1 through initData, which now finds a token and
     * requests data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    /**
     * Shows the login prompt and enables it, so a tap reaches onClick and opens login. The adapter
     * and its rows are left as they were, only hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(OutOfLoginEvent event) {
        if (event != null) {
            iv_empty.setVisibility(View.GONE);
            tv_un_login.setText("您还没有登录，请登录后查看客户信息\n点击去登录");
            tv_un_login.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.VISIBLE);
            tv_un_login.setEnabled(true);
            recycler.setVisibility(View.GONE);
        }
    }

    /**
     * A newly added customer is picked up by reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(AddSuccessEvent event) {
        if (event != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    /**
     * Deletion goes through the server first, and the row leaves the list only when the response
     * succeeds. An event with an empty id sends no request, although its position is still stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(DeleteCustomerEvent event) {
        if (event != null) {
            String id = event.getId();
            position = event.getPosition();
            if (!TextUtils.isEmpty(id)) {
                deleteCustomer(id);
            }


        }
    }

    /**
     * Sends the delete request for one id. On success it removes the row at position and, if no
     * rows remain, shows the empty state with the prompt disabled. On a failed response only a
     * toast appears, and a request error is only logged.
     */
    private void deleteCustomer(String id) {
        interDelete = new RequestInter(getActivity());
        interDelete = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_LOAN_URL + "deleteClient";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        interDelete.getData(url, false, params);
        interDelete.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String json) {
                KLog.e(json);
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(json, CommonBean.class);
                if (commonBean.isSuccess()) {
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    List<CustomerListBean.DataBean.PageDateBean.ListBean> data = adapter.getData();
                    KLog.e("data----" + data.size());
                    if (data != null && data.size() == 0) {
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
            public void parseErrorData(String json) {
                KLog.e(json);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Clears every filter to an empty string, empties seletMap and reloads page 1, so the next
     * request carries no filter values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyOrderSuccess(RefreshBalanceEvent event) {
        if (event != null) {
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
     * Rebuilds the filters from the selection map. Each group is read the same way: a missing or
     * empty set clears the field to "", otherwise each entry's content is mapped in turn and the
     * last entry in the set's iteration order decides the value. Every entry is cast to
     * TypeItemBean, so the sets must hold only that type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCustomer(SelectEvent event) {
        if (event != null) {
            // A null map leaves all filters as they were, but page 1 is still reloaded below.
            Map<String, HashSet<TypeInter>> sSeletMap = event.getSeletMap();
            Logger.e("sSeletMap:" + sSeletMap);
            if (sSeletMap != null) {
                seletMap.clear();
                seletMap.putAll(sSeletMap);
                Logger.e("selectEvent:" + seletMap);
                List<TypeInter> listLable = new ArrayList<>();
                // Group "0": the label text is sent unchanged.
                HashSet<TypeInter> typeLable = seletMap.get("0");
                if (typeLable != null) {
                    listLable.addAll(typeLable);
                    if (listLable.size() > 0) {
                        for (int j = 0; j < listLable.size(); j++) {
                            TypeItemBean typeItemBean = (TypeItemBean) listLable.get(j);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            lable = content;
                        }
                    } else {
                        lable = "";
                    }
                } else {
                    lable = "";
                }


                List<TypeInter> listNeed = new ArrayList<>();
                // Group "1": "1万-5万" maps to "1", "5万-10万" to "5" and "10万以上" to "10"; any other
                // text clears need. getCustomerData later turns these codes into the amount range.
                HashSet<TypeInter> typeNeed = seletMap.get("1");
                if (typeNeed != null) {
                    listNeed.addAll(typeNeed);
                    if (listNeed.size() > 0) {
                        for (int j = 0; j < listNeed.size(); j++) {
                            TypeItemBean typeItemBean = (TypeItemBean) listNeed.get(j);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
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


                List<TypeInter> listSource = new ArrayList<>();
                // Group "2": the exact text "抢单客户" sets source to "true", any text containing
                // "手动添加" sets "false", and empty or other text clears it.
                HashSet<TypeInter> typeSource = seletMap.get("2");
                if (typeSource != null) {
                    listSource.addAll(typeSource);
                    KLog.e(typeSource);
                    KLog.e(listSource);
                    KLog.e(listSource.size());
                    if (listSource.size() > 0) {
                        for (int j = 0; j < listSource.size(); j++) {
                            TypeItemBean typeItemBean = (TypeItemBean) listSource.get(j);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
                            if (!TextUtils.isEmpty(content)) {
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
                List<TypeInter> listCreat = new ArrayList<>();
                // Group "3": a label of the form "N个月内" with N in 1, 2, 3, 6, 12 or 24 becomes the
                // string N, so "6个月内" gives "6"; any other text clears creatTime.
                HashSet<TypeInter> typeCreate = seletMap.get("3");
                if (typeCreate != null) {
                    listCreat.addAll(typeCreate);
                    if (listCreat.size() > 0) {
                        for (int j = 0; j < listCreat.size(); j++) {
                            TypeItemBean typeItemBean = (TypeItemBean) listCreat.get(j);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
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

                List<TypeInter> listFollow = new ArrayList<>();
                // Group "4" uses the same period labels as group "3" and fills followTime in the
                // same way.
                HashSet<TypeInter> typeFollow = seletMap.get("4");
                if (typeFollow != null) {
                    listFollow.addAll(typeFollow);
                    if (listFollow.size() > 0) {
                        for (int j = 0; j < listFollow.size(); j++) {
                            TypeItemBean typeItemBean = (TypeItemBean) listFollow.get(j);
                            String content = typeItemBean.getContent();
                            KLog.e("content--" + content);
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


                List<TypeInter> listType = new ArrayList<>();
                // Group "5": the chosen display name is matched exactly against each typeName in
                // listLoanType and replaced by its typeCode. If the table has not loaded or no
                // name matches, loanType keeps its previous value rather than being cleared.
                HashSet<TypeInter> typeCredit = seletMap.get("5");
                if (typeCredit != null) {
                    listType.addAll(typeCredit);
                    if (listType.size() > 0) {
                        for (int j = 0; j < listType.size(); j++) {
                            TypeItemBean typeItemBean = (TypeItemBean) listType.get(j);
                            String typeName = typeItemBean.getContent();
                            KLog.e("content--" + typeName);
                            if (listLoanType != null && listLoanType.size() > 0) {
                                for (int k = 0; k < listLoanType.size(); k++) {
                                    LoanTypeBean.DataBean.ListBean listBean = listLoanType.get(k);
                                    String content = listBean.getTypeName();
                                    String typeCode = listBean.getTypeCode();
                                    if (content.equals(typeName)) {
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


            // The page always restarts at 1 because a new filter set starts a new result list,
            // which parseInterData then puts in place of the old adapter.
            listCurrentPage = 1;
            getCustomerData();
        }
    }
}
