/*
 * Shows a paged list of refund records, asking the server for 20 items per request and feeding
 * them into a load-more RecyclerView adapter. Pull-to-refresh, and each time the fragment becomes
 * visible, reset to page 1 and replace the list. Reaching the bottom of the list bumps pageIndex
 * and appends the next page. Both paths share pageIndex, and the response handler reads it back to
 * choose between replacing and appending. The handlers rely on the adapter and refresh layout
 * created in onCreateView.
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
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CommonChargeBackFragment extends BaseFragment {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;


    private ThisAdapter thisAdapter;
    /**
     * 1-based page number sent as pageNum. The response handler reads it again, so it must not
     * change while a request is in flight.
     */
    int pageIndex = 1;

    public static CommonChargeBackFragment newInstance() {
        CommonChargeBackFragment commonChargeBackFragment = new CommonChargeBackFragment();
        Bundle args = new Bundle();
        commonChargeBackFragment.setArguments(args);
        return commonChargeBackFragment;
    }


    @Override
    public void initData() {
        super.initData();
        // Resetting to 1 makes the next response replace the whole list instead of appending to
        // it.
        pageIndex = 1;
        requestData();
    }

    private void requestData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "/list/refund ";

        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageIndex));
        // The page size of 20 must match the 20 used in parseData to detect the last page.
        map.put("pageSize", String.valueOf(20));

        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                try {
                    ChargeBackResponse chargeBackResponse = new Gson().fromJson(result, ChargeBackResponse.class);

                    // First page: replace the contents and stop the pull-to-refresh spinner.
                    if (pageIndex == 1) {
                        thisAdapter.setNewInstance(chargeBackResponse.getList());
                        smartRefreshLayout.finishRefresh();
                        // A short page means no more pages. For example, 7 items ends load-more,
                        // while exactly 20 leaves it enabled so scrolling to the end asks for page
                        // 2.
                        if (chargeBackResponse.getList().size() < 20) {
                            thisAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        // Later pages append. Load-more is marked ended on a short page or
                        // complete on a full one, so the adapter can trigger the next request.
                        thisAdapter.addData(chargeBackResponse.getList());
                        if (chargeBackResponse.getList().size() < 20) {
                            thisAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            thisAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure is routed to the error path, such as a reply without a
                    // data object, which makes getList throw.
                    parseErrorData(null);
                }


            }

            @Override
            public void parseErrorData(String result) {
                // Clearing the list makes the empty view show. Load-more and the refresh spinner
                // are both stopped.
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
        // Reloads from page 1 every time the fragment becomes visible again.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_common_charge_back, container, false);
        smartRefreshLayout = (SmartRefreshLayout) inflate.findViewById(R.id.srl_refresh);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        // Paging is driven by the adapter's load-more module, so the refresh layout's own
        // load-more is switched off and it only handles pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
        thisAdapter = new ThisAdapter();
        thisAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Increments before requesting, so the handler sees pageIndex above 1 and appends instead
        // of replacing.
        thisAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            requestData();
        });
        // Shown whenever the adapter holds no items, including after the error path clears it.
        thisAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_cusome_tuidan,null));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(thisAdapter);

        return inflate;
    }

    /**
     * Binds each ChargeBackItem to one layout_chargeback_item row. Implementing LoadMoreModule is
     * what gives getLoadMoreModule a module to return in this adapter library.
     */
    class ThisAdapter extends BaseQuickAdapter<ChargeBackItem, BaseViewHolder> implements LoadMoreModule {

        public ThisAdapter() {
            super(R.layout.layout_chargeback_item);

        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, ChargeBackItem chargeBackItem) {
            baseViewHolder.setText(R.id.tv_name, chargeBackItem.getName());
            // Shows the display label from getRefundState, not the raw state code.
            baseViewHolder.setText(R.id.tv_state, chargeBackItem.getRefundState());
            baseViewHolder.setText(R.id.tv_time, chargeBackItem.getCreateTime());

        }


    }

}
