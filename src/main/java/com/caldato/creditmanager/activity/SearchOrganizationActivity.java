/*
 * Searches organizations by name and returns the chosen one to the caller as the result extras
 * orgId and orgName with RESULT_OK. Every edit of the search box resets to page 1 and queries
 * getPageOrganizationSearch; pull-to-refresh also resets to page 1, and pull-up loads the next
 * page. Page 1 results build a new adapter, and later pages are appended to it. If page 1 is
 * empty, the list is hidden and a row echoing the typed text is shown instead; tapping that row
 * returns id "1" with the text. The right-hand button acts as cancel when the box is empty and as
 * search otherwise.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.SearchOrganizationAdapter;
import com.caldato.creditmanager.bean.SearchOrganizationBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOrganizationActivity extends BaseActivity{
    private LinearLayout ll_back,ll_name;
    private EditText et_search;
    private ImageView iv_search_delete;
    private TextView tv_cancel,tv_name,tv_empty;
    private ListView lv_list;
    private SearchOrganizationAdapter adapter;
    /**
     * One request helper is shared by every search; each call to searchOrganization installs a
     * fresh listener on it.
     */
    private RequestInter inter=new RequestInter(this);
    /**
     * 1-based page index sent as listCurrentPage. Page 1 rebuilds the adapter, and higher pages
     * append to it.
     */
    private int listCurrentPage=1;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_organization);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        ll_back=(LinearLayout) findViewById(R.id.ll_back);
        et_search=(EditText) findViewById(R.id.et_search);
        iv_search_delete=(ImageView) findViewById(R.id.iv_search_delete);
        tv_cancel=(TextView) findViewById(R.id.tv_cancel);
        ll_name=(LinearLayout) findViewById(R.id.ll_name);
        tv_name=(TextView) findViewById(R.id.tv_name);
        lv_list=(ListView)findViewById(R.id.lv_list);
        tv_empty=(TextView)findViewById(R.id.tv_empty);
        refreshLayout=(SmartRefreshLayout) findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listCurrentPage=1;
                searchOrganization();
            }
        });
        // Pull-up advances the page and repeats the current search text.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            listCurrentPage++;
            searchOrganization();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(et_search, SearchOrganizationActivity.this);
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label text set here is what the tv_cancel handler compares against, so the
                // two strings must stay identical. tv_name mirrors the trimmed query for the
                // fallback row.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    iv_search_delete.setVisibility(View.VISIBLE);
                    tv_cancel.setText("搜索");
                    tv_name.setText(et_search.getText().toString().trim());
                } else {
                    iv_search_delete.setVisibility(View.GONE);
                    tv_cancel.setText("取消");
                    tv_name.setText("");
                }
                // Every edit, including clearing the box, starts a page-1 search; an empty box
                // sends an empty search string.
                listCurrentPage=1;
                searchOrganization();
            }
        });
        iv_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which already hides the icon and runs a new
                // page-1 search.
                et_search.setText("");
                iv_search_delete.setVisibility(View.GONE);
            }
        });
        ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The fallback row returns the fixed id "1" together with the typed name, rather
              // than an id from the server.
              back("1",tv_name.getText().toString().trim());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the current label: "取消" closes the screen; any other
                // label re-runs the search from page 1.
                if ("取消".equals(tv_cancel.getText().toString().trim())) {
                    KeyBoardUtils.closeKeybord(et_search, SearchOrganizationActivity.this);
                    finish();
                } else {
                    listCurrentPage=1;
                    searchOrganization();
                }
            }
        });
    }

    /**
     * Hands the selection back through setResult before finishing, so the caller receives orgId
     * and orgName in its activity result.
     */
    private void back(String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("orgId", id);
        intent.putExtra("orgName", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void searchOrganization() {
        String search_url= Constants.XINDAIKE_CONSUME_URL+"getPageOrganizationSearch";
        Map<String ,String > map=new HashMap<>();
        map.put("search",et_search.getText().toString().trim());
        map.put("listCurrentPage",""+listCurrentPage);
        inter.getData(search_url,true,map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseInterData(result);
                // The refresh and load-more indicators are stopped only here, after the reply has
                // been parsed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void startLoading() {

            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
            }
        });
    }

    private void parseInterData(String result) {
        SearchOrganizationBean searchOrganizationBean=new Gson().fromJson(result, SearchOrganizationBean.class);
        if(searchOrganizationBean.isSuccess()){
            SearchOrganizationBean.DataBean.PageDateBean pageDate=searchOrganizationBean.getData().getPageDate();
            if(pageDate!=null){
                List<SearchOrganizationBean.DataBean.PageDateBean.ListBean> list=pageDate.getList();
                if(list!=null&&list.size()>0){
                    lv_list.setVisibility(View.VISIBLE);
                    ll_name.setVisibility(View.GONE);
                    // A new adapter is created only on page 1. Later pages call addData on it, so
                    // they rely on a non-empty page 1 having been loaded first.
                    if(listCurrentPage==1){
                        adapter=new SearchOrganizationAdapter(SearchOrganizationActivity.this,list);
                        lv_list.setAdapter(adapter);
                    }else{
                        adapter.addData(list);
                    }
                    // The click listener is attached again after every non-empty page. A tap
                    // returns that row's orgId and orgName through back.
                    adapter.setOnOrgClickListener(new SearchOrganizationAdapter.OnOrgClickListener() {
                        @Override
                        public void onOrgClick(String orgId, String orgName) {
                            back(orgId,orgName);
                            KLog.e("orgId---" + orgId + "---orgName--" + orgName);
                        }
                    });
                }else{
                    // An empty page 1 swaps the list for the typed-name row. An empty later page
                    // only shows a "no more data" toast, and the page counter stays advanced.
                    if(listCurrentPage==1){
                        lv_list.setVisibility(View.GONE);
                        ll_name.setVisibility(View.VISIBLE);
                    }else{
                        Toast.makeText(this,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
