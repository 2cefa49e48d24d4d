/*
 * Gives the user three ways to reach support: a QQ chat opened only when a QQ client is installed,
 * a confirmation dialog that opens the phone dialer with a fixed number, and a feedback form that
 * is checked and then posted to the server. onCreate looks up the views and registers this
 * activity as the one click listener for the back control, both contact rows and the submit
 * button, and onClick branches on the view id. Feedback goes through the RequestInter field, whose
 * listener turns the server reply into a toast and closes the screen on success.
 */
package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.CallPhoneDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectServiceActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private LinearLayout ll_qq;
    private LinearLayout ll_phone;
    private EditText et_feed_back;
    private EditText et_phone_num;
    private Button btn_submit_feed;

    /**
     * Bound to this activity and used for every feedback submission; each submit installs a new
     * listener on it.
     */
    private RequestInter inter = new RequestInter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_service);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        et_feed_back = (EditText) findViewById(R.id.et_feed_back);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        btn_submit_feed = (Button) findViewById(R.id.btn_submit_feed);

        // The title bar's right-hand text is not used on this screen, so it is hidden.
        mTvMore.setVisibility(View.GONE);
        mTvTitle.setText("咨询客服");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);

        ll_qq.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        btn_submit_feed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_qq:
                // The chat deep link is started only when a QQ package is found, because with no
                // app to handle the mqqwpa scheme startActivity would throw
                // ActivityNotFoundException.
                if (isQQClientAvailable(this)){
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=1000000000&version=1")));
                }else {
                    Toast.makeText(this,"您还没有安装手机QQ,请下载安装！",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_phone:
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this);
                callPhoneDialog.setCanceledOnTouchOutside(true);
                callPhoneDialog.setOnOkListener(new CallPhoneDialog.OnOkListener() {
                    @Override
                    public void onOk() {
                        // ACTION_DIAL only puts the number into the dialer and needs no call
                        // permission; the dialog is closed once the dialer is launched.
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+"0100\u201455500000"));
                        startActivity(intent);
                        callPhoneDialog.dismiss();
                    }
                });
                // Showing a dialog on an activity that is already finishing can fail for lack of a
                // valid window, so it is skipped then.
                if (!isFinishing()){
                    callPhoneDialog.show();
                }
                break;
            case R.id.btn_submit_feed:
                // The checks run in order and the first failure shows its toast and returns. The
                // feedback text is not trimmed, so text made only of spaces passes, while the
                // phone is trimmed. Only the phone's length is checked, so a 10-character entry is
                // rejected but any 11 characters pass.
                String feedbackInfo = et_feed_back.getText().toString();
                String phone = et_phone_num.getText().toString().trim();
                if (TextUtils.isEmpty(feedbackInfo)) {
                    Toast.makeText(this, "请填写要反馈的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请填写您的手机号码，方便对您的问题进行解答", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (phone.length() != 11) {
                    Toast.makeText(this, "请填写正确的手机号码，方便对您的问题进行解答", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitFeedBack(phone, feedbackInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the phone and feedback as a parameter map to the userFeedback path under the consume
     * base URL. Success is decided by whether the raw reply contains the text "true" anywhere; it
     * shows a toast and finishes the screen, otherwise a failure toast is shown. Request errors
     * are only logged, and the user sees nothing.
     */
    private void submitFeedBack(String phoneNum, String feedbackInfo) {
        String url = Constants.XINDAIKE_CONSUME_URL + "userFeedback";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("feedback", feedbackInfo);
        inter.getData(url, true, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                if (data.contains("true")) {
                    Toast.makeText(ConnectServiceActivity.this, "提交意见反馈成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ConnectServiceActivity.this, "提交意见反馈失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void parseErrorData(String errorData) {
                KLog.e(errorData);
            }

            @Override
            public void startLoading() {

            }
        });

    }

    /**
     * Walks the installed package list and returns true at the first name matching either QQ
     * package, ignoring case; a null list or no match gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
