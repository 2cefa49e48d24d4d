/*
 * Loads the points rule text once in initData from the getPointsRule endpoint and shows it in a
 * single TextView, with a loading indicator during the request. A network error, or a reply
 * without data.pointsRule, shows a failure message and closes the screen, and the back arrow
 * closes it through onClick.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;

import org.json.JSONObject;

public class MyPointRulerActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvRouler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point_ruler);
        initView();
        setListener();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {

        initStateBarView(true,findViewById(R.id.ll_tool_bar));
        tvRouler = findViewById(R.id.tv_point_ruler);
    }

    @Override
    public void initData() {

        RequestInter requestInter = new RequestInter(this);
        requestInter.getData(Constants.XINDAIKE_POINTS + "getPointsRule", false, null);
        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();

            }

            @Override
            public void parseData(String data) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing "data" object or "pointsRule" key throws a JSONException, which
                    // the catch turns into onErrorFinish.
                    String reuslt = jsonObject.getJSONObject("data").getString("pointsRule");
                    // The text holds backslash-r and backslash-n as two-character sequences, not
                    // real control characters. Each sequence becomes a newline, so the text
                    // `a\r\nb` shows a and b separated by two line breaks.
                    tvRouler.setText(reuslt.replace("\\r", "\n").replace("\\n", "\n"));

                } catch (Exception e) {
                    onErrorFinish();
                }
            }

            @Override
            public void parseErrorData(String data) {
                onErrorFinish();
            }
        });

    }

    private void onErrorFinish() {
        dismissLoading();
        showMessage("数据获取失败！");
        finish();
    }

    @Override
    public void setListener() {

        // The activity is the listener, and onClick closes the screen when the id is iv_back.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }


}
