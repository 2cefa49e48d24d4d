/*
 * Binds a phone number to the WeChat unionid passed in the intent: the user types a phone and an
 * SMS code, and a successful bind logs the user in and closes the screen. Asking for a code first
 * fetches a picture-check setting. For the "wangyi" provider a NetEase captcha is validated and
 * its token goes with the code request; otherwise the code is requested at once. Two text watchers
 * share phoneLength and codeLength to enable the buttons, and one Runnable drives the 60-second
 * resend countdown through the shared time field.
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
import com.caldato.creditmanager.bean.CodeSuccessBean;
import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.bean.PicIdentifyBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.PhoneNumberUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录成功没有绑定手机号码以前，需要输入手机号码和验证码绑定手机号
 */

public class WXBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    /**
     * Created once in initView and reused for every code request; each request that takes the
     * "wangyi" branch replaces its listener.
     */
    private Captcha mCaptcha = null;
    /**
     * Holds the captcha parameter check that runs before the captcha is shown; cleared only when
     * the task is cancelled.
     */
    private UserLoginTask mLoginTask = null;
    private EditText et_phone_num, et_code;
    private Button btn_get_code, btn_login;
    /**
     * Serves the setting request and then the code request, and each call replaces the listener
     * set by the one before.
     */
    private RequestInter inter = new RequestInter(this);
    /**
     * Kept apart from inter so that a code request made while a bind is pending cannot replace the
     * bind listener.
     */
    private RequestInter interLogin = new RequestInter(this);
    /**
     * appId and serviceProvider are parsed from the setting string and keep their old values when
     * a later setting comes back empty.
     */
    private String appId, serviceProvider, unionid;
    /**
     * Seconds left in the resend countdown; runnable reads and decrements it, and it is reset to
     * 60 before each countdown starts.
     */
    private int time = 60; // 倒计时60秒
    private TextView tv_agreement;
    /**
     * Each watcher writes its own length and reads the other's, so both fields together decide
     * whether login is enabled.
     */
    private int phoneLength, codeLength; // 手机号,验证码的长度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxbind_phone);
        // initView must run before setListener, because the listeners attach to the views it looks
        // up.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_agreement= (TextView) findViewById(R.id.tv_agreement);

        mTvTitle.setText("关联手机号");
        mTvMore.setVisibility(View.GONE);
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
    }

    @Override
    public void initData() {
        unionid = getIntent().getStringExtra("unionid");
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);

        // 手机号码输入监听
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length. With 11 characters the code button is enabled, and login follows
                // only if codeLength is already at least 4. Any other length disables both, so
                // editing the phone after typing the code locks login again.
                phoneLength = s.toString().trim().length();
                if (phoneLength == 11) { // 手机号长度为11位
                    btn_get_code.setEnabled(true);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg);
                    if (codeLength >= 4) { // 验证码不少于4位才可以点击登录
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.button_bg);
                    } else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                    }

                } else { // 手机号长度不是11位
                    btn_get_code.setEnabled(false);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                    btn_login.setEnabled(false);
                    btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });

        // 验证码的输入监听
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a phone of 11 characters and code "123" leaves login gray, and typing a
                // fourth character enables it. This watcher never changes the code button.
                codeLength = s.toString().trim().length();
                if (codeLength >= 4 && phoneLength == 11) { // 验证码不少于4位,并且手机号为11位才可以点击按钮
                    btn_login.setEnabled(true);
                    btn_login.setBackgroundResource(R.drawable.button_bg);
                } else {
                    btn_login.setEnabled(false);
                    btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back: // 返回键
                finish();
                break;
            case R.id.btn_get_code: // 获取验证码
                // The watchers only check length, so the number is validated here, and the network
                // is checked before the first request is sent.
                String phone = et_phone_num.getText().toString().trim();
                boolean isTrue = PhoneNumberUtil.checkPhoneNumber(phone);
                if (isTrue) { // 输入的手机号是正确的
                    if (NetUtils.isConnected(this)) {
                        getPicTokenSetting(); // 获取区分图片的配置信息
                    } else { // 网络断开连接
                        Toast.makeText(this, "网络断开连接，请检查您的网络", Toast.LENGTH_SHORT).show();
                    }
                } else { // 输入的手机号码有误
                    Toast.makeText(this, "输入的手机号码有误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_login:
                // Checked again on submit because the login button's state depends only on the two
                // lengths.
                String phoneNum = et_phone_num.getText().toString().trim();
                boolean checkPhoneNumber = PhoneNumberUtil.checkPhoneNumber(phoneNum);
                if (checkPhoneNumber) { // 输入正确的手机号
                    loginByWXAndBindPhone();
                } else {
                    Toast.makeText(this, "输入的手机号不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_agreement: // 隐私政策
                ParseActivity.toWebActivity(this, Helper.getPrivacyPolicyUrl(mContext));
                break;
        }
    }

    /**
     * 通过微信登录，并且把微信unionid和手机号绑定在一起
     */
    private void loginByWXAndBindPhone() {
        String phone = et_phone_num.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Sends the phone, code and unionid together; unionid is sent exactly as read from the
        // intent. The response listener is set right after the request is issued.
        String url = Constants.XINDAIKE_CONSUME_URL + "wxPhoneBind";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("identifyCode", code);
        map.put("unionid", unionid);
        interLogin.getData(url, false, map);
        interLogin.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseLoginData(data);
            }

            @Override
            public void parseErrorData(String data) {
                KLog.e(data);
                Toast.makeText(WXBindPhoneActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 解析登录时服务器返回的的数据
     */
    private void parseLoginData(String data) {
        Gson gson = new Gson();
        // Only a success flag acts; when it is false nothing is shown and the screen stays open.
        LoginSuccessBean successBean = gson.fromJson(data, LoginSuccessBean.class);
        boolean success = successBean.isSuccess();
        if (success) { // 输入手机号码和验证码正确,登陆成功
            LoginSuccessBean.DataBean dataBean = successBean.getData();
            // The login data is stored first, then subscribers are told through EventBus, and the
            // keyboard is closed before the activity finishes.
            LoginUtils.loginSuccess(getApplicationContext(), dataBean);
            LoginSuccessEvent loginEvent = new LoginSuccessEvent();
            EventBus.getDefault().post(loginEvent);
            KeyBoardUtils.closeKeybord(et_phone_num, this);
            finish(); // 登录成功后，关闭当前界面
        }
    }

    /**
     * 获取区分验证码图片的配置信息
     */
    private void getPicTokenSetting() {
        String url = Constants.XINDAIKE_SYSTEM_URL + "getPicTokenSetting";
        // Sent without parameters; a successful response is handed to parseInterData, which
        // decides how the code is requested.
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                parseInterData(data);
            }

            @Override
            public void parseErrorData(String data) {

            }
        });
    }

    /**
     * 解析服务器获取的数据
     */
    private void parseInterData(String data) {
        Gson gson = new Gson();
        PicIdentifyBean identifyBean = gson.fromJson(data, PicIdentifyBean.class);
        boolean success = identifyBean.isSuccess();
        if (success) {
            PicIdentifyBean.DataBean dataBean = identifyBean.getData();
            String providerAndAppId = dataBean.getData();
            if (!TextUtils.isEmpty(providerAndAppId)) {
                // The setting has the form "provider,appId", so "wangyi,abc" gives serviceProvider
                // "wangyi" and appId "abc". On a first request with an empty setting,
                // serviceProvider is still null, so the else branch runs.
                String[] split = providerAndAppId.split(",");
                serviceProvider = split[0];
                appId = split[1];
            }
            if ("wangyi".equals(serviceProvider)) { // 网易易盾区分图片
                mCaptcha.setCaptchaId(appId);
                mCaptcha.setDebug(false);
                // Captcha timeout in milliseconds, so 10000 is ten seconds.
                mCaptcha.setTimeout(10000);
                // 注册监听器
                mCaptcha.setCaListener(new CaptchaListener() {
                    @Override
                    public void onValidate(String result, String validate, String msg) {
                        // The captcha's validate value is sent as picToken, and the countdown
                        // starts only after that code request succeeds.
                        getIdentifyingCode(serviceProvider, validate);
                    }

                    @Override
                    public void closeWindow() {
                        // 未完成验证，直接关闭验证码时，回调此方法
                    }

                    @Override
                    public void onError(String msg) {
                        // 出现错误时回调此方法
                    }

                    @Override
                    public void onReady(boolean ret) {
                        // Sdk完成数据加载并准备完毕回调
                    }

                    @Override
                    public void onCancel() {
                        // 取消验证时，取消正在进行的参数校验任务
                        if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                            mLoginTask.cancel(true);
                        }
                    }
                });
                // A new task is created each time because an AsyncTask can execute only once. It
                // runs checkParams off the main thread and shows the captcha in onPostExecute;
                // start() is called right after it is launched.
                mLoginTask = new UserLoginTask();
                mLoginTask.execute();
                mCaptcha.start();
            } else { // 其他服务商，直接获取验证码
                // No provider or token is sent, and the countdown starts here without waiting for
                // the response.
                getIdentifyingCode(null, null);
                CharSequence code = btn_get_code.getText();
                // Starts only when the button is idle, since its text reads "N秒后重发" during a
                // countdown. This also keeps the success handler in getIdentifyingCode from
                // starting a second chain of posts after this one.
                if (code.equals("获取验证码") || code.equals("重新获取")) {
                    time = 60;
                    runnable.run();
                }
            }
        }
    }


    /**
     * 获取验证码
     */
    private void getIdentifyingCode(String ServiceProvider, String PassToken) {
        String phone = et_phone_num.getText().toString().trim();
        String url = Constants.XINDAIKE_CONSUME_URL + "getIdentifyCodeUnlimited";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("serviceProvider", ServiceProvider);
        map.put("picToken", PassToken);

        // Reuses inter, replacing the listener that getPicTokenSetting registered.
        inter.getData(url, true, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                Gson gson = new Gson();
                CodeSuccessBean codeSuccessBean = gson.fromJson(data, CodeSuccessBean.class);
                // On success the countdown starts unless one is already running, which the button
                // text shows.
                boolean isSuccess = codeSuccessBean.isSuccess();
                if (isSuccess) { // 成功获取验证码
                    CharSequence s = btn_get_code.getText();
                    if (s.equals("获取验证码") || s.equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                }
            }

            @Override
            public void parseErrorData(String data) {
                // Only error responses show this toast; a parsed response whose success flag is
                // false leaves the button as it is.
                Toast.makeText(WXBindPhoneActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the captcha's parameter check in the background and opens the captcha on the main
     * thread if the check passes.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {
        UserLoginTask() {
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(Boolean validate) {
            if (validate) {
                // 参数校验通过后弹出验证码
                mCaptcha.Validate();
            } else {
                Toast.makeText(WXBindPhoneActivity.this, "验证码SDK参数设置错误,请检查配置", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            // Clearing the field lets the captcha's onCancel check see that no check is pending.
            mLoginTask = null;
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                // Each tick reschedules itself one second later, then shows the current value and
                // decrements it. Starting at 60, the button reads "60秒后重发" down to "1秒后重发", then
                // the 61st run sees 0, stops posting and restores "重新获取".
                btn_get_code.postDelayed(this, 1000);
                btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                btn_get_code.setText(time + "秒后重发");
                // Clickability, not the enabled state, blocks taps during the countdown, so the
                // phone watcher's setEnabled calls do not end it.
                btn_get_code.setClickable(false);
                time--;
            } else {
                btn_get_code.setText("重新获取");
                btn_get_code.setClickable(true);
                btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg);
            }
        }
    };
}
