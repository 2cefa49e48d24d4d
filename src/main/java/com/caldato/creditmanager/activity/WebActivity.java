/*
 * Shows one web page in a Tencent X5 WebView (com.tencent.smtt.sdk). initView sets up the view and
 * its clients before initData reads productName and loads the url, so the title callback already
 * sees productName. productName is the only state the two methods share. Both the toolbar back
 * button and the hardware back key step back through the web history before closing the screen,
 * and onDestroy releases the web view.
 */
package com.caldato.creditmanager.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * H5 page (privacy policy, user agreement, VIP, banners, ads): loads "applyUrl" inside the app.
 * The title is "productName" when given, otherwise the page's own title. With "COLORFUL" the
 * title bar takes the colour "COLOR_BACKGROUND" (the url's color parameter, e.g. ff8d20).
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private WebView web_view;
    private ProgressBar progressbar;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        web_view = findViewById(R.id.web_view);
        progressbar = findViewById(R.id.progressbar);
        WebSettings ws = web_view.getSettings();
        // JavaScript and DOM storage are turned on for the pages to work.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        // With a wide viewport and overview mode, a page laid out wider than the screen is zoomed
        // out to fit.
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        // Links open in this page rather than in a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar is visible while progress is below 100; for example, 45 shows it 45%
                // filled, and at 100 it is hidden.
                progressbar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A non-empty productName takes priority over page titles, including titles of
                // pages opened later from links.
                if (TextUtils.isEmpty(productName)) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void initData() {
        productName = getIntent().getStringExtra("productName");
        if (!TextUtils.isEmpty(productName)) {
            mTvTitle.setText(productName);
        }
        if (getIntent().getBooleanExtra("COLORFUL", false)) {
            String color = getIntent().getStringExtra("COLOR_BACKGROUND");
            // A colour without "#" gets one: "ff8d20" becomes "#ff8d20", while "#ff8d20" is used
            // as it is.
            findViewById(R.id.ll_tool_bar).setBackgroundColor(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        }
        // The url is loaded last, so the title and colour are already set when the first callbacks
        // arrive.
        web_view.loadUrl(getIntent().getStringExtra("applyUrl"));
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // The toolbar back button behaves like the hardware back key in onKeyDown.
                if (web_view.canGoBack()) {
                    web_view.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back through the pages visited before it closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is released here and must not be used after this point.
        web_view.destroy();
    }
}
