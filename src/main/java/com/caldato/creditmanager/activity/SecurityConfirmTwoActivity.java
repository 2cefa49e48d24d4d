/*
 * Second step of the phone change: the user types a new number and an SMS code, then submits.
 * Get-code repeats the captcha-settings, optional captcha and SMS-request chain from the first
 * step, but for the typed number and the getIdentifyCodeInRegister endpoint. Submit first verifies
 * the code, then calls updatePhone, which on success calls LoginUtils.outOfLogin and finishes. Two
 * text watchers record the trimmed field lengths in phoneLength and codeLength, and these gate
 * both buttons. Each request kind has its own RequestInter, and time with runnable drives the
 * 60-second button countdown.
 */
package com.caldato.creditmanager.activity;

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
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.PhoneNumberUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置新号码的界面
 */

public class SecurityConfirmTwoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * interPost carries only the updatePhone request; the other three match the first step's
     * roles.
     */
    private RequestInter inter = new RequestInter(this);
    private RequestInter interCode = new RequestInter(this);
    private RequestInter interCheck = new RequestInter(this);
    private RequestInter interPost = new RequestInter(this);

    private TextView mTvTitle,mTvMore;
    private LinearLayout mIvBack;

    private EditText et_new_phone,et_code;
    private Button btn_get_code;
    private Button btn_post;

    private String serviceProvider;
    private Captcha mCaptcha = null;
    private String appId;
    private UserLoginTask mLoginTask = null;

    /**
     * Trimmed lengths cached by the two watchers, so each watcher can set btn_post from the state
     * of both fields.
     */
    private int phoneLength = 0;
    private int codeLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_confirm_two);
        initView();
        initData();
        setListener();
        mTvTitle.setText("设置新号码");
        mTvMore.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        et_new_phone = (EditText) findViewById(R.id.et_new_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_post = (Button) findViewById(R.id.btn_post);

        // Created once per activity; its captcha id and listener are set again each time settings
        // arrive.
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
    }

    /**
     * Nothing is preloaded, because the number to verify is the one the user types.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        btn_post.setOnClickListener(this);

        et_new_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 trimmed characters enables get-code; btn_post is then recomputed from
                // codeLength, so an 11-digit number with a 3-character code keeps submit disabled.
                phoneLength = s.toString().trim().length();
                if (phoneLength == 11) {
                    btn_get_code.setEnabled(true);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg);

                    if (codeLength >= 4) {
                        btn_post.setEnabled(true);
                        btn_post.setBackgroundResource(R.drawable.button_bg);
                    } else {
                        btn_post.setEnabled(false);
                        btn_post.setBackgroundResource(R.drawable.button_bg_gray);
                    }

                } else {
                    btn_get_code.setEnabled(false);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                }
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                codeLength = s.toString().trim().length();

                // Both fields must pass, e.g. code "1234" with a 10-digit number keeps submit
                // disabled.
                if (codeLength >= 4 && phoneLength == 11) {
                    btn_post.setEnabled(true);
                    btn_post.setBackgroundResource(R.drawable.button_bg);
                } else {
                    btn_post.setEnabled(false);
                    btn_post.setBackgroundResource(R.drawable.button_bg_gray);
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
                // Beyond the length gate, PhoneNumberUtil must accept the number; otherwise a
                // toast shows and no request is made.
                String newPhone = et_new_phone.getText().toString().trim();
                boolean b = PhoneNumberUtil.checkPhoneNumber(newPhone);
                if (b){
                    getPicTokenSetting();
                } else {
                    Toast.makeText(SecurityConfirmTwoActivity.this,"输入的手机号不正确",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_post:
                //验证验证码是否正确
                checkIdentifyCode();
                break;
        }
    }

    /**
     * Same settings request as the first step; the reply goes to parseInterData.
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
     * Example: "wangyi,abc" sets the provider "wangyi" and captcha id "abc"; empty data keeps
     * values from an earlier response, and a failed response ends the flow.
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

            // Only "wangyi" runs the captcha; other values, including null, go straight to the SMS
            // request with null provider and token.
            if ("wangyi".equals(serviceProvider)) {
                mCaptcha.setCaptchaId(appId);
                mCaptcha.setDebug(false);
                mCaptcha.setTimeout(10000);
                mCaptcha.setCaListener(new CaptchaListener() {
                    @Override
                    public void closeWindow() {}

                    @Override
                    public void onValidate(String result, String validate, String message) {
                        // The captcha's validate string is forwarded as picToken; the other two
                        // callback values are unused.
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

                // checkParams runs in the background and Validate follows on success, while start
                // is called immediately without waiting.
                mLoginTask = new UserLoginTask();
                mLoginTask.execute();

                mCaptcha.start();
            } else {
                getIdentifyingCode(null,null);
            }
        }
    }

    /**
     * The phone is read from the field when this runs, so a number edited during the captcha is
     * the one sent.
     */
    private void getIdentifyingCode(String serviceProvider, String picToken) {
        String url = Constants.XINDAIKE_CONSUME_URL+"getIdentifyCodeInRegister";
        Map<String,Object> params = new HashMap<>();
        params.put("phone", et_new_phone.getText().toString().trim());
        params.put("serviceProvider", serviceProvider);
        params.put("picToken", picToken);
        interCode.getData(url, true, params);
        interCode.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                CodeSuccessBean bean = new Gson().fromJson(data, CodeSuccessBean.class);
                if (bean.isSuccess()) {
                    // Starts the countdown only from an idle label, so a second success cannot
                    // overlap a running countdown.
                    if (btn_get_code.getText().equals("获取验证码") || btn_get_code.getText().equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                }
            }

            @Override
            public void parseErrorData(String data) {
                Toast.makeText(SecurityConfirmTwoActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Countdown counter, reset to 60 before each start.
     */
    private int time = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Shows time, decrements, and reposts after one second; after "1秒后重发" the next run
            // sees 0 and restores the clickable "重新获取" label.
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
     * Checks the code against the typed number; success chains into updatePhone, and any other
     * response does nothing.
     */
    private void checkIdentifyCode() {
        String url = Constants.XINDAIKE_CONSUME_URL+"isIdentifyCodeSuccess";
        Map<String,Object> params = new HashMap<>();
        params.put("phone", et_new_phone.getText().toString().trim());
        params.put("identifyCode", et_code.getText().toString().trim());
        interCheck.getData(url,false,params);
        interCheck.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                CheckCodeBean bean = new Gson().fromJson(data,CheckCodeBean.class);
                if (bean.isSuccess()){
                    updatePhone();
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

    //更换手机号码
    private void updatePhone() {
        // Resends the same number and code to the update endpoint; success calls
        // LoginUtils.outOfLogin and closes this screen, while errors are only logged.
        String url = Constants.XINDAIKE_CONSUME_URL+"updatePhone";
        Map<String,Object> params = new HashMap<>();
        params.put("phone", et_new_phone.getText().toString().trim());
        params.put("identifyCode", et_code.getText().toString().trim());
        interPost.getData(url,false,params);
        interPost.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String data) {
                KLog.e(data);
                CheckCodeBean bean = new Gson().fromJson(data, CheckCodeBean.class);
                if (bean.isSuccess()){
                    LoginUtils.outOfLogin(SecurityConfirmTwoActivity.this);
                    finish();
                }
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Any non-null LoginSuccessEvent, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent event){//登录成功后关闭本界面
        if (event != null){
            finish();
        }
    }

    /**
     * Runs Captcha.checkParams off the main thread; onPostExecute then either validates or shows a
     * configuration toast.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
        UserLoginTask() {}

        @Override
        protected Boolean doInBackground(Void... params) {
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(Boolean ret) {
            if (ret) {
                mCaptcha.Validate(); // 验证
            } else {
                Toast.makeText(SecurityConfirmTwoActivity.this, "验证码SDK参数设置错误,请检查配置", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            // Dropped so onCancel sees no running task afterwards.
            mLoginTask = null;
        }
    }
}
