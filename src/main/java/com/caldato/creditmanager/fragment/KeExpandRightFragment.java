/*
 * Fetches the first page of hot news from the server and shows at most nine of its entries in a
 * vertical list, with a "more" row that opens CreditInfoActivity. onCreateView builds the list
 * with an empty adapter, then onViewCreated calls initData, which sends the request. The success
 * callback hands the JSON to parseNoteData, which fills the adapter. Because onViewCreated runs
 * after onCreateView, the adapter already exists when a response is parsed.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CreditInfoActivity;
import com.caldato.creditmanager.adapter.ExpandAdapter;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门推荐
 */

public class KeExpandRightFragment extends BaseFragment{
    private RecyclerView recyclerPoster;
    /**
     * Created empty in onCreateView and given a whole new item list by parseNoteData on each
     * successful response.
     */
    private ExpandAdapter adapterPoster;
    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        RequestInter requestInter = new RequestInter(getActivity());
        String url = Constants.XINDAIKE_NEWS + "getPageNewsHot";
        Map<String,String> map = new HashMap<>();
        // Only page 1 is requested; nothing here asks for later pages.
        map.put("listCurrentPage","1");
        requestInter.getData(url,false,map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            // On success the raw body is logged and then parsed. startLoading and parseErrorData
            // do nothing, so a failed request leaves the list as it was.
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseNoteData(data);
            }

            @Override
            public void parseErrorData(String data) {

            }
        });
    }

    /**
     * Copies the page's list into a fresh ArrayList, so a null list becomes empty, then caps it at
     * nine items. For example, 12 entries give items 0 to 8 and 5 entries give all five. A
     * response whose success flag is false, or an empty list, leaves the adapter untouched.
     */
    private void parseNoteData(String data) {
        Gson gson = new Gson();
        ExpandNoteBean expandNoteBean = gson.fromJson(data, ExpandNoteBean.class);
        boolean success = expandNoteBean.isSuccess();
        if(success){
            ExpandNoteBean.DataBean data1 = expandNoteBean.getData();
            ExpandNoteBean.DataBean.PageDateBean pageDate = data1.getPageDate();
            List<ExpandNoteBean.DataBean.PageDateBean.ListBean> list = new ArrayList<>();
            if(pageDate.getList() != null){
                list.addAll(pageDate.getList());
            }
            if(list.size()>0){
               if(list.size()>9){
                   // subList is only a view backed by list, so it is copied into its own ArrayList
                   // before it is handed to the adapter.
                   adapterPoster.setNewInstance(new ArrayList<>(list.subList(0, 9)));
               }else{
                   adapterPoster.setNewInstance(new ArrayList<>(list));
               }
            }
        }
    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static KeExpandRightFragment newInstance() {
        KeExpandRightFragment fragment = new KeExpandRightFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ke_expand_right, container, false);
        recyclerPoster = view.findViewById(R.id.recycler_bottom);
        recyclerPoster.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterPoster = new ExpandAdapter(null,getActivity());
        recyclerPoster.setAdapter(adapterPoster);
        view.findViewById(R.id.ll_more).setOnClickListener(view1 -> startActivity(new Intent(getContext(),CreditInfoActivity.class)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the view and adapter exist, so parseNoteData has an
        // adapter to fill.
        initData();
    }
}
