/*
 * Shows a static about screen with the app version. onCreate sets the layout and then calls
 * initView, initData and setListener in that order, because initData writes to tv_version, which
 * initView looks up. The title text is fixed, the more button is hidden, and the back button
 * closes the screen.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.VersionUtils;

public class AboutWeActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        initView();
        initData();
        setListener();
    }


    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_version = (TextView) findViewById(R.id.tv_version);
        // When Helper.isQiangDDD is true, the large image is set to about_we_dd and the logo is
        // hidden; otherwise the layout's defaults stay.
        if (Helper.isQiangDDD(this)) {
            ImageView iv_logo = findViewById(R.id.iv_logo);
            ImageView iv_big = findViewById(R.id.image);
            iv_big.setImageResource(R.drawable.about_we_dd);
            iv_logo.setVisibility(View.GONE);
        }
        mTvTitle.setText("关于我们");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        // The version label is placed in front of the name from VersionUtils; setText takes any
        // CharSequence, so the buffer is passed to it directly.
        StringBuffer sb = new StringBuffer("版本：");
        sb.append(VersionUtils.getVersionName(this));

        tv_version.setText(sb);
    }

    @Override
    public void setListener() {

        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            finish();
                break;
            default:
                break;
        }
    }
}
