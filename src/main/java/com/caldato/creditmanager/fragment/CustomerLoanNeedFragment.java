/*
 * Shows the loan-need details of one customer, fetched from the getClient endpoint by id. setData
 * must run before the view is created, because initData reads the id back from the arguments
 * before calling getCustomerDetails. The response's single item is wrapped in a one-element list
 * for LoanNeedAdapter. An AddSuccessEvent repeats the fetch with the same id.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.LoanNeedAdapter;
import com.caldato.creditmanager.bean.CustomerDetailsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.AddSuccessEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerLoanNeedFragment extends BaseFragment {
    private RecyclerView recyclerview;
    private String id;
    private RequestInter inter;
    private LoanNeedAdapter adapter;

    public void setData(String id) {
        this.id = id;
        // Kept in the arguments too, which a fragment recreated after a restore gets back.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = View.inflate(getActivity(), R.layout.loan_need_fragment_layout, null);
        recyclerview = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        initData();
        setListener();
        return contentView;
    }

    @Override
    public void initData() {
        // The RequestInter is created here, and refreshData's later fetches reuse this instance,
        // so initData has to have run first.
        inter = new RequestInter(getActivity());
        if (getArguments() != null) {
            // When arguments exist they override the field, so the id always comes from the stored
            // bundle.
            id = getArguments().getString("id");
        }
        getCustomerDetails(id);
    }

    private void getCustomerDetails(String id) {
        String url = Constants.XINDAIKE_LOAN_URL + "getClient";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String responseStr) {
                KLog.e(responseStr);
                parseInterData(responseStr);
            }

            @Override
            public void parseErrorData(String responseStr) {
                // Errors are only logged, and the list keeps whatever adapter it already had.
                KLog.e(responseStr);

            }
        });

    }

    private void parseInterData(String responseStr) {

        Gson gson = new Gson();
        CustomerDetailsBean customerDetailsBean = gson.fromJson(responseStr, CustomerDetailsBean.class);
        boolean success = customerDetailsBean.isSuccess();
        // Each success builds a new adapter around a one-item list, so a refetch replaces the
        // shown row rather than adding a second one.
        if (success) {
            CustomerDetailsBean.DataBean.ItemBean item = customerDetailsBean.getData().getItem();
            List<CustomerDetailsBean.DataBean.ItemBean> list = new ArrayList<>();
            list.add(item);
            adapter = new LoanNeedAdapter(getActivity(), list);
            recyclerview.setAdapter(adapter);
        }

    }

    @Override
    public void setListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(AddSuccessEvent successEvent) {
        if (successEvent != null) {
            getCustomerDetails(id);
        }
    }
}
