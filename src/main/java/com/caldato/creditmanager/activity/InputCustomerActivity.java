/*
 * Shows a paged list of customers that can be imported, with pull-to-refresh and load-more. Each
 * gesture first sets listCurrentPage and then calls initData, which posts the page number through
 * RequestInter. The success callback parses the reply with Gson in parseInterData. Page 1 replaces
 * the adapter, later pages append to it, and a failed request winds the page counter back. The
 * screen closes on back or when an InputCustomerEvent arrives.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.InputCustomerAdapter;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.InputCustomerEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputCustomerActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout mIvBack;
	private TextView mTvTitle;
	private TextView mTvMore;
	private RecyclerView recycler;
	private ImageView iv_empty;
	private LinearLayout ll_empty;
	private SmartRefreshLayout refreshLayout;
	private TextView tv_empty;
	/**
	 * 1-based page to request next. Load-more raises it before the request, and a failure lowers
	 * it again, never below 1. Example: loading page 3 fails, the counter returns to 2, and the
	 * next load-more asks for page 3 again.
	 */
	private int listCurrentPage = 1;
	private AVLoadingIndicatorView av_loading;
	private InputCustomerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_customer);
		initView();
		initData();
		setListener();
	}

	@Override
	public void initView() {
		mIvBack = (LinearLayout) findViewById(R.id.ll_back);
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvMore = (TextView) findViewById(R.id.tv_more);
		recycler = (RecyclerView) findViewById(R.id.recycler);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
		av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		mTvTitle.setText("导入客户");
		mTvMore.setVisibility(View.GONE);
		recycler.setLayoutManager(new LinearLayoutManager(this));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Reset to 1 so that parseInterData builds a new adapter instead of appending to
				// the old rows.
				listCurrentPage = 1;
				initData();
			}
		});

		refreshLayout.setOnLoadMoreListener((refreshLayout)->{
				// Incremented before initData, because getCustomerList reads the field when it
				// builds the request map.
				listCurrentPage++;
				initData();
			}
		);
	}

	@Override
	public void initData() {
		getCustomerList();
	}

	private void getCustomerList() {
		RequestInter requestInter = new RequestInter(this);
		String xdkHostLoan = Constants.XINDAIKE_LOAN_URL + "getPageClient";
		Map<String, String> map = new HashMap<>();
		// The page goes out as a string under the key listCurrentPage.
		map.put("listCurrentPage", listCurrentPage + "");
		requestInter.getData(xdkHostLoan, true, map);
		requestInter.setRequestListener(new RequestInter.RequestListener() {

			@Override
			public void startLoading() {

			}

			@Override
			public void parseData(String result) {
				KLog.e(result);
				parseInterData(result);
				// Both finish calls run because either a refresh or a load-more may have started
				// this request.
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				av_loading.setVisibility(View.GONE);
			}

			@Override
			public void parseErrorData(String result) {
				KLog.e(result);
				if (listCurrentPage > 1) {
					listCurrentPage--;
				}
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				av_loading.setVisibility(View.GONE);
			}
		});
	}

	private void parseInterData(String result) {
		Gson gson = new Gson();
		CustomerListBean bean = gson.fromJson(result, CustomerListBean.class);
		// A reply that parses but reports failure is rolled back in the same way as a transport
		// error.
		if (!bean.isSuccess() && listCurrentPage > 1) {
			listCurrentPage--;
		}
		if (bean.isSuccess()) {
			List<CustomerListBean.DataBean.PageDateBean.ListBean> tagList = bean.getData().getPageDate().getList();
			if (tagList != null && tagList.size() > 0) {
				ll_empty.setVisibility(View.GONE);
				recycler.setVisibility(View.VISIBLE);
				// Later pages call adapter.addData, which relies on an adapter that an earlier
				// page-1 success created.
				if (listCurrentPage == 1) {
					adapter = new InputCustomerAdapter(R.layout.input_customer_item_layout, tagList,
							InputCustomerActivity.this);
					recycler.setAdapter(adapter);
				} else {
					adapter.addData(tagList);
					adapter.notifyDataSetChanged();
				}
			} else {
				// An empty later page keeps the rows already shown and does not roll the counter
				// back. Example: page 4 comes back empty, the counter stays 4, and the next
				// load-more asks for page 5.
				if (listCurrentPage > 1) {
					Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
				} else {
					recycler.setVisibility(View.GONE);
					ll_empty.setVisibility(View.VISIBLE);
					iv_empty.setVisibility(View.VISIBLE);
				}

			}
		}
	}

	@Override
	public void setListener() {
		mIvBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back container is registered with this listener, so it is the only case
		// handled.
		switch (v.getId()) {
			case R.id.ll_back:
				finish();
				break;
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void inputCustomer(InputCustomerEvent event){
		if(event!=null){
			finish();
		}
	}
}
