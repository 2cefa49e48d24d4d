/*
 * Shows one notice, chosen by the "id" intent extra, as a title bar plus an HTML body rendered in
 * a WebView. onCreate configures the WebView in initView before initData fetches the notice, so
 * the settings are in place before any content loads. The getInfo response fills the title and
 * loads the body when the server reports success. Each response that reaches parseData also posts
 * a ReadMsgEvent, so other screens can refresh their read state.
 */
package com.caldato.creditmanager.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.NoticeDetailsBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.ReadMsgEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.MarqueeTextView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 公告通知详情界面
 */

public class NoticeDetailActivity extends BaseActivity implements View.OnClickListener {
    private MarqueeTextView mTvTitle;
    private LinearLayout mIvBack;

    private WebView webView;
    private RequestInter inter = new RequestInter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_and_message_detail);
        initView();
        initData();
        setListener();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        webView = findViewById(R.id.webView);

        // The title starts blank and is replaced only when the notice has a non-empty title.
        mTvTitle.setText("");
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and the app cache are enabled so notice bodies that use scripts
        // or local storage can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //缩放操作
        webSettings.setLoadWithOverviewMode(true); //满足使用ViewPort
        webSettings.setUseWideViewPort(true); //缩放至屏幕的大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //设置此属性，可任意比例缩放
        webSettings.setSupportZoom(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21, so older devices skip this call.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Links tapped inside the notice open in this same WebView instead of leaving the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //表示在当前的WebView中跳转页面
                view.loadUrl(url);
                // Returning true tells the WebView that this client has already handled the load.
                return true;
            }

        });
    }

    @Override
    public void initData() {

        String id = getIntent().getStringExtra("id");
        KLog.e("id--" + id);

        // A missing or empty id sends no request and leaves the screen blank.
        if (!TextUtils.isEmpty(id)) {
            getInfoDetails(id);
        }
    }

    private void getInfoDetails(String id) {
        String url = Constants.XINDAIKE_CONSUME_URL + "getInfo";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String interData) {
                KLog.e(interData);
                parseInterData(interData);
                // Posted after parsing on every delivered response, including one whose success
                // flag is false.
                EventBus.getDefault().post(new ReadMsgEvent());
            }

            @Override
            public void parseErrorData(String errorData) {
                KLog.e(errorData);
            }
        });
    }

    private void parseInterData(String interData) {
        NoticeDetailsBean bean = new Gson().fromJson(interData, NoticeDetailsBean.class);
        // A response that is not successful changes nothing on screen.
        if (bean.isSuccess()) {
            NoticeDetailsBean.DataBean.ItemBean item = bean.getData().getItem();
            String itemTitle = item.getTitle();
            if (!TextUtils.isEmpty(itemTitle)) {
                mTvTitle.setText(itemTitle);
            }
            String itemContent = item.getTextContent();
            if (!TextUtils.isEmpty(itemContent)) {
                // A viewport meta tag is placed before the body so the page scales to the device
                // width; a null base URL means the body is not tied to any server origin.
                webView.loadDataWithBaseURL(null,
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />" + itemContent,
                        "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
