/*
 * Shows the paged evaluations of the user whose id is in UserInfo.creditMangerId. initData
 * requests the current listCurrentPage, and a load-more RefreshEvent raises the page and requests
 * again. A successful response updates the count in the title, builds or extends the JudgeAdapter,
 * or switches to the empty view when the first page has no rows. A failed or unsuccessful request
 * rolls the page number back.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.JudgeAdapter;
import com.caldato.creditmanager.bean.CreditManagerJudgeBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RefreshEvent;
import com.caldato.creditmanager.utils.DensityUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.ItemDecoration.SpacesItemDecoration;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信用管家评价
 */

public class CreditManagerEvaluateFragment extends BaseFragment {

    private TextView tv_count;
    private LinearLayout ll_title;
    private RecyclerView rv_circle;
    private AVLoadingIndicatorView av_loading;
    private RelativeLayout rl_loading;
    private LinearLayout ll_empty;
    private TextView tv_empty;
    /**
     * 1-based page number, raised only by a load-more RefreshEvent and lowered again when that
     * page's request fails or is not successful.
     */
    private int listCurrentPage = 1;
    private JudgeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_maneger_evaluate_fragment, container, false);
        tv_count = view.findViewById(R.id.tv_count);
        ll_title = view.findViewById(R.id.ll_title);
        rv_circle = view.findViewById(R.id.rv_circle);
        av_loading = view.findViewById(R.id.av_loading);
        rl_loading = view.findViewById(R.id.rl_loading);
        ll_empty = view.findViewById(R.id.ll_empty);
        tv_empty = view.findViewById(R.id.tv_empty);

        rv_circle.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置RecyclerView不滑动
        rv_circle.setNestedScrollingEnabled(false);

        int paddingLeft = DensityUtils.dip2px(mActivity, 10.0f);//上下左右的间距
        int lineHeight = DensityUtils.dip2px(mActivity, 0.5f);//中间间隔线的高度
        rv_circle.addItemDecoration(new SpacesItemDecoration(paddingLeft, lineHeight, getResources().getColor(R.color.divider_gray)));
        // First load at view creation requests page 1.
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        // Without a manager id no request is made, so the loading views stay as the layout defines
        // them.
        if (!TextUtils.isEmpty(UserInfo.creditMangerId)) {
            KLog.e("UserInfo.creditMangerId---" + UserInfo.creditMangerId);
            getPageJudge(UserInfo.creditMangerId);
            // When the evaluated user is the logged-in user, the empty text tells them nobody has
            // evaluated them yet and that only users who traded can evaluate each other.
            if (UserInfo.userId != null && UserInfo.userId.equals(UserInfo.creditMangerId)) {
                tv_empty.setText("还没有人对您做过评价~\n 只有产生交易的才能互相评价哦~");
            }
        }
    }

    private void getPageJudge(String id) {
        // Every page request uses a new RequestInter.
        RequestInter inter = new RequestInter(mActivity);
        String url = Constants.XINDAIKE_POST_ORDER + "getPageJudge";
        Map<String, String> params = new HashMap<>();
        // Sends the evaluated user's id and the page number as a decimal string.
        params.put("userId", id);
        params.put("listCurrentPage", listCurrentPage + "");
        inter.getData(url, false, params);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
                // Success hides both the spinner and its loading overlay before the result is
                // parsed.
                rl_loading.setVisibility(View.GONE);
                parseInterData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
                Toast.makeText(mActivity, "请求数据出错了", Toast.LENGTH_SHORT).show();
                // Undoes the load-more increment, for example 3 back to 2, so the next load-more
                // asks for the same page; page 1 stays 1.
                if (listCurrentPage > 1) {
                    listCurrentPage = listCurrentPage - 1;
                }
            }
        });
    }

    private void parseInterData(String result) {
        CreditManagerJudgeBean bean = new Gson().fromJson(result, CreditManagerJudgeBean.class);
        if (bean.isSuccess()) {
            CreditManagerJudgeBean.DataBean.PageDateBean pageDate = bean.getData().getPageDate();
            // The count shown in the title comes from the page's extra data, not from the number
            // of rows on this page.
            int listCount = pageDate.getExtra().getListCount();
            tv_count.setText("评价信息(" + listCount + ")");
            List<CreditManagerJudgeBean.DataBean.PageDateBean.ListBean> list = pageDate.getList();
            KLog.e("评价数--" + (list == null ? 0 : list.size()));
            if (list != null && list.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                ll_title.setVisibility(View.VISIBLE);
                rv_circle.setVisibility(View.VISIBLE);
                // Page 1 builds a new adapter, replacing any previous rows; later pages are
                // appended to the existing adapter.
                if (listCurrentPage == 1) {
                    adapter = new JudgeAdapter(R.layout.credit_manager_evaluate_item, list, mActivity);
                    rv_circle.setAdapter(adapter);
                } else {
                    adapter.addData(list);
                }
            } else {
                // An empty later page only shows a "no more" toast; an empty first page hides the
                // title and list and shows the empty view.
                if (listCurrentPage > 1) {
                    Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
                } else {
                    ll_title.setVisibility(View.GONE);
                    rv_circle.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (listCurrentPage > 1) {
            // A response not marked successful also rolls back the page, just like a request
            // error.
            listCurrentPage = listCurrentPage - 1;
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * Only load-more events are acted on; other RefreshEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        if (event != null) {
            if (event.isLoadMore()) {
                listCurrentPage = listCurrentPage + 1;
                initData();
            }
        }
    }
}
