/*
 * Deletes the user's account after a confirmation dialog. Only the dialog's OK action calls
 * deleteAccount. deleteAccount sends a request to deleteAccount under XINDAIKE_CONSUME_URL with no
 * parameters and shows a loading indicator while it runs. Only a response whose success flag is
 * set logs the user out, clears the WeChat login info and closes the screen. An unsuccessful
 * answer or an error only hides the indicator and leaves the user on this screen.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CommonBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CommonDialog;
import com.google.gson.Gson;

/**
 * 注销账号: after the user confirms, the account is deleted on the server and the user is logged
 * out as on logout (LoginUtils.outOfLogin).
 */
public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        btn_submit = findViewById(R.id.btn_submit);
        mTvTitle.setText("注销账号");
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
                finish();
                break;
            case R.id.btn_submit:
                CommonDialog commonDialog = new CommonDialog(this);
                // A tap outside the dialog closes it without deleting anything.
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setTittle("提示");
                commonDialog.setContent("注销后账号将无法恢复，确定要注销账号吗？");
                commonDialog.setOnOkListener(() -> {
                    // The dialog is closed before the request starts, so the loading indicator is
                    // not shown underneath it.
                    commonDialog.dismiss();
                    deleteAccount();
                });
                commonDialog.show();
                break;
        }
    }

    private void deleteAccount() {
        requestData(Constants.XINDAIKE_CONSUME_URL + "deleteAccount", new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                dismissLoading();
                // Only the success flag of the parsed response is checked; any message it carries
                // is not shown.
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean.isSuccess()) {
                    // outOfLogin receives this activity as its context, so it runs before
                    // finish().
                    LoginUtils.outOfLogin(DeleteAccountActivity.this);
                    cleanWeChatLoginInfo();
                    finish();
                }
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                // No message is shown on error, and the account remains; the user can press the
                // button again.
                dismissLoading();
            }
        });
    }
}
