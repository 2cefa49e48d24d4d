/*
 * Files a complaint against the manager of a transfer order. initData reads the accept id and the
 * manager's name from the intent, and submit posts the trimmed text with that id to
 * complainTransferAccept. isLoading blocks a second request while one is pending. Success closes
 * the keyboard and the screen; an error or an unsuccessful reply leaves the screen open with the
 * flag cleared for a retry.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉: a complaint about the credit manager of a bought transfer order ("orderId", the accept
 * id; "name", the manager's name). The screen closes once the complaint is taken.
 */
public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView tv_name;
    private EditText et_input;
    private Button btn_submit;
    /**
     * Sent as transferAcceptId; null when the intent lacked "orderId".
     */
    private String orderId;
    /**
     * Set when a complaint is sent and cleared by either reply callback.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        et_input = findViewById(R.id.et_input);
        btn_submit = findViewById(R.id.btn_submit);
        mTvTitle.setText("投诉");
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Only displayed; the name is not sent with the complaint.
        tv_name.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Closes the input's keyboard before leaving, as the success path also does.
                KeyBoardUtils.closeKeybord(et_input, this);
                finish();
                break;
            case R.id.btn_submit:
                String content = et_input.getText().toString().trim();
                // Whitespace-only text trims to empty and is refused with a toast, so nothing is
                // sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "投诉内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isLoading) {
                    isLoading = true;
                    complain(content);
                }
                break;
        }
    }

    private void complain(String content) {
        String url = Constants.XINDAIKE_POST_ORDER + "complainTransferAccept";
        Map<String, String> map = new HashMap<>();
        map.put("transferAcceptId", orderId);
        map.put("complainContent", content);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                // Cleared before the reply is parsed, so an unsuccessful reply still allows
                // another submit.
                isLoading = false;
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                // On an unsuccessful reply the screen stays open; this requestData form handles
                // the server's msg itself, so nothing more is shown here.
                if (bean.isSuccess()) {
                    KeyBoardUtils.closeKeybord(et_input, ComplainActivity.this);
                    finish();
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                isLoading = false;
            }
        });
    }
}
