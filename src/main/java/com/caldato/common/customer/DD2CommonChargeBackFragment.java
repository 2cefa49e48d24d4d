/*
 * Shows a paged list of refund records with the same request, paging and refresh flow as
 * CommonChargeBackFragment, but with different row and empty layouts. Rows show the creation time
 * as a relative distance and tint the state by its label. Refresh and visibility reset pageIndex
 * to 1 and replace the list; load-more increments it and appends. A page with fewer than 20 items
 * ends load-more. The response and error handlers use the adapter and refresh layout that
 * onCreateView creates.
 */
package com.caldato.common.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.fragment.BaseFragment;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DD2CommonChargeBackFragment extends BaseFragment {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;


    private ThisAdapter thisAdapter;
    /**
     * 1-based page number sent as pageNum. The response handler reads it to decide between replace
     * and append.
     */
    int pageIndex = 1;

    public static DD2CommonChargeBackFragment newInstance() {
        DD2CommonChargeBackFragment commonChargeBackFragment = new DD2CommonChargeBackFragment();
        Bundle args = new Bundle();
        commonChargeBackFragment.setArguments(args);
        return commonChargeBackFragment;
    }


    @Override
    public void initData() {
        super.initData();
        // Page 1 tells the handler to replace the list rather than add to it.
        pageIndex = 1;
        requestData();
    }

    private void requestData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "/list/refund ";

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageIndex));
        // This must stay equal to the 20 used as the last-page test below.
        map.put("pageSize", String.valueOf(20));

        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    ChargeBackResponse chargeBackResponse = new Gson().fromJson(result, ChargeBackResponse.class);

                    // First page replaces the contents and stops the refresh spinner. Load-more is
                    // only ended when the page is short.
                    if (pageIndex == 1) {
                        thisAdapter.setNewInstance(chargeBackResponse.getList());
                        smartRefreshLayout.finishRefresh();
                        // For example, a reply of 12 items ends load-more, while a full 20 keeps
                        // it active.
                        if (chargeBackResponse.getList().size() < 20) {
                            thisAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        // Appended pages end load-more when short or mark it complete when full,
                        // so the next scroll to the bottom can fetch again.
                        thisAdapter.addData(chargeBackResponse.getList());
                        if (chargeBackResponse.getList().size() < 20) {
                            thisAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            thisAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // A reply that fails to parse, or that lacks data or list, throws here and is
                    // treated like a server error.
                    parseErrorData(null);
                }


            }

            @Override
            public void parseErrorData(String result) {
                // Empties the list so the dd2 empty view shows, and stops both spinners.
                thisAdapter.setNewInstance(null);
                thisAdapter.getLoadMoreModule().loadMoreEnd();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every return to this fragment refetches from page 1.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_common_charge_back, container, false);
        smartRefreshLayout = (SmartRefreshLayout) inflate.findViewById(R.id.srl_refresh);
        // Only pull-to-refresh comes from the refresh layout. Paging belongs to the adapter's
        // load-more.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
        thisAdapter = new ThisAdapter();
        thisAdapter.getLoadMoreModule().setEnableLoadMore(true);
        thisAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Bump first so the shared pageIndex already names the next page when requestData and
            // the handler read it.
            pageIndex++;
            requestData();
        });
        // Shown when the adapter is empty, including after the error path.
        thisAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_cusome_tuidan_dd2, null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(thisAdapter);

        return inflate;
    }

    /**
     * Binds each ChargeBackItem to a layout_chargeback_item_dd2 row. Implementing LoadMoreModule
     * provides the module returned by getLoadMoreModule.
     */
    class ThisAdapter extends BaseQuickAdapter<ChargeBackItem, BaseViewHolder> implements LoadMoreModule {

        public ThisAdapter() {
            super(R.layout.layout_chargeback_item_dd2);

        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, ChargeBackItem chargeBackItem) {
            baseViewHolder.setText(R.id.tv_name, chargeBackItem.getName());
            baseViewHolder.setText(R.id.tv_state, chargeBackItem.getRefundState());
            // The creation time is shown as a distance computed by DateDistanceUtils rather than
            // as the raw string.
            baseViewHolder.setText(R.id.tv_time, DateDistanceUtils.getDateDistance(chargeBackItem.getCreateTime()));

            // Colors are keyed on the display labels returned by getRefundState, so these strings
            // must stay in step with ChargeBackItem.
            if ("退款中".equals(chargeBackItem.getRefundState())) {
                baseViewHolder.setTextColor(R.id.tv_state, getResources().getColor(com.lorritor.R.color.white));
            }
            // Each known label sets its own color. A label matching none of the three leaves the
            // text color as it was.
            if ("退款成功".equals(chargeBackItem.getRefundState())) {
                baseViewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.color_deb367));
            }
            if ("退款失败".equals(chargeBackItem.getRefundState())) {
                baseViewHolder.setTextColor(R.id.tv_state, getResources().getColor(R.color.color_494e5b));
            }

        }


    }

}
