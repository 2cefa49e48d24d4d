/*
 * Frequently-asked-questions screen: it requests the whole FAQ list once when created and shows it
 * in a ListView through QuestionAdapter. A loading indicator stays visible until the request
 * returns, whether it succeeds or fails. Malformed, unsuccessful or empty replies are dropped
 * quietly, leaving the list empty.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.QuestionAdapter;
import com.caldato.creditmanager.bean.FrequentlyQuestionBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * 常见问题
 */
public class FrequentlyQuestionActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private ListView lv_question;
    private AVLoadingIndicatorView av_loading;
    private QuestionAdapter adapter;
    /**
     * One request helper serves this screen; the listener is attached just after the request is
     * started.
     */
    private RequestInter inter = new RequestInter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequently_question);
        initView();
        initData();
        setListener();

    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        lv_question = (ListView) findViewById(R.id.lv_question);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        mTvMore.setVisibility(View.GONE);
        mTvTitle.setText("常见问题");
    }

    @Override
    public void initData() {
        getQuestionData();
    }

    /**
     * 获取问题列表
     */
    private void getQuestionData() {
        String interUrl = Constants.XINDAIKE_CONSUME_URL + "getAllFAQ";
        inter.getData(interUrl, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String datas) {
                // The indicator is hidden before parsing, so it disappears even if the reply holds
                // no usable data.
                av_loading.setVisibility(View.GONE);
                KLog.e(datas);
                parseInterData(datas);
            }

            @Override
            public void parseErrorData(String datas) {
                // On error only the indicator is hidden; no message is shown and nothing retries.
                av_loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
    }

    /**
     * 解析列表数据
     *
     * @param datas
     */
    private void parseInterData(String datas) {
        FrequentlyQuestionBean bean;
        try {
            bean = new Gson().fromJson(datas, FrequentlyQuestionBean.class);
        } catch (JsonSyntaxException e) {
            KLog.e(e.getMessage());
            return;
        }
        if (bean == null) {
            return;
        }
        boolean success = bean.isSuccess();
        FrequentlyQuestionBean.DataBean data = bean.getData();
        if (success && data != null) {
            List<FrequentlyQuestionBean.DataBean.ListDataBean> list = data.getListData();
            if (list != null && list.size() > 0) {
                // A new adapter is built from the parsed list and replaces any earlier one.
                adapter = new QuestionAdapter(this, list);
                lv_question.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }
}
