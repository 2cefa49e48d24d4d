package com.caldato.common.xibao;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.SpaceItemDecoration;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;

import java.util.List;

/**
 * All good news, opened from the strips' "more". Pages of goodnews load as the list is scrolled to
 * its end; page 1 replaces the list and later pages append. Uses the plain title-bar-and-list
 * layout of the report list (ll_back, tv_title, rv_list).
 */
public class XiBaoListActivity extends BaseActivity {
    private XiBaoAdapter adapter;
    /**
     * 1-based page index, raised before each load-more request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout gives the ll_back, tv_title and rv_list that initTitle and this screen look
        // up.
        setContentView(R.layout.activity_export_list);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTitle("喜报");
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiBaoAdapter(R.layout.item_xibao_small);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new SpaceItemDecoration(true, true, getDimen(R.dimen.space_10), false, 0, false, 0, false, 0));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The index is raised before the request, so parseData and parseErrorData see the page
            // being loaded.
            pageIndex++;
            initData();
        });
    }

    @Override
    public void initData() {
        // The same call loads page 1 from onCreate and each later page from load-more.
        requestGetData(Constants.XINDAIKE_COMMON_PART + "goodnews?listCurrentPage=" + pageIndex, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                List<XiBaoRequest.DataBean.PageDateBean.ListBean> list = null;
                // A reply that does not parse is logged and handled like an empty page.
                try {
                    XiBaoRequest request = new Gson().fromJson(result, XiBaoRequest.class);
                    if (request != null && request.getData() != null && request.getData().getPageDate() != null) {
                        list = request.getData().getPageDate().getList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list != null && list.size() > 0) {
                    // Page 1 replaces the data. An empty or failed first page leaves the list as
                    // it was.
                    if (pageIndex == 1) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (pageIndex > 1) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void parseErrorData(String result) {
                // The failed page is asked for again when the user taps to retry.
                if (pageIndex > 1) {
                    // Only later pages are rolled back. Page 1 is never lowered below 1.
                    pageIndex--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
