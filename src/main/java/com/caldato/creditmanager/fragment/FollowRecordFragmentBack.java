/*
 * Shows a RecyclerView with a vertical linear layout for a customer item passed in directly rather
 * than fetched. onCreateView inflates the shared follow_record_fragment_layout and then calls
 * initData and setListener in that order. initData stops at once when no item has been set. No
 * adapter is attached here and setListener registers nothing, so the list stays empty.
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
import com.caldato.creditmanager.adapter.FollowRecordAdapter;
import com.caldato.creditmanager.bean.CustomerDetailsBean;
import com.caldato.creditmanager.common.RequestInter;

public class FollowRecordFragmentBack extends BaseFragment {
    /**
     * Null until setData is called; nothing else in this class assigns it.
     */
    private CustomerDetailsBean.DataBean.ItemBean item;
    private RecyclerView recyclerview;
    private FollowRecordAdapter adapter;
    private RequestInter inter;

    /**
     * Should be called before onCreateView; initData reads nothing when item is absent.
     */
    public void setData(CustomerDetailsBean.DataBean.ItemBean item){
        this.item = item;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.follow_record_fragment_layout, null);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        initData();
        setListener();
        return view;
    }
    @Override
    public void initData() {
        // Guards against onCreateView running before setData, which would otherwise dereference
        // null.
        if (item == null) {
            return;
        }
        item.getDealFollowUpLogList();
    }

    @Override
    public void setListener() {

    }
}
