/*
 * Shows the user's created exports as a paged list of 20 rows per page and opens the email screen
 * for a chosen row. pageIndex is shared state: it starts at 1, the load-more listener increments
 * it and calls initData, and the response handler reads it to decide between replacing and
 * appending rows. Gson parses each response into ExportBean, and ThisListAdapter shows each row
 * with a formatted date range, a customer count and a creation time.
 */
package com.caldato.common.export;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.common.BaseData;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ExportListActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ThisListAdapter adapter;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTitle("我的报表");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThisListAdapter();
        rvList.setAdapter(adapter);

        // The send button passes the row's id as the "id" extra, and SendEmailActivity sends it
        // back to the server as the export id.
        adapter.addChildClickViewIds(R.id.tv_send);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_send) {
                Intent intent = new Intent(this, SendEmailActivity.class);
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // The page number is raised before the request, so initData asks for the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            initData();
        });

        rvList.addItemDecoration(new SpaceItemDecoration(true, true, getDimen(R.dimen.space_10), false, 0, false, 0, false, 0));
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageIndex));
        map.put("pageSize", "20");
        requestData(Constants.XINDAIKE_COMMON_PART + "largeCreditDealExport/list", map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String serverData) {
                try {
                    ExportBean mData = new Gson().fromJson(serverData, ExportBean.class);
                    if (mData != null && mData.isSuccess() && mData.getData() != null && mData.getData().size() > 0) {
                        // Page 1 replaces the whole list; later pages append their rows and mark
                        // the load complete so another page can be requested.
                        if (pageIndex == 1) {
                            adapter.setNewInstance(mData.getData());
                        } else {
                            adapter.addData(mData.getData());
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This point is reached for an empty list, a false success flag or a parse error:
                // on page 1 the list is emptied, and on later pages the load-more footer switches
                // to its end state.
                if (pageIndex == 1) {
                    adapter.setNewInstance(null);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void parseErrorData(String serverData) {
                // A failed request is handled the same way as an empty result.
                if (pageIndex == 1) {
                    adapter.setNewInstance(null);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Implementing LoadMoreModule is what gives getLoadMoreModule() the footer and the listener
     * used in initView.
     */
    class ThisListAdapter extends BaseQuickAdapter<ExportBean.ExportItem, BaseViewHolder> implements LoadMoreModule {
        public ThisListAdapter() {
            super(R.layout.item_export_list);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, ExportBean.ExportItem item) {
            // Both times are reformatted from yyyy-MM-dd into the full year-month-day form as the
            // default title.
            helper.setText(R.id.tv_title, Helper.getTimeDate("yyyy年MM月dd日", "yyyy-MM-dd", item.getStartTime()) + "-" + Helper.getTimeDate("yyyy年MM月dd日", "yyyy-MM-dd", item.getEndTime()));
            if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                // When the first four characters (the year) match, the end date is shown without
                // its year, giving yyyy年MM月dd日-MM月dd日; otherwise both dates keep their year.
                if (item.getStartTime().substring(0, 4).equals(item.getEndTime().substring(0, 4))) {
                    helper.setText(R.id.tv_title, Helper.getTimeDate("yyyy年MM月dd日", "yyyy-MM-dd", item.getStartTime()) + "-" + Helper.getTimeDate("MM月dd日", "yyyy-MM-dd", item.getEndTime()));
                } else {
                    helper.setText(R.id.tv_title, Helper.getTimeDate("yyyy年MM月dd日", "yyyy-MM-dd", item.getStartTime()) + "-" + Helper.getTimeDate("yyyy年MM月dd日", "yyyy-MM-dd", item.getEndTime()));
                }
            }
            helper.setText(R.id.tv_desc, "客户：" + item.getLargeCreditDealCount());
            // createTime is passed to Helper's millisecond-based formatter and shown to the
            // minute.
            helper.setText(R.id.tv_time, Helper.getTimeByTimeMillis("yyyy-MM-dd HH:mm", item.getCreateTime()));
        }
    }

    /**
     * Gson model of the list response: the rows sit under data.largeCreditDealExports, and getData
     * reaches through the data field to return them.
     */
    public class ExportBean extends BaseData {
        private ExportData data;

        public List<ExportItem> getData() {
            return data.largeCreditDealExports;
        }

        private class ExportData {
            private List<ExportItem> largeCreditDealExports;
        }

        private class ExportItem {
            private String id;
            private String startTime;
            private String endTime;
            private String createTime;
            private String largeCreditDealCount;

            public String getId() {
                return id;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLargeCreditDealCount() {
                return largeCreditDealCount;
            }
        }
    }
}
