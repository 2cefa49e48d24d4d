/*
 * Runs a password-reset screen in which a user proves ownership of an 11-digit phone number with
 * an SMS code and then sets a new password. Tapping the get-code button first checks the phone
 * length, the agreement tag and the network, then fetches the captcha setting; for the "wangyi"
 * provider a Captcha check runs first and its validate token goes with the SMS request, otherwise
 * the code is requested directly. Tapping submit validates the form and sends the reset request
 * with an MD5 of the password. A successful reset logs the user in and closes the screen. The
 * countdown Runnable and the `time` field are shared by both code-request paths.
 */
package com.caldato.qiangdanduoduo.login;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.bean.CodeSuccessBean;
import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.bean.PicIdentifyBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.KeyBoardUtils;
import com.caldato.creditmanager.utils.LoginUtils;
import com.caldato.creditmanager.utils.MD5Utils;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.SpannableUtil;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DDForgetPwdActivity extends BaseActivity {

    @BindView(R.id.ll_tool_bar)
    LinearLayout llToolBar;
    @BindView(R.id.ev_phone)
    EditText evPhone;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ev_password)
    EditText evPassword;
    @BindView(R.id.ev_password2)
    EditText evPassword2;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    /**
     * Seconds left in the resend countdown; reset to 60 just before each countdown starts and
     * decremented once per tick.
     */
    private int time = 60;
    private Captcha mCaptcha = null;
    /**
     * Holds the running background check of the captcha parameters so that a captcha cancel can
     * stop it; cleared in onCancelled.
     */
    private UserLoginTask mLoginTask = null;
    private String appId;
    private String serviceProvider;

    /**
     * 获取验证码后的重发倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every 1000 ms while time is above zero. Starting from 60, the
            // button shows 60 down to 1 across 60 ticks, and the 61st tick makes it clickable
            // again with the retry text.
            if (time > 0) {
                tvGetCode.postDelayed(this, 1000);
                tvGetCode.setText(time + "秒后重发");
                tvGetCode.setClickable(false);
                time--;
            } else {
                tvGetCode.setText("重新获取");
                tvGetCode.setClickable(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d_forget_pwd);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        initStateBarView(true, llToolBar);
        // Colors and click handlers are attached to character ranges 0–7, 7–14 and 14–23 of the
        // label. The first range toggles agreement, and the other two open the user agreement and
        // privacy policy web pages.
        new SpannableUtil.Builder(this, tvAgree, "我已阅读并同意《用户协议》《个人信息隐私协议》")
                .builder()
                .setTextColor(0, 7, Color.parseColor("#bbbbbb"))
                .setTextColor(7, 14, Color.parseColor("#363636"))
                .setTextColor(14, 23, Color.parseColor("#363636"))
                .setTextOnClickListener(false, 0, 7, v -> {
                    changeAgreeTag();
                })
                .setTextOnClickListener(false, 7, 14, view -> {
                    ParseActivity.toWebActivity(this, Helper.getUserAgreement(mContext));

                })
                .setTextOnClickListener(false, 14, 23, view -> {
                    ParseActivity.toWebActivity(this, Helper.getPrivacyPolicyUrl(mContext));
                })
                .show();

        evPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // Only the colour changes here; the button stays clickable, and onViewClicked
                // repeats the 11-character check itself.
                if (!TextUtils.isEmpty(phone) && editable.length() == 11) {
                    tvGetCode.setTextColor(Color.parseColor("#ff8d20"));
                } else {
                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // The Captcha instance is built once here and reused by every later getPicTokenSetting
        // call.
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }

    }

    /**
     * Agreement state lives in the label's tag: "1" means accepted and any other value means not
     * accepted. Each call flips it and swaps the checked or unchecked icon to match.
     */
    private void changeAgreeTag() {
        if ("1".equals(tvAgree.getTag())) {
            new SpannableUtil.Builder(this, tvAgree, null).builder()
                    .addDrawableImage(R.mipmap.qddd_l_xieyi, 3, 0);
            tvAgree.setTag("0");

        } else {
            new SpannableUtil.Builder(this, tvAgree, null).builder()
                    .addDrawableImage(R.mipmap.qddd_l_xieyi_gou, 3, 0);
            tvAgree.setTag("1");
        }
    }

    /**
     * 忘记密码 提交
     */
    private void submitResetPassword(String pwd) {
        // Phone and code are trimmed and the password is sent as its MD5 hash. The caller has
        // already checked the password's length and confirmation.
        String url = Constants.XINDAIKE_CONSUME_URL + "resetPassword";
        Map<String, String> map = new HashMap<>();
        map.put("phone", evPhone.getText().toString().trim());
        map.put("password", MD5Utils.md5(pwd));
        map.put("identifyCode", evCode.getText().toString().trim());
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String substring) {
                LoginSuccessBean loginSuccessBean = new Gson().fromJson(substring, LoginSuccessBean.class);
                // On success the returned login data is stored through LoginUtils, so a completed
                // reset also signs the user in before the screen finishes.
                if (loginSuccessBean.isSuccess()) {
                    LoginSuccessEvent successEvent = new LoginSuccessEvent();
                    EventBus.getDefault().post(successEvent);
                    LoginUtils.loginSuccess(DDForgetPwdActivity.this.getApplicationContext(), loginSuccessBean.getData());
                    KeyBoardUtils.closeKeybord(evPassword, mContext);
                    finish();
                } else {
                    showMessage("重置密码失败");
                }
            }

            @Override
            public void parseErrorData(String substring) {
                showMessage("重置密码失败");
            }

            @Override
            public void startLoading() {

            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login_btn, R.id.tv_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // A phone that is not exactly 11 characters after trimming is ignored with no
                // message.
                if (!TextUtils.isEmpty(evPhone.getText().toString().trim()) && evPhone.getText().toString().trim().length() == 11) {
                    String agreeTag = findViewById(R.id.tv_agree).getTag().toString();
                    if (!"1".equals(agreeTag)) {
                        showMessage("请先勾选同意用户协议");
                        return;
                    }
                    if (!NetUtils.isConnected(this)) {
                        showMessage("请检查网络重试");
                        return;
                    }
                    getPicTokenSetting();
                }
                break;
            case R.id.tv_go_login:
                finish();
                break;
            case R.id.tv_login_btn:
                // Agreement is checked before any field, so an unticked box hides all other
                // validation messages.
                String agreeTag = findViewById(R.id.tv_agree).getTag().toString();
                if (!"1".equals(agreeTag)) {
                    showMessage("请先勾选同意用户协议");
                    return;
                }
                if (TextUtils.isEmpty(evPhone.getText().toString().trim()) || evPhone.getText().toString().trim().length() != 11) {
                    showMessage("请正确填写手机号");
                } else if (TextUtils.isEmpty(evCode.getText().toString().trim())) {
                    showMessage("请正确填写手机号");
                } else {
                    // The password is trimmed before checking, so "  abc12  " counts as 5
                    // characters and is rejected as too short.
                    final String password = evPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        showMessage("请输入密码");
                    } else if (password.length() < 6) {
                        showMessage("密码长度至少6位！");
                    } else if (TextUtils.isEmpty(password) || !password.equals(evPassword2.getText().toString().trim())) {
                        showMessage("两次输入的密码是不一致！");
                    } else {
                        submitResetPassword(password);
                    }
                }
                break;
        }
    }

    /**
     * The serviceProvider and picToken arguments are null when no captcha was used, and are then
     * put into the map as null values.
     */
    private void getIdentifyingCode(String serviceProvider, String picToken) {
        String phone = evPhone.getText().toString().trim();
        String url = Constants.XINDAIKE_CONSUME_URL + "getIdentifyCodeUnlimited";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("serviceProvider", serviceProvider);
        map.put("picToken", picToken);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String substring) {
                CodeSuccessBean codeSuccessBean = new Gson().fromJson(substring, CodeSuccessBean.class);
                if (codeSuccessBean.isSuccess()) {
                    // The countdown starts only while the button shows idle text ("获取验证码" or
                    // "重新获取"), so a countdown already running is not restarted.
                    if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                } else {
                    showMessage("获取验证码失败");
                }
            }

            @Override
            public void parseErrorData(String substring) {
                showMessage("获取验证码失败");
            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void getPicTokenSetting() {
        String url = Constants.XINDAIKE_SYSTEM_URL + "getPicTokenSetting";
        Map<String, String> map = new HashMap<>();
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void parseData(String substring) {
                PicIdentifyBean data = new Gson().fromJson(substring, PicIdentifyBean.class);
                if (data.isSuccess()) {
                    // The setting is a comma-separated pair: the provider name, then the captcha
                    // app id. If it is empty, serviceProvider and appId keep the values from any
                    // earlier call.
                    String dataAppStr = data.getData().getData();
                    if (!TextUtils.isEmpty(dataAppStr)) {
                        String[] split = dataAppStr.split(",");
                        serviceProvider = split[0];
                        appId = split[1];
                    }
                    if ("wangyi".equals(serviceProvider)) {
                        mCaptcha.setCaptchaId(appId);
                        mCaptcha.setDebug(false);
                        // A timeout of 10000 is passed to the captcha.
                        mCaptcha.setTimeout(10000);
                        mCaptcha.setCaListener(new CaptchaListener() {
                            @Override
                            public void closeWindow() {

                            }

                            @Override
                            public void onValidate(String result, String validate, String msg) {
                                // The captcha's validate string is sent as the picToken of the SMS
                                // request.
                                getIdentifyingCode(serviceProvider, validate);
                            }

                            @Override
                            public void onCancel() {
                                if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                                    mLoginTask.cancel(true);
                                }
                            }

                            @Override
                            public void onError(String s) {

                            }

                            @Override
                            public void onReady(boolean b) {

                            }

                        });
                        // The parameter check starts before the captcha window. Its onPostExecute
                        // calls Validate only if checkParams returned true.
                        mLoginTask = new UserLoginTask();
                        mLoginTask.execute();
                        mCaptcha.start();
                    } else {
                        // On this path the countdown starts at once, without waiting for the
                        // request result. The text guard then stops the success callback in
                        // getIdentifyingCode from restarting it.
                        getIdentifyingCode(null, null);
                        if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                            time = 60;
                            runnable.run();
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String substring) {
                // If the setting cannot be fetched, the code is requested without a captcha. The
                // countdown then starts only from getIdentifyingCode's success branch.
                getIdentifyingCode(null, null);
            }

            @Override
            public void startLoading() {

            }
        });
    }

    /**
     * Runs mCaptcha.checkParams off the main thread and reports its result back on the main
     * thread.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        UserLoginTask() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            if (success) {
                mCaptcha.Validate();
            } else {
                showMessage("验证码SDK参数设置错误,请检查配置");
            }
        }

        @Override
        protected void onCancelled() {
            // Clearing the field lets the captcha's onCancel skip cancelling a task that has
            // already been cancelled.
            mLoginTask = null;
        }
    }
}
