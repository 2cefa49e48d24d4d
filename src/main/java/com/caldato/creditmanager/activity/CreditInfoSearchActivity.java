/*
 * Searches credit news by keyword and keeps a local search history. A term comes from the text
 * box, a server-supplied hot-search tag or a history tag, and each path goes through searchCheck,
 * which resets paging, requests page 1 via searchInfo and updates the history. History is one
 * comma-joined string stored under "infoSearch" in the "searchRecord" preferences, with infoSearch
 * as its in-memory copy. The fields search and listCurrentPage are shared with the pull-to-refresh
 * and load-more listeners, which repeat the last term at page 1 or at the next page. parseNoteData
 * then either replaces the list adapter or appends to it.
 */
package com.caldato.creditmanager.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.CreditInfoAdapter;
import com.caldato.creditmanager.bean.ExpandNoteBean;
import com.caldato.creditmanager.bean.SearchRecommendBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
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
 * 功能描述：信贷资讯搜索页面
 */
public class CreditInfoSearchActivity extends BaseActivity implements View.OnClickListener {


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
    /**
     * In-memory copy of the stored comma-joined history, oldest first; searchCheck reads it to
     * decide whether a term is new.
     */
    private String infoSearch;
    /**
     * One-based page number sent with each request; 1 means a fresh result list, larger values
     * mean appended pages.
     */
    private int listCurrentPage = 1;
    /**
     * Last searched term, reused by the refresh and load-more listeners so they page through the
     * same query.
     */
    private String search;
    private CreditInfoAdapter adapter;
    /**
     * Fallback hot-search labels used when the recommendation request gives no usable list.
     */
    private List<String> values = new ArrayList<>();
    /**
     * Scratch copy of the history split into entries, used for display order and for moving a
     * repeated term.
     */
    private List<String> values2 = new ArrayList<>();
    private AVLoadingIndicatorView av_loading;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_info_search);

        // Views must be bound first because initData fills the history tags and setListener
        // attaches handlers to these same fields.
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

        recycler.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh restarts the current query at page 1, so parseNoteData builds a new
        // adapter instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listCurrentPage = 1;
                searchInfo(search);
            }
        });
        // Load-more advances the page before requesting, so parseNoteData appends the results; it
        // repeats whatever term is in search.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            listCurrentPage = listCurrentPage + 1;
            searchInfo(search);
        });

    }

    @Override
    public void initData() {


        // The hot-search request completes asynchronously and fills its tags later, while the
        // history tags are built right away from stored data.
        getHotSearch();
        getSearchRecord();


        for (int i = 0; i < values.size(); i++) {
            values.add("P2P暴雷");
            values.add("中介哄抬房价");
            values.add("撸起");
        }
    }

    private void getSearchRecord() {
        // An absent key reads as an empty string, which hides the history section.
        SharedPreferences searchRecord = getSharedPreferences("searchRecord", MODE_PRIVATE);
        infoSearch = searchRecord.getString("infoSearch", "");
        KLog.e("infoSearch---" + infoSearch);
        //展示搜索记录
        if (!TextUtils.isEmpty(infoSearch)) {
            ll_record.setVisibility(View.VISIBLE);
            List<String> asList = Arrays.asList(infoSearch.split(","));
            values2 = new ArrayList<String>(asList);
            //把集合逆序，显示最近的搜索记录
            Collections.reverse(values2);

            final LayoutInflater mInflater = LayoutInflater.from(this);
            // The tags and the click handler share this array, so a clicked position indexes the
            // same reversed order the user sees.
            final String[] recordTags = values2.toArray(new String[values2.size()]);
            tf_layout_record.setAdapter(new TagAdapter<String>(recordTags) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.credit_info_search_label, tf_layout_record, false);
                    tv.setText(s);
                    return tv;
                }
            });

            tf_layout_record.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    KeyBoardUtils.closeKeybord(et_search, CreditInfoSearchActivity.this);
                    // recordTags is the array the tags were built from, so a position always maps
                    // to the term the tag shows.
                    search = recordTags[position];
                    searchCheck(search);
                    // Returning false leaves the tag click unconsumed, as in the hot-tag handler.
                    return false;
                }
            });
        } else {
            ll_record.setVisibility(View.GONE);
        }
    }

    private void getHotSearch(){
        // Sends no parameters; the response goes to parseRecommendData, and an error response is
        // ignored, leaving the hot tags unset.
        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(Constants.XINDAIKE_NEWS +"getNewsSeachRecommends",false,null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseRecommendData(data);
            }

            @Override
            public void parseErrorData(String data) {

            }
        });
    }

    /**
     * Shows the server list when the call succeeds and the list is non-empty; an empty list or an
     * unsuccessful response falls back to values.
     */
    private void parseRecommendData(String data){
        SearchRecommendBean searchRecommendBean = new Gson().fromJson(data,SearchRecommendBean.class);
        if (searchRecommendBean.isSuccess()){
            List<String> list = searchRecommendBean.getData().getList();
            if (list!=null&&list.size()>0){
                setRecommendLabel(list);
            }else {
                setRecommendLabel(values);
            }
        }else {
            setRecommendLabel(values);
        }
    }

    /**
     * Each call replaces the adapter and click listener, and the listener reads from the same list
     * the tags were built from.
     */
    private void setRecommendLabel(List<String> list){
        final LayoutInflater mInflater = LayoutInflater.from(this);
        tf_layout_hot.setAdapter(new TagAdapter<String>(list.toArray(new String[list.size()])) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.credit_info_search_label, tf_layout_hot, false);
                tv.setText(s);
                return tv;
            }
        });

        tf_layout_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                KeyBoardUtils.closeKeybord(et_search, CreditInfoSearchActivity.this);
                search = list.get(position);
                searchCheck(search);
                return false;
            }
        });
    }

    @Override
    public void setListener() {
        ll_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the editor action with id 3 starts a search; every action returns false so
                // it is not marked consumed.
                if (actionId == 3) {
                    search = et_search.getText().toString().trim();
                    searchCheck(search);
                    // The keyboard is closed after searchCheck, so the request is already sent
                    // when the keyboard goes away.
                    et_search.setFocusable(true);
                    KeyBoardUtils.closeKeybord(et_search, CreditInfoSearchActivity.this);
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
                // Storage and infoSearch are both emptied, so the next searchCheck starts a new
                // history. The tag view is only hidden, not rebuilt.
                SharedPreferences searchRecord = getSharedPreferences("searchRecord", MODE_PRIVATE);
                SharedPreferences.Editor edit = searchRecord.edit();
                edit.putString("infoSearch", "");
                edit.clear();
                edit.commit();
                infoSearch = "";
                ll_record.setVisibility(View.GONE);
                Toast.makeText(CreditInfoSearchActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 校验
     *
     * @param search
     */
    private void searchCheck(String search) {
        // An empty or blank term (input is trimmed first) only shows a prompt; nothing is
        // requested or stored.
        if (!TextUtils.isEmpty(search)) {
            // Resetting to page 1 before the request makes parseNoteData replace any earlier
            // result list.
            listCurrentPage = 1;
            searchInfo(search);
            SharedPreferences searchRecord = getSharedPreferences("searchRecord", MODE_PRIVATE);
            SharedPreferences.Editor edit = searchRecord.edit();

            // With no prior history the term becomes the whole record.
            if (!TextUtils.isEmpty(infoSearch)) {
                //搜索记录有重复询问的也不存了
                if (!infoSearch.contains(search)) {
                    // A new term is appended at the end, which keeps the string oldest first.
                    infoSearch = infoSearch + "," + search;
                    edit.putString("infoSearch", infoSearch);
                    KLog.e("infoSearch--------" + infoSearch);
                } else {
                    // A repeated term is moved to the end. Example: history "a,b,c" and search "b"
                    // reverse to [c,b,a], remove index 1 to get [c,a], reverse back to [a,c], join
                    // to "a,c", then append to get "a,c,b".
                    values2 = new ArrayList<String>(Arrays.asList(infoSearch.split(",")));
                    Collections.reverse(values2);
                    String str = null;
                    int position = -1;
                    // The loop keeps the last match in reversed order, which is the oldest copy in
                    // stored order; only that one entry is removed.
                    for (int i = 0; i < values2.size(); i++) {
                        //等于当前搜索记录
                        if (values2.get(i).equals(search)) {
                            //记录位置后期移除
                            position = i;
                        }
                    }
                    KLog.e("position--" + position);
                    // Position stays -1 when the term matched only as a substring, so nothing is
                    // removed and the term is still appended below.
                    if (position > -1) {
                        values2.remove(position);
                    }

                    Collections.reverse(values2);//再次逆序归为正序

                    if (values2.size() > 0) {
                        for (int i = 0; i < values2.size(); i++) {
                            if (i == 0) {
                                // Empty entries and the literal text "null" are left out when the
                                // remaining entries are joined again.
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
                        infoSearch = str + "," + search;
                        edit.putString("infoSearch", infoSearch);
                    } else {
                        infoSearch = search;
                        edit.putString("infoSearch", search);
                    }
                }
            } else {
                infoSearch = search;
                edit.putString("infoSearch", search);
            }
            // No branch here rebuilds tf_layout_record, so the history tags on screen keep the
            // order they had when the activity was created.
            edit.commit();
        } else {
            Toast.makeText(CreditInfoSearchActivity.this, "请输入关键词进行搜索", Toast.LENGTH_SHORT).show();
        }
    }

    private void searchInfo(String search) {
        KLog.e("search---" + search);
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_NEWS + "getPageNews";
        Map<String, String> params = new HashMap<>();
        params.put("search", search);
        // The page is sent as text; the same term with a different page asks the server for later
        // results.
        params.put("listCurrentPage", listCurrentPage + "");
        requestInter.getData(url, true, params);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The full-screen spinner shows only on a first page; later pages rely on the
                // refresh layout's own footer.
                if (listCurrentPage==1) {
                    av_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseNoteData(data);
                av_loading.setVisibility(View.GONE);
                // One listener serves both refresh and load-more, so both are finished whichever
                // one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            @Override
            public void parseErrorData(String data) {
                // Errors also end the spinner and both refresh states, so the layout is not left
                // waiting.
                av_loading.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(CreditInfoSearchActivity.this, "请求出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void parseNoteData(String data) {
        ExpandNoteBean expandNoteBean = new Gson().fromJson(data, ExpandNoteBean.class);
        // An unsuccessful response changes nothing here, so the previous list stays on screen.
        if (expandNoteBean.isSuccess()) {
            List<ExpandNoteBean.DataBean.PageDateBean.ListBean> noteList = expandNoteBean.getData().getPageDate().getList();
            if (noteList!=null&&noteList.size()>0) {
                // Any non-empty result hides the title section and shows the list in place of the
                // empty message.
                ll_title.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                // Page 1 swaps in a new adapter, dropping earlier results; later pages append to
                // the existing adapter.
                if (listCurrentPage == 1) {
                    adapter = new CreditInfoAdapter(R.layout.expand_note_item, noteList, this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.addData(noteList);
                }
            } else {
                // An empty later page only reports there is no more data and keeps the loaded
                // list; an empty first page shows the empty message instead.
                if (listCurrentPage>1){
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    ll_title.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
