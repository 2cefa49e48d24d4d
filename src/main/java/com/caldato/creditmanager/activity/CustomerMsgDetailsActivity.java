/*
 * Shows a single customer message. It reads an "id" extra from the launching intent and requests
 * that message from the getPersonalMessage endpoint through a RequestInter. The returned title
 * goes into the marquee header and the HTML body into a WebView. initView configures the WebView
 * before initData starts the request, so the settings are in place when content arrives. After
 * each response is parsed, a ReadMsgEvent is posted on the default EventBus. The back layout is
 * the only control, and it finishes the activity.
 */
package com.caldato.creditmanager.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CustomerMsgDetailsBean;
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
 * 客户消息详情页面
 */
public class CustomerMsgDetailsActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout mIvBack;
    private MarqueeTextView mTvTitle;
    private WebView webView;
    /**
     * Created with this activity as its context; the listener set in getPersonalDetails receives
     * this request's result or error.
     */
    private RequestInter inter = new RequestInter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_and_message_detail);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        webView = findViewById(R.id.webView);
        // The header stays empty until a response carries a non-empty title.
        mTvTitle.setText("");

        //获取WebSettings
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true); //支持缩放

        webSettings.setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //覆盖链接跳转点击事件，让它在WebView 中跳转
        webView.setWebViewClient(new WebViewClient() {
            // Clicked links load inside this same WebView; returning true marks the URL as handled
            // here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        KLog.e("id--" + id);
        // With a missing or empty id no request is made, so the page stays blank and no read event
        // is posted.
        if (!TextUtils.isEmpty(id)) {
            getPersonalDetails(id);
        }

    }

    private void getPersonalDetails(String id) {
        String url = Constants.XINDAIKE_CONSUME_URL + "getPersonalMessage";
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                parseInterData(result);
                // Posted after parsing even when the bean reports failure, but not if
                // parseInterData throws.
                EventBus.getDefault().post(new ReadMsgEvent());//请求返回后发送已读消息事件

            }

            @Override
            public void startLoading() {
            }

            @Override
            public void parseErrorData(String error) {
                // Errors are only logged; the title and body stay empty.
                KLog.e(error);
            }
        });
    }

    private void parseInterData(String result) {
        Gson gson = new Gson();
        CustomerMsgDetailsBean bean = gson.fromJson(result, CustomerMsgDetailsBean.class);
        // When the response is not successful, nothing on screen changes.
        if (bean.isSuccess()) {
            CustomerMsgDetailsBean.DataBean.ItemBean msgDetails = bean.getData().getItem();
            String detailMsgContent = msgDetails.getTextContent();
            String title = msgDetails.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(detailMsgContent)) {
                // The base URL is null, and a viewport meta tag is prepended so the HTML body lays
                // out at device width and scale 1.
                webView.loadDataWithBaseURL(
                        null, "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />" + detailMsgContent,
                        "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back layout is registered in setListener, so only it finishes the page.
        if (id == R.id.ll_back) {
            finish();
        }

    }
}
