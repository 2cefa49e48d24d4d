/*
 * Shows a paged customer list fetched from the server, with a second tab that swaps in a
 * chargeback fragment. The page number in listCurrentPage is shared by every path. Refresh and
 * login or add events reset it to 1, load-more increments it, and a failed request steps it back.
 * parseInterData builds a new adapter on page 1 and appends on later pages. Delete events store
 * the row position; the server's reply then removes that row. Without a token, the list is hidden
 * and a login prompt is shown instead.
 */
package com.caldato.qiangdanduoduo2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldato.common.customer.DD2CommonChargeBackFragment;
import com.caldato.common.customer.PopupWindowUtils;
import com.caldato.common.export.ExportActivity;
import com.caldato.creditmanager.activity.AddCustomerActivity;
import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.adapter.CustomerListAdapter;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.event.DeleteCustomerEvent;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.event.OutOfLoginEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.DividerItemDecoration;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DD2CustomerActivity extends BaseActivity {
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView avLoading;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_un_login)
    TextView tvUnLogin;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_chargeback)
    TextView tvChargeBack;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    private DD2CommonChargeBackFragment commonChargeBackFragment;
    /**
     * Starts true, so the selectCustomer call at the end of initView changes nothing; the layout's
     * initial visibility and colours stand until a tab is tapped.
     */
    private boolean isCustomer = true;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d2_customer);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initView() {
        initStateBarView(false,findViewById(R.id.rl_toolbar_root));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 10 dp gap between rows.
        recycler.addItemDecoration(new DividerItemDecoration(this, 0, DensityUtils.dp2px(this, 10), getResources().getColor(com.lorritor.R.color.transparent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                listCurrentPage = 1;
                getCustomerData();
                // getCustomerData is still called above. Without a token, the refresh spinner is
                // stopped here instead of waiting for that request's callbacks.
                if (TextUtils.isEmpty(UserInfo.token)) {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // Increments before the request; parseErrorData rolls the page back if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage++;
            getCustomerData();
        });
        tvCustomer.setOnClickListener(view -> {
            selectCustomer();
        });
        tvChargeBack.setOnClickListener(view -> {
            selectChargeBack();
        });
        commonChargeBackFragment = DD2CommonChargeBackFragment.newInstance();
        // The fragment is loaded into fl_main once here. selectChargeBack only makes the container
        // visible and shows the fragment.
        loadMultipleRootFragment(R.id.fl_main, 0, commonChargeBackFragment);
        selectCustomer();
    }

    private void selectCustomer() {
        // The flag check means tapping the active tab does nothing.
        if (!isCustomer) {
            isCustomer = true;
            llAdd.setVisibility(View.VISIBLE);
            flMain.setVisibility(View.GONE);
            tvCustomer.setTextColor(getResources().getColor(R.color.color_e3e5e9));
            tvChargeBack.setTextColor(getResources().getColor(R.color.color_868a93));
        }
    }

    private void selectChargeBack() {
        if (isCustomer) {
            isCustomer = false;
            llAdd.setVisibility(View.GONE);
            flMain.setVisibility(View.VISIBLE);
            tvCustomer.setTextColor(getResources().getColor(R.color.color_868a93));
            tvChargeBack.setTextColor(getResources().getColor(R.color.color_e3e5e9));
            // The fragment is brought forward only when switching tabs, which is also when fl_main
            // becomes visible.
            showHideFragment(commonChargeBackFragment);
        }
    }


    /**
     * One-based page number sent to the server and compared against 1 in parseInterData.
     */
    private int listCurrentPage = 1;

    @Override
    public void initData() {
        // When offline, only the refresh and load-more indicators are stopped; the visible content
        // is left as it was.
        boolean network = NetUtils.isConnected(this);
        if (network) {
            if (TextUtils.isEmpty(UserInfo.token)) {
                recycler.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.GONE);
                tvUnLogin.setVisibility(View.VISIBLE);
                avLoading.setVisibility(View.GONE);
                // No request is sent without a token, so both indicators are ended here or they
                // would keep spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                return;
            }
            tvUnLogin.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            getCustomerData();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取客户列表数据
     */
    private void getCustomerData() {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_LOAN_URL + "getPageClient";
        Map<String, String> params = new HashMap<>();
        // The filters are sent empty, so only the page number varies between requests.
        params.put("lable", "");    //标签
        params.put("clientFromBuy", "");    //客户来源
        params.put("dealCreateTimePeroid", "");   //交易时间
        params.put("followUpLogTimePeroid", "");    //跟进时间
        params.put("creditType", "");   //贷款类别
        params.put("listCurrentPage", listCurrentPage + "");

        // The listener is attached before getData so its callbacks can run on this request.
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String resultJson) {
                KLog.e(resultJson);
                parseInterData(resultJson);
                // The loading view and both indicators are cleared after parsing on success, and
                // also on error below.
                avLoading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
                // Steps back the page that failed. For example, a failed load of page 3 resets the
                // page to 2, so the next load-more asks for page 3 again. Page 1 is never taken
                // below 1.
                if (listCurrentPage > 1) {
                    listCurrentPage--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                avLoading.setVisibility(View.GONE);
            }
        });
        requestInter.getData(url, true, params);
    }

    private CustomerListAdapter adapter;

    /**
     * 解析客户列表数据
     */
    private void parseInterData(String resultJson) {
        Gson gson = new Gson();
        CustomerListBean customerListBean = gson.fromJson(resultJson, CustomerListBean.class);

        // A reply that is not a success leaves the current views untouched.
        if (customerListBean.isSuccess()) {

            List<CustomerListBean.DataBean.PageDateBean.ListBean> list = customerListBean.getData().getPageDate().getList();
            if (list != null && list.size() > 0) {
                llEmpty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Page 1 builds a new adapter, dropping earlier rows. Later pages append to the
                // existing adapter, which therefore must have been created by an earlier page-1
                // load.
                if (listCurrentPage == 1) {
                    adapter = new CustomerListAdapter(R.layout.customer_item_layout_dd2, list, this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty page after the first means the end of the data; the rows already shown
                // stay.
                if (listCurrentPage > 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    recycler.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.VISIBLE);
                    tvUnLogin.setText("您还没有客户 \n赶紧去发现优质客户吧~");
                    tvUnLogin.setVisibility(View.VISIBLE);
                    // Disabled so the empty-state message does not open login through
                    // onViewClicked.
                    tvUnLogin.setEnabled(false);
                }
            }
        }
    }


    /**
     * Set from the latest DeleteCustomerEvent and read only when the delete reply arrives. A
     * second event before that reply replaces it.
     */
    private int position;

    /**
     * 删除客户
     */
    private void deleteCustomer(String id) {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_LOAN_URL + "deleteClient";
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        requestInter.getData(url, false, params);
        // Callbacks for the delete reply: on success they remove the stored row and switch to the
        // empty state if it was the last one.
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String resultJson) {
                KLog.e(resultJson);
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(resultJson, CommonBean.class);
                if (commonBean.isSuccess()) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    // Removes the row at the position stored from the event, not one looked up by
                    // id.
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    List<CustomerListBean.DataBean.PageDateBean.ListBean> data = adapter.getData();
                    KLog.e("data----" + data.size());
                    // Once the last row is gone, the list is swapped for the empty message.
                    if (data != null && data.size() == 0) {
                        recycler.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setVisibility(View.VISIBLE);
                        tvUnLogin.setText("暂无客户数据");
                        tvUnLogin.setVisibility(View.VISIBLE);
                        tvUnLogin.setEnabled(false);
                    }
                } else {
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String json) {
                KLog.e(json);
            }
        });
    }


    @OnClick({R.id.ll_add, R.id.ll_select, R.id.tv_un_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Opens a popup with two actions: add a customer or go to export.
                PopupWindowUtils.showCustomerOptions(this, view
                        , (View addView) -> {
                            ParseActivity.toActivity(DD2CustomerActivity.this, AddCustomerActivity.class);
                        }, (View inView) -> {
                            ParseActivity.toActivity(DD2CustomerActivity.this, ExportActivity.class);
                        });
                break;
            case R.id.ll_select:
                // ll_select closes this screen.
                finish();
                break;
            case R.id.tv_un_login:
                // Reached only while the text is enabled, which outLogin does.
                ParseActivity.toLogin(this);
                break;
        }
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event != null) {
            // Resets to page 1 so initData's fetch rebuilds the adapter from the first page.
            listCurrentPage = 1;
            initData();
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(OutOfLoginEvent event) {
        if (event != null) {
            ivEmpty.setVisibility(View.GONE);
            tvUnLogin.setText("您还没有登录，请登录后查看客户信息\n点击去登录");
            tvUnLogin.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            // Enables the message so a tap leads to the login screen.
            tvUnLogin.setEnabled(true);
            recycler.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(AddSuccessEvent event) {
        if (event != null) {
            // Resets to page 1 so the newly added customer shows in a fresh first page.
            listCurrentPage = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(DeleteCustomerEvent event) {
        if (event != null) {
            String id = event.getId();
            // Stores the position before the request so the success callback knows which row to
            // remove.
            position = event.getPosition();
            // An empty id sends no delete request, though the stored position is still updated.
            if (!TextUtils.isEmpty(id)) {
                deleteCustomer(id);
            }
        }
    }

}
