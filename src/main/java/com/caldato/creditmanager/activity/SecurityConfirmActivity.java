/*
 * Lets a signed-in user confirm their current phone number before changing it. The screen shows
 * UserInfo.phone and asks the server for captcha settings. Depending on those settings it may run
 * a NetEase captcha, then requests an SMS code for that number. The typed code is checked, and
 * SecurityConfirmTwoActivity opens on success. Each request has its own RequestInter with its own
 * listener, while the fields time and runnable drive a 60-second countdown on the get-code button.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CheckCodeBean;
import com.caldato.creditmanager.bean.CodeSuccessBean;
import com.caldato.creditmanager.bean.PicIdentifyBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全验证的界面
 */

public class SecurityConfirmActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Each request kind has its own RequestInter so that each keeps its own listener: inter
     * fetches captcha settings, interCode requests the SMS code and interCheck verifies the typed
     * code.
     */
    private RequestInter inter = new RequestInter(this);
    private RequestInter interCode = new RequestInter(this);
    private RequestInter interCheck = new RequestInter(this);

    private TextView mTvTitle,mTvMore;
    private LinearLayout mIvBack;

    private TextView tv_old_phone;
    private EditText et_code;
    private Button btn_get_code;
    private Button btn_next;

    /**
     * serviceProvider and appId are filled from the comma-separated settings string in
     * parseInterData and stay null until a successful response carries non-empty data.
     */
    private String serviceProvider;
    private Captcha mCaptcha = null;
    private String appId;
    /**
     * Holds the task that checks captcha parameters; onCancel cancels it while it runs and
     * onCancelled clears this reference.
     */
    private UserLoginTask mLoginTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_confirm);
        initView();
        initData();
        setListener();
        mTvTitle.setText("安全验证");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        tv_old_phone = (TextView) findViewById(R.id.tv_old_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_next = (Button) findViewById(R.id.btn_next);

        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
        // Enabled before any typing, so the next button works even on an empty code field until
        // the text watcher first runs.
        btn_next.setEnabled(true);
    }

    @Override
    public void initData() {
        // The same UserInfo.phone is sent as the phone by getIdentifyingCode and
        // checkIdentifyCode.
        if (!TextUtils.isEmpty(UserInfo.phone)){
            tv_old_phone.setText(UserInfo.phone);
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the trimmed length counts, with no upper bound: " 123 " trims to 3
                // characters and disables the button, while "1234" enables it.
                if (s.toString().trim().length() >= 4) {
                    btn_next.setBackgroundResource(R.drawable.button_bg);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.setBackgroundResource(R.drawable.button_bg_gray);
                    btn_next.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_get_code:
                getPicTokenSetting();
                break;
            case R.id.btn_next:
                //验证验证码是否正确
                checkIdentifyCode();
                break;
        }
    }

    private void checkIdentifyCode() {
        // Sends the stored phone and the trimmed code; this screen is not finished when the next
        // step opens, it closes later only on back or a LoginSuccessEvent.
        String url = Constants.XINDAIKE_CONSUME_URL+"isIdentifyCodeSuccess";
        Map<String,Object> params = new HashMap<>();
        params.put("phone", UserInfo.phone);
        params.put("identifyCode", et_code.getText().toString().trim());
        interCheck.getData(url,false,params);
        interCheck.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                // A response without success does nothing, and parseErrorData is empty, so a wrong
                // code gives no feedback.
                CheckCodeBean bean = new Gson().fromJson(data,CheckCodeBean.class);
                if (bean.isSuccess()){
                    Intent intent = new Intent(SecurityConfirmActivity.this,SecurityConfirmTwoActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void parseErrorData(String data) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * First step of a get-code press: the settings string returned here decides whether a captcha
     * runs before the SMS request.
     */
    private void getPicTokenSetting() {
        String url = Constants.XINDAIKE_SYSTEM_URL+"getPicTokenSetting";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Example: data "wangyi,abc" gives serviceProvider "wangyi" and appId "abc"; empty data leaves
     * both fields as any earlier response set them, and a failed response stops the whole flow.
     */
    private void parseInterData(String data) {
        PicIdentifyBean bean = new Gson().fromJson(data,PicIdentifyBean.class);
        if (bean.isSuccess()) {
            String info = bean.getData().getData();
            if (!TextUtils.isEmpty(info)) {
                String[] items = info.split(",");
                serviceProvider = items[0];
                appId = items[1];
            }

            // Only "wangyi" starts the captcha; any other value, including null, requests the SMS
            // code at once without provider or token.
            if ("wangyi".equals(serviceProvider)) {
                mCaptcha.setCaptchaId(appId);
                mCaptcha.setDebug(false);
                mCaptcha.setTimeout(10000);
                mCaptcha.setCaListener(new CaptchaListener() {
                    @Override
                    public void closeWindow() {}

                    @Override
                    public void onValidate(String result, String validate, String message) {
                        // The validate string becomes the picToken for the SMS request; result and
                        // message are ignored.
                        getIdentifyingCode(serviceProvider,validate);
                    }

                    @Override
                    public void onCancel() {
                        if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                            mLoginTask.cancel(true);
                        }
                    }

                    @Override
                    public void onError(String error) {}

                    @Override
                    public void onReady(boolean ret) {}

                });

                // The task runs checkParams off the main thread and calls Validate when it passes;
                // start is called right after execute without waiting for that check.
                mLoginTask = new UserLoginTask();
                mLoginTask.execute();

                mCaptcha.start();
            } else {
                getIdentifyingCode(null,null);
            }
        }
    }

    /**
     * Requests an SMS code for UserInfo.phone, passing the provider and captcha token, both null
     * on the no-captcha path.
     */
    private void getIdentifyingCode(String serviceProvider, String picToken) {
        String url = Constants.XINDAIKE_CONSUME_URL+"getIdentifyCode";
        Map<String,Object> params = new HashMap<>();
        params.put("phone", UserInfo.phone);
        params.put("serviceProvider", serviceProvider);
        params.put("picToken", picToken);
        interCode.getData(url, true, params);
        interCode.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                CodeSuccessBean bean = new Gson().fromJson(data, CodeSuccessBean.class);
                if (bean.isSuccess()) {
                    // The countdown starts only while the button shows one of its idle labels, so
                    // a success arriving mid-countdown neither resets it nor starts a second chain
                    // of posts.
                    if (btn_get_code.getText().equals("获取验证码") || btn_get_code.getText().equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                }
            }

            @Override
            public void parseErrorData(String data) {
                Toast.makeText(SecurityConfirmActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Shared by the runnable and reset to 60 before each countdown starts.
     */
    private int time = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run shows the current value, decrements it and reschedules itself one second
            // later: "60秒后重发" down to "1秒后重发", then the run at time 0 restores "重新获取" and makes
            // the button clickable.
            if (time > 0) {
                btn_get_code.postDelayed(runnable, 1000);
                btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                btn_get_code.setText(time + "秒后重发");
                btn_get_code.setClickable(false);
                time--;
            } else {
                btn_get_code.setText("重新获取");
                btn_get_code.setClickable(true);
                btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg);
            }
        }
    };

    /**
     * Delivered on the main thread; any non-null LoginSuccessEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent event){//登录成功后关闭本界面
        if (event != null){
            finish();
        }
    }

    public class UserLoginTask extends AsyncTask<Void, Void, Boolean>{
        UserLoginTask() {}

        @Override
        protected Boolean doInBackground(Void... params) {
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(Boolean ret) {
            // false shows a configuration toast and the captcha is never validated.
            if (ret) {
                mCaptcha.Validate(); // 验证
            } else {
                Toast.makeText(SecurityConfirmActivity.this, "验证码SDK参数设置错误,请检查配置", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            // Clearing the field here stops onCancel from acting on a task that is already
            // cancelled.
            mLoginTask = null;
        }
    }
}
