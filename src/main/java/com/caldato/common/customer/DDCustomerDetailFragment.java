/*
 * Lists customers in a swipeable RecyclerView and keeps it in step with add and delete events.
 * initData builds a filter map, posts it, and on success replaces the list for page 1 or appends
 * for later pages. It runs once the view is created and again each time the fragment becomes
 * visible. A delete event removes the row locally and then asks the server to delete the customer
 * by id. An add event reloads from page 1. ButterKnife binds rvDetail and the add button in
 * onCreateView and releases them in onDestroyView.
 */
package com.caldato.common.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldato.crediteconomy.util.DensityUtil;
import com.caldato.creditmanager.activity.AddCustomerActivity;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.event.DeleteCustomerEvent;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.SwipeItemLayout;
import com.caldato.haoqidai.R;
import com.caldato.qiangdanduoduo.home.DDCustomerListAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DDCustomerDetailFragment extends BaseFragment {
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    /**
     * Created in onViewCreated, so any list reply or event handled before that point would find it
     * null.
     */
    private DDCustomerListAdapter adapter;

    /**
     * Filter values sent with each list request. initData resets every one of them to empty before
     * building the map.
     */
    private String lable, need, source, creatTime, followTime, loanType;
    Unbinder unbinder;
    /**
     * Page sent as listCurrentPage. Page 1 replaces the list, higher pages append and show a toast
     * when nothing comes back.
     */
    private int listCurrentPage = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_d_d_customer_detail, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    public static DDCustomerDetailFragment newInstance() {
        DDCustomerDetailFragment ddHomeFragment = new DDCustomerDetailFragment();
        Bundle args = new Bundle();
        ddHomeFragment.setArguments(args);
        return ddHomeFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with no data. The first reply fills it.
        adapter = new DDCustomerListAdapter(R.layout.customer_item_layout_qddd, null);
        rvDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDetail.setAdapter(adapter);
        // Lets rows handle swipe gestures, for example to reveal per-row actions.
        rvDetail.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Adds 8 dp of spacing between rows, converted to pixels for this screen.
        rvDetail.addItemDecoration(new SpaceItemDecoration(true, true, DensityUtil.dip2px(getContext(), 8), false, 0, false, 0, false, 0));
        // The empty view shows until a reply with at least one customer arrives.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_cusome, null));
        adapter.setNewInstance(null);
        // Loads immediately. onSupportVisible also reloads on each later display, so both may fire
        // close together.
        initData();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    @Override
    public void initData() {
        // Every call starts a fresh page-1 query with all filters cleared.
        String url = Constants.XINDAIKE_LOAN_URL + "getPageClient";
        lable = "";
        need = "";
        source = "";
        creatTime = "";
        followTime = "";
        loanType = "";
        listCurrentPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("lable", lable);
        // Maps need to an amount range by appending four zeros. For example, "1" sends moneyLow
        // 10000 and moneyHigh 50000, "5" sends 50000 to 100000, and "10" sends only a lower bound
        // of 100000.
        if ("1".equals(need)) {
            map.put("moneyLow", need + "0000");
            map.put("moneyHigh", "50000");
        } else if ("5".equals(need)) {
            map.put("moneyLow", need + "0000");
            map.put("moneyHigh", "100000");
        } else if ("10".equals(need)) {
            map.put("moneyLow", need + "0000");
        }
        map.put("clientFromBuy", source);
        map.put("dealCreateTimePeroid", creatTime);
        map.put("followUpLogTimePeroid", followTime);
        map.put("creditType", loanType);
        map.put("listCurrentPage", listCurrentPage + "");

        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                // A reply that is not valid JSON for CustomerListBean throws here. No try block
                // covers it.
                CustomerListBean customerListBean = new Gson().fromJson(result, CustomerListBean.class);
                if (customerListBean.isSuccess()) {
                    List<CustomerListBean.DataBean.PageDateBean.ListBean> list = customerListBean.getData().getPageDate().getList();
                    // An empty or null page 1 leaves whatever list is already shown.
                    if (list != null && list.size() > 0) {
                        if (listCurrentPage == 1) {
                            adapter.setNewInstance(list);
                        } else {
                            adapter.addData(list);
                        }
                    } else {
                        // Only later pages report the end of the data with a short toast.
                        if (listCurrentPage > 1) {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });


    }

    /**
     * Server-side delete. The row is already removed from the adapter by the caller, and the reply
     * is ignored.
     */
    private void deleteCustomer(String id) {
        String url = Constants.XINDAIKE_LOAN_URL + "deleteClient";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {

            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }


    /**
     * An event without an id changes nothing. Otherwise the row at the event's position is removed
     * before the server call, so the position must still match the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(DeleteCustomerEvent deleteCustomerEvent) {
        if (deleteCustomerEvent != null) {
            String id = deleteCustomerEvent.getId();
            if (!TextUtils.isEmpty(id)) {
                adapter.remove(deleteCustomerEvent.getPosition());
                deleteCustomer(id);
            }
        }
    }

    /**
     * After a customer is added, reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCustomerSuccess(AddSuccessEvent addSuccessEvent) {
        if (addSuccessEvent != null) {
            listCurrentPage = 1;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. rvDetail is null afterwards.
        unbinder.unbind();
    }

    /**
     * Wired to tv_add_btn by the generated view binding. Opens AddCustomerActivity.
     */
    @OnClick(R.id.tv_add_btn)
    public void onViewClicked() {
        ParseActivity.toActivity(getContext(), AddCustomerActivity.class);

    }
}
