/*
 * Shows the left pager page: a three-column grid of poster items loaded from the show bill list,
 * plus a more link that opens ExpandPosterActivity. onCreateView builds the grid and its adapter.
 * onViewCreated then calls initData, which sends the request. The reply replaces the adapter items
 * with at most nine entries.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.ExpandPosterActivity;
import com.caldato.creditmanager.adapter.PosterAdapter;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeExpandLeftFragment extends BaseFragment {

    private RecyclerView recyclerPoster;
    private PosterAdapter adapterPoster;

    @Override
    public void setListener() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so adapterPoster already exists by the time the reply is
        // parsed.
        initData();
    }

    @Override
    public void initData() {
        initBannerData();
    }

    public static KeExpandLeftFragment newInstance() {
        KeExpandLeftFragment fragment = new KeExpandLeftFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ke_expand_left, container, false);
        recyclerPoster = view.findViewById(R.id.recycler_bottom);
        recyclerPoster.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterPoster = new PosterAdapter(R.layout.expand_poster_item);
        recyclerPoster.setAdapter(adapterPoster);
        // Gives each item space_7_5 on both its left and right, so neighbouring posters sit twice
        // that distance apart and the outer edges get it once.
        recyclerPoster.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = (int) getResources().getDimension(R.dimen.space_7_5);
                outRect.right = (int) getResources().getDimension(R.dimen.space_7_5);
            }
        });
        view.findViewById(R.id.ll_more).setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), ExpandPosterActivity.class));
        });
        return view;
    }

    private void initBannerData() {
        RequestInter requestInter = new RequestInter(this.getActivity());
        // Asks for page 1 of the show bill list with property id 1; errors are ignored and the
        // grid keeps its items.
        String url = Constants.XINDAIKE_SHOW_BILL + "getPageShowBill";
        Map<String, String> params = new HashMap<>();
        params.put("showBillPropertyId", "1");
        params.put("listCurrentPage", "1");
        requestInter.getData(url, false, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseBillData(result);
            }

            @Override
            public void parseErrorData(String error) {
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Malformed JSON returns without touching the grid. On success the list is capped at nine,
     * which fills three rows of the grid. For example, 12 items keep the first 9, 5 items keep all
     * 5, and a null or empty list sets no items, which clears the grid.
     */
    private void parseBillData(String result) {
        BillPageBean bean;
        try {
            bean = new Gson().fromJson(result, BillPageBean.class);
        } catch (Exception e) {
            return;
        }
        if (bean != null && bean.isSuccess()) {
            //展示数据
            BillPageBean.DataBean.PageDateBean date = bean.getData().getPageDate();
            List<BillPageBean.DataBean.PageDateBean.ListBean> data = new ArrayList<>();
            if (date.getList() != null && date.getList().size() > 0) {
                // subList is a view of the reply list; addAll copies its entries into data.
                data.addAll(date.getList().size() > 9 ? date.getList().subList(0, 9) : date.getList());
            }

            adapterPoster.setNewInstance(data);
        }
    }
}
