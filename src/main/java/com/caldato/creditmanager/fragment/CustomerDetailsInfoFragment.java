/*
 * Shows the details of one customer in a list. setData stores the customer id in a field and in
 * the fragment arguments. When the view is created, initData reads the id back from the arguments
 * and requests getClient. A successful result is wrapped as a single row for DetailsInfoAdapter.
 * An AddSuccessEvent requests the same customer again and rebuilds the adapter.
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
import com.caldato.creditmanager.adapter.DetailsInfoAdapter;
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

public class CustomerDetailsInfoFragment extends BaseFragment {

    private RecyclerView recyclerview;
    private String id;
    private DetailsInfoAdapter adapter;
    private RequestInter inter;

    /**
     * Call this before the view is created, because onCreateView runs initData, which sends the
     * request with the id held at that time.
     */
    public void setData(String id) {
        this.id = id;
        KLog.e("id----" + id);
        // Kept in the arguments too, which a fragment recreated after a restore gets back.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = View.inflate(getActivity(), R.layout.details_info_fragment_layout, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        // Creates the RequestInter that both getCustomerDetails and refreshData use, so initData
        // must run before an AddSuccessEvent can be handled.
        inter = new RequestInter(getActivity());
        if (getArguments() != null) {
            // The id in the arguments takes precedence; if there are no arguments, the value set
            // by setData is kept.
            id = getArguments().getString("id");
        }
        getCustomerDetails(id);
    }

    private void getCustomerDetails(String id) {
        String url = Constants.XINDAIKE_LOAN_URL + "getClient";

        Map<String, String> params = new HashMap<>();
        // The id is null if neither setData nor the arguments supplied one.
        params.put("id", id);

        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseInterData(result);
            }

            @Override
            public void parseErrorData(String result) {
                // Errors are only logged, so the list keeps whatever it showed before.
                KLog.e(result);
            }
        });
    }

    private void parseInterData(String result) {
        CustomerDetailsBean customerDetailsBean = new Gson().fromJson(result, CustomerDetailsBean.class);
        if (customerDetailsBean.isSuccess()) {
            // The response holds a single item, which is wrapped in a one-element list; each
            // successful response sets a new adapter.
            CustomerDetailsBean.DataBean.ItemBean data = customerDetailsBean.getData().getItem();
            List<CustomerDetailsBean.DataBean.ItemBean> list = new ArrayList<>();
            list.add(data);
            adapter = new DetailsInfoAdapter(getActivity(), list);
            recyclerview.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(AddSuccessEvent event) {
        if (event != null) {
            // Re-requests with the current id through the RequestInter created in initData.
            getCustomerDetails(id);
        }
    }

    @Override
    public void setListener() {

    }
}
