/*
 * Shows the follow-up log entries of one customer, fetched from the server by the customer id.
 * setData stores the id both in a field and in the fragment arguments, and initData reads it back
 * and sends the details request. The JSON reply is parsed with Gson and shown either as a list
 * with an add-entry header or as an adapter built from the header layout alone. Tapping the
 * empty-state text or the header opens AddFollowRecordActivity with the item's own id. An
 * AddRecordEvent makes the fragment request the details again with the same customer id.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.AddFollowRecordActivity;
import com.caldato.creditmanager.adapter.FollowRecordAdapter;
import com.caldato.creditmanager.bean.CustomerDetailsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.AddRecordEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowRecordFragment extends BaseFragment implements View.OnClickListener {
    private String id;
    private LinearLayout ll_empty_record;
    private TextView tv_empty_follow_record;
    private RecyclerView recyclerview;
    private FollowRecordAdapter adapter;
    private CustomerDetailsBean.DataBean.ItemBean item;
    private RequestInter inter;
    private TextView tv_follow_record;
    private String recordId;
    /**
     * setArguments throws once the fragment's state has been saved, so this must be called before
     * the fragment is added.
     */
    public void setData(String id){
        this.id = id;
        KLog.e("id----"+id);
        // Kept in the arguments too, which a fragment recreated after a restore gets back.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.follow_record_fragment_layout, null);
        ll_empty_record = (LinearLayout) view.findViewById(R.id.ll_empty_record);
        tv_empty_follow_record = (TextView) view.findViewById(R.id.tv_empty_follow_record);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerview.setLayoutManager(manager);
        // Runs after the view lookups above, because parseInterData and refreshRecord write to
        // ll_empty_record and recyclerview.
        initData();
        setListener();
        return view;
    }
    @Override
    public void initData() {
        inter = new RequestInter(mActivity);
        // Arguments take priority over the field, so after a restore the id still comes from the
        // bundle.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        getCustomerDetails(id);
    }
    /**
     * Builds the list from the cached item field rather than a new reply, and shows the
     * empty-state layout when there are no entries.
     */
    private void refreshRecord(){
        if (item != null) {
            List<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog> dealFollowUpLogList = item.getDealFollowUpLogList();
            recordId = item.getId();
            if (dealFollowUpLogList != null && dealFollowUpLogList.size() != 0){
                ll_empty_record.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                // A new adapter and a newly inflated header are made on each call, so a header is
                // never attached to two adapters.
                adapter = new FollowRecordAdapter(R.layout.customer_info_follow_record,dealFollowUpLogList,mActivity);
                recyclerview.setAdapter(adapter);
                View view = View.inflate(mActivity, R.layout.add_follow_record_head, null);
                tv_follow_record = (TextView) view.findViewById(R.id.tv_follow_record);
                adapter.addHeaderView(view);
                tv_follow_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToAddFollowRecord();
                    }
                });
            }else {
                ll_empty_record.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void setListener() {
        tv_empty_follow_record.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_empty_follow_record:
                goToAddFollowRecord();
                break;
        }
    }
    /**
     * Sends the customer id to the getClient endpoint; successful bodies go to parseInterData and
     * error bodies are only logged.
     */
    private void getCustomerDetails(String id){
        String url = Constants.XINDAIKE_LOAN_URL + "getClient";
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        inter.getData(url,false,map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseInterData(String data) {
        CustomerDetailsBean bean = new Gson().fromJson(data, CustomerDetailsBean.class);
        // When success is false nothing is changed, so the list already on screen stays as it was.
        if (bean.isSuccess()){
            CustomerDetailsBean.DataBean.ItemBean item = bean.getData().getItem();
            item.getName();
            List<CustomerDetailsBean.DataBean.ItemBean.DealFollowUpLog> dealFollowUpLogList = item.getDealFollowUpLogList();
            // Refreshed on every successful reply, so goToAddFollowRecord always sends the id from
            // the latest reply.
            recordId = item.getId();
            // With three log entries the list shows the header followed by three rows. A null or
            // empty list falls through to the header-only adapter.
            if (dealFollowUpLogList != null && dealFollowUpLogList.size() != 0){
                ll_empty_record.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                adapter = new FollowRecordAdapter(R.layout.customer_info_follow_record,dealFollowUpLogList,mActivity);
                recyclerview.setAdapter(adapter);
                View view = View.inflate(mActivity, R.layout.add_follow_record_head, null);
                tv_follow_record = (TextView) view.findViewById(R.id.tv_follow_record);
                adapter.addHeaderView(view);
                tv_follow_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToAddFollowRecord();
                    }
                });
            }else {
                // Uses the header layout as the item layout with no data list, which is unlike
                // refreshRecord's empty case that shows ll_empty_record instead.
                adapter = new FollowRecordAdapter(R.layout.add_follow_record_head,mActivity);
                recyclerview.setAdapter(adapter);
            }
        }
    }
    private void goToAddFollowRecord(){
        Intent intent = new Intent(mActivity, AddFollowRecordActivity.class);
        // Passes the item's id from the reply, not the customer id used for the getClient request.
        intent.putExtra("id",recordId);
        mActivity.startActivity(intent);
    }
    /**
     * MAIN mode delivers the event on the UI thread. Any non-null event reloads the details, so a
     * newly added entry appears in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordEventSuccess(AddRecordEvent event){
        if (event != null){//刷新记录
            getCustomerDetails(id);
        }
    }
}
