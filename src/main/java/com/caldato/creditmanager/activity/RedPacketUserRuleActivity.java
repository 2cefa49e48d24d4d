/*
 * Shows the red-packet usage rules as text fetched from the server. initData sends a GET request
 * to keyValueGet under Constants.IPADDRESS, with the key in the query string, and shows a loading
 * indicator until the response arrives. parseData hides the indicator and takes data.keyValue from
 * the JSON body. A body it cannot read, or a request error, shows the same failure message
 * instead.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;

import org.json.JSONObject;

/**
 * 红包使用规则: the rules text the server keeps under the key redPacketUserRule (keyValueGet, as the
 * other server-kept texts are read).
 */
public class RedPacketUserRuleActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_user_rule);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        mTvTitle.setText("红包使用规则");
    }

    @Override
    public void initData() {
        // This uses the IPADDRESS base with a fixed path, not the XINDAIKE_CONSUME_URL base used
        // for per-user data.
        requestData(Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=redPacketUserRule", new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String data) {
                dismissLoading();
                try {
                    // The body is expected to look like {"data":{"keyValue":"..."}}; a missing key
                    // or a body that is not JSON throws and ends up in the catch below.
                    String rule = new JSONObject(data).getJSONObject("data").getString("keyValue");
                    // Escaped "\r" and "\n" sequences become line breaks, as on the points rules.
                    tv_content.setText(rule.replace("\\r", "\n").replace("\\n", "\n"));
                } catch (Exception e) {
                    showMessage("数据获取失败！");
                }
            }

            @Override
            public void parseErrorData(String data) {
                dismissLoading();
                // Network and server errors show the same message as an unreadable body, so the
                // user cannot tell them apart.
                showMessage("数据获取失败！");
            }
        });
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
        }
    }
}
