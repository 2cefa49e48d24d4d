/*
 * Bill search screen: it shows server-supplied hot keywords and the locally stored search history
 * as tag chips, and runs a paged keyword search whose results fill a 3-column grid. Typing a
 * keyword, pressing the IME search key or tapping any tag all lead to searchCheck, which requests
 * page 1, rewrites the comma-joined history in SharedPreferences and rebuilds the history tags.
 * The fields search, listCurrentPage, infoSearch and values2 are shared between the request
 * callbacks, the paging listeners and the history logic. initView must run before initData and
 * setListener, because both use the views it looks up.
 */
package com.caldato.creditmanager.activity;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.BillSearchAdapter;
import com.caldato.creditmanager.bean.BillSearchBean;
import com.caldato.creditmanager.bean.SearchRecommendBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单中心搜索页
 */

public class BillSearchActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_back;
    private EditText et_search;
    private TextView tv_search;
    private LinearLayout ll_title;
    private LinearLayout ll_record;
    private LinearLayout ll_delete;
    private TagFlowLayout tf_layout_hot;
    private TagFlowLayout tf_layout_record;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;
    private AVLoadingIndicatorView av_loading;
    private TextView tv_empty;

    private BillSearchAdapter adapter;
    /**
     * Comma-joined history as stored under key "infoSearch", oldest first; "" means no history,
     * and the delete button resets it to that.
     */
    private String infoSearch;
    /**
     * Last keyword searched; pull-to-refresh and load-more reuse it, so it must be set before
     * searchBill is called.
     */
    private String search;
    /**
     * 1-based page sent with each request: reset to 1 for a new search or a refresh, and
     * incremented for load-more; parseBillData compares it with 1 to choose between replacing and
     * appending results.
     */
    private int listCurrentPage = 1;
    /**
     * Fallback hot keywords, shown when the recommendation request fails or returns an empty list.
     */
    private List<String> values = new ArrayList<>();
    /**
     * History in display order, newest first (the reverse of infoSearch); tag positions index into
     * this list.
     */
    private List<String> values2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_search);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {

        ll_back = findViewById(R.id.ll_back);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        ll_title = findViewById(R.id.ll_title);
        ll_record = findViewById(R.id.ll_record);
        ll_delete = findViewById(R.id.ll_delete);
        tf_layout_hot = findViewById(R.id.tf_layout_hot);
        tf_layout_record = findViewById(R.id.tf_layout_record);

        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        av_loading = findViewById(R.id.av_loading);
        tv_empty = findViewById(R.id.tv_empty);

        //设置recyclerview
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(layoutManager);
        //设置item间距
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                outRect.top = DensityUtils.dip2px(BillSearchActivity.this, 7);
                outRect.bottom = 0;
                // The column comes from the layout position modulo 3, e.g. position 4 gives column
                // 1, which gets a 13dp left gap; column 0 gets none, so the gaps fall only between
                // columns, while every item gets a 7dp top gap.
                int playPosition = parent.getChildLayoutPosition(view);
                int i = playPosition % 3;
                switch (i) {
                    case 0:
                        outRect.left = DensityUtils.dip2px(BillSearchActivity.this, 0);
                        outRect.right = DensityUtils.dip2px(BillSearchActivity.this, 0);
                        break;
                    case 1:
                        outRect.left = DensityUtils.dip2px(BillSearchActivity.this, 13);
                        outRect.right = DensityUtils.dip2px(BillSearchActivity.this, 0);
                        break;
                    case 2:
                        outRect.left = DensityUtils.dip2px(BillSearchActivity.this, 13);
                        outRect.right = DensityUtils.dip2px(BillSearchActivity.this, 0);
                        break;
                    default:
                        break;
                }

            }
        };
        recycler.addItemDecoration(itemDecoration);

        // Paging is driven by the adapter's load-more module set up in parseBillData; with
        // load-more disabled here, the listener below does not trigger.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page 1 of the current keyword, which makes parseBillData
                // rebuild the adapter instead of appending.
                listCurrentPage = 1;
                searchBill(search);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            listCurrentPage++;
            searchBill(search);
        });
    }

    @Override
    public void initData() {

        // The hot-keyword request answers asynchronously, while the history is read at once from
        // SharedPreferences.
        getHotSearch();
        getSearchBillRecord();

        for (int i = 0; i < values.size(); i++) {
            values.add("国庆节");
            values.add("感恩节");
            values.add("搞笑");
            values.add("奋斗");

        }

    }

    /**
     * Splits the stored string on commas and reverses it, so the latest search comes first: stored
     * "a,b,c" shows tags c, b, a.
     */
    private void getSearchBillRecord() {
        SharedPreferences preferences = getSharedPreferences("searchBillRecord", MODE_PRIVATE);
        infoSearch = preferences.getString("infoSearch", "");
        KLog.e("infoSearch---" + infoSearch);
        // An empty string, whether nothing was saved or the history was deleted, hides the whole
        // history section.
        if (!TextUtils.isEmpty(infoSearch)) {
            ll_record.setVisibility(View.VISIBLE);

            List<String> list = Arrays.asList(infoSearch.split(","));
            values2 = new ArrayList<>(list);
            Collections.reverse(values2);

            LayoutInflater mInflater = LayoutInflater.from(this);
            // A new adapter is set on each call, so the chips always mirror the current values2.
            tf_layout_record.setAdapter(new TagAdapter<String>(values2.toArray(new String[values2.size()])) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.credit_info_search_label,
                            tf_layout_record, false);
                    tv.setText(s);
                    return tv;
                }
            });
            tf_layout_record.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    KeyBoardUtils.closeKeybord(et_search, BillSearchActivity.this);
                    search = values2.get(position);
                    searchCheck(search);
                    return false;
                }
            });
        } else {
            ll_record.setVisibility(View.GONE);
        }
    }

    /**
     * Only parseData acts on the response; on error the hot-keyword area gets no adapter at all.
     */
    private void getHotSearch() {
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(Constants.XINDAIKE_SHOW_BILL + "getShowBillSeachRecommends", false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String s) {
                KLog.e(s);
                parseRecommendData(s);
            }

            @Override
            public void parseErrorData(String s) {

            }
        });
    }

    private void parseRecommendData(String s) {
        Gson gson = new Gson();
        SearchRecommendBean searchRecommendBean = gson.fromJson(s, SearchRecommendBean.class);
        // The fallback list is used both when the server reports failure and when it succeeds with
        // no keywords.
        if (searchRecommendBean.isSuccess()) {
            List<String> list = searchRecommendBean.getData().getList();
            if (list != null && list.size() > 0) {
                setRecommendLabel(list);

            } else {
                setRecommendLabel(values);
            }
        } else {
            setRecommendLabel(values);
        }

    }

    /**
     * The click listener reads from the same list that built the chips, so a tapped position maps
     * to the keyword it shows.
     */
    private void setRecommendLabel(List<String> list) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        tf_layout_hot.setAdapter(new TagAdapter<String>(list.toArray(new String[list.size()])) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.credit_info_search_label,
                        tf_layout_hot, false);
                tv.setText(s);
                return tv;
            }
        });
        tf_layout_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                KeyBoardUtils.closeKeybord(et_search, BillSearchActivity.this);
                search = list.get(position);
                searchCheck(search);
                return false;
            }
        });
    }

    /**
     * An empty keyword only shows a toast. Otherwise it requests page 1 and updates the history in
     * one of three ways: it saves the keyword as the first entry, appends a new one, or moves a
     * repeated one to the newest slot. Example: stored "a,b" and a search for "c" gives "a,b,c".
     */
    private void searchCheck(String search) {

        if (!TextUtils.isEmpty(search)) {

            listCurrentPage = 1;
            searchBill(search);
            SharedPreferences.Editor editor = getSharedPreferences("searchBillRecord", MODE_PRIVATE).edit();
            if (!TextUtils.isEmpty(infoSearch)) {
                // contains is a substring test on the joined string: stored "ab" with a search for
                // "a" takes the rewrite branch, finds no equal entry, removes nothing and still
                // appends "a".
                if (!infoSearch.contains(search)) {
                    infoSearch = infoSearch + "," + search;
                    editor.putString("infoSearch", infoSearch);
                } else {
                    // Example: stored "a,b" with a search for "b": values2 is [b,a]; removing b
                    // leaves [a]; reversing back to oldest-first and appending gives "a,b" again,
                    // with b now the newest.
                    int position = -1;
                    for (int i = 0; i < values2.size(); i++) {
                        if (values2.get(i).equals(search)) {
                            position = i;
                        }
                    }
                    KLog.e("position--" + position);
                    if (position > -1) {
                        values2.remove(position);
                    }
                    Collections.reverse(values2);
                    // Entries that are empty or the literal "null" are left out of the rebuilt
                    // string.
                    String str = null;
                    if (values2.size() > 0) {
                        for (int i = 0; i < values2.size(); i++) {
                            if (i == 0) {
                                if (!TextUtils.isEmpty(values2.get(i)) && !"null".equals(values2.get(i))) {
                                    str = values2.get(i);
                                }
                            } else {
                                if (!TextUtils.isEmpty(values2.get(i)) && !"null".equals(values2.get(i))) {
                                    str = str + "," + values2.get(i);
                                    KLog.e("str--" + str);
                                }
                            }
                        }
                        editor.putString("infoSearch", str + "," + search);

                    } else {
                        // When the keyword was the only entry, removing it leaves an empty list,
                        // so the keyword alone is stored.
                        editor.putString("infoSearch", search);
                    }
                }
            } else {
                // First search with no history: the keyword becomes the whole stored string.
                infoSearch = search;
                editor.putString("infoSearch", infoSearch);
            }
            // commit writes synchronously, so the getSearchBillRecord call right after it reads
            // the new value and redraws the chips with this keyword first.
            editor.commit();
            getSearchBillRecord();
        } else {
            Toast.makeText(this, "请输入关键词进行搜索", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the keyword and the current page; each call creates its own RequestInter and listener.
     */
    private void searchBill(String search) {
        KLog.e("search---" + search);
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_SHOW_BILL + "getPageShowBillSeach";
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        map.put("listCurrentPage", listCurrentPage + "");

        requestInter.getData(url, true, map);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The full-screen loading view appears only for page 1, so loading further pages
                // leaves the grid visible.
                if (listCurrentPage == 1) {
                    av_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void parseData(String string) {
                KLog.e(string);
                parseBillData(string);
                av_loading.setVisibility(View.GONE);
                // Both finish calls are made because the same callback serves a refresh and a
                // load-more, and only the one in progress has any effect.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void parseErrorData(String string) {
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(BillSearchActivity.this, "请求出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Page 1 hides the title area and shows either the grid or the empty text, then builds a fresh
     * adapter; later pages are appended to the existing adapter. Load-more is wired only when
     * listPageCount is above 1, e.g. a count of 1 means no further page is ever requested.
     */
    private void parseBillData(String string) {
        Gson gson = new Gson();
        BillSearchBean billSearchBean = gson.fromJson(string, BillSearchBean.class);
        if (billSearchBean.isSuccess()) {
            BillSearchBean.DataBean.PageDateBean pageDateBean = billSearchBean.getData().getPageDate();
            List<BillSearchBean.DataBean.PageDateBean.ListBean> list = pageDateBean.getList();
            int listPageCount = pageDateBean.getExtra().getListPageCount();
            if (listCurrentPage == 1) {
                if (list != null && list.size() > 0) {
                    ll_title.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                } else {
                    ll_title.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }

                adapter = new BillSearchAdapter(R.layout.expand_poster_item, list, this);
                //设置预加载
                if (listPageCount > 1) {
                    // Load-more starts when the list is scrolled to within 3 items of its end.
                    adapter.getLoadMoreModule().setPreLoadNumber(3);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        listCurrentPage++;
                        searchBill(search);
                    });
                }

                //设置adapter
                recycler.setAdapter(adapter);
            } else {
                adapter.addData(list);
            }
            // The current load is marked complete first, and an empty page then ends paging so no
            // more requests are made.
            adapter.getLoadMoreModule().loadMoreComplete();
            if (list == null || list.size() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void setListener() {
        ll_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ll_delete.setOnClickListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search, using trimmed text, so input made
                // only of spaces ends in the empty-keyword toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = et_search.getText().toString().trim();
                    searchCheck(search);
                    et_search.setFocusable(true);
                    KeyBoardUtils.closeKeybord(et_search, BillSearchActivity.this);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                search = et_search.getText().toString().trim();
                searchCheck(search);
                break;
            case R.id.ll_delete:
                // Clears the whole preference file and resets infoSearch, so the next search takes
                // the first-search branch in searchCheck.
                SharedPreferences preferences = getSharedPreferences("searchBillRecord", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("infoSearch", "");
                editor.clear();
                editor.commit();
                infoSearch = "";
                ll_record.setVisibility(View.GONE);
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
