/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. Tapping
 * get-code first fetches the verification setting: if the provider is "wangyi", the captcha runs
 * and its onValidate requests the SMS; otherwise the SMS is requested directly. A successful
 * request starts the 60-second countdown in runnable, which reposts itself on tvGetCode and shares
 * the time field. Submitting checks the fields and the agreement tag, then posts the MD5 of the
 * password. A successful reply posts a LoginSuccessEvent, passes the data to
 * LoginUtils.loginSuccess and closes the screen.
 */
package com.caldato.qiangdanduoduo2.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldato.common.utils.TextWatcherAfterChangeListener;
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

//忘记密码页面
public class DD2ForgetPwdActivity extends BaseActivity {

    /**
     * The bound fields are filled by DD2ForgetPwdActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate; they are null before that.
     */
    @BindView(R.id.ev_phone)
    EditText evPhone;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ev_password)
    EditText evPassword;
    @BindView(R.id.tv_change_login_type)
    TextView tvChangeLoginType;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_agree)
    AppCompatTextView tvAgree;
    /**
     * Seconds left in the resend countdown; it is set back to 60 right before each countdown
     * starts, and each tick of runnable lowers it by one.
     */
    private int time = 60;
    /**
     * Created once in initView and reconfigured with a new id and listener each time the setting
     * reply names "wangyi".
     */
    private Captcha mCaptcha = null;
    private UserLoginTask mLoginTask = null;
    /**
     * Filled from the comma-separated setting data; when that data is empty, both this and appId
     * keep their earlier values.
     */
    private String serviceProvider;
    private String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d2_forget_pwd);
        // Binding must happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        initStateBarView(false);
        // The numbers are character offsets into the agreement string: 0–7 is the lead-in, and
        // 7–14 and 14–23 are the two clickable spans that open the agreement pages in a web
        // activity. Changing the text means changing these offsets too.
        new SpannableUtil.Builder(this, tvAgree, "我已阅读并同意《用户协议》《个人信息隐私协议》")
                .builder().setTextColor(0, 7, Color.parseColor("#363636"))
                .setTextColor(7, 14, Color.parseColor("#bbbbbb"))
                .setTextColor(14, 23, Color.parseColor("#bbbbbb"))
                .setTextOnClickListener(false, 7, 14, v -> {
                    ParseActivity.toWebActivity(DD2ForgetPwdActivity.this, Helper.getUserAgreement(mContext));
                }).setTextOnClickListener(false, 14, 23, v -> {
            ParseActivity.toWebActivity(DD2ForgetPwdActivity.this, Helper.getPrivacyPolicyUrl(mContext));
        }).show();
        // A tap anywhere on the text toggles the checkmark; the tag it sets is what the submit
        // check reads.
        tvAgree.setOnClickListener(v -> {
            changeAgreeTag();
        });
        // The get-code label turns orange only when the phone has exactly 11 characters. This
        // changes only the colour; clicks are still checked in onViewClicked.
        evPhone.addTextChangedListener(new TextWatcherAfterChangeListener(s -> {
            if (!TextUtils.isEmpty(s) && s.length() == 11) {
                tvGetCode.setTextColor(Color.parseColor("#ff8d20"));
            } else {
                tvGetCode.setTextColor(Color.parseColor("#999999"));
            }
        }));
        // The code and password watchers both call changeButtonState, so the submit button follows
        // those two fields; the phone field does not affect it.
        evPassword.addTextChangedListener(new TextWatcherAfterChangeListener(s -> {
            changeButtonState();
        }));
        evCode.addTextChangedListener(new TextWatcherAfterChangeListener(s -> {
            changeButtonState();
        }));
        // Returns to the caller with RESULT_CANCELED and the boolean extra "code" set to true.
        tvChangeLoginType.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("code", true);
            setResult(RESULT_CANCELED, intent);
            finish();
        });
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
    }

    /**
     * Tag "1" means agreed. Any other value, including no tag, switches to the checked image and
     * sets "1".
     */
    private void changeAgreeTag() {
        if ("1".equals(tvAgree.getTag())) {
            new SpannableUtil.Builder(this, tvAgree, null).builder().addDrawableImage(R.mipmap.qddd_l_xieyi, 3, 0);
            tvAgree.setTag("0");
        } else {
            new SpannableUtil.Builder(this, tvAgree, null).builder().addDrawableImage(R.mipmap.qddd_l_xieyi_gou, 3, 0);
            tvAgree.setTag("1");
        }
    }

    /**
     * Trimmed text decides the state, so a field holding only spaces counts as empty and keeps the
     * button disabled.
     */
    private void changeButtonState() {
        if (!TextUtils.isEmpty(evPassword.getText().toString().trim())
                && !TextUtils.isEmpty(evCode.getText().toString().trim())) {
            tvLoginBtn.setEnabled(true);
            tvLoginBtn.setBackgroundResource(R.drawable.background_dd2_button_active);
        } else {
            tvLoginBtn.setEnabled(false);
            tvLoginBtn.setBackgroundResource(R.drawable.background_dd2_button_inactive);
        }
    }

    /**
     * The trimmed password is sent only as its MD5 hash. The phone and code are trimmed again here
     * from the fields.
     */
    private void submitResetPassword(String password) {
        String resetPwd = Constants.XINDAIKE_CONSUME_URL + "resetPassword";
        Map<String, String> params = new HashMap<>();
        params.put("phone", evPhone.getText().toString().trim());
        params.put("password", MD5Utils.md5(password));
        params.put("identifyCode", evCode.getText().toString().trim());
        params.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        requestData(resetPwd, params, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                Gson gson = new Gson();
                LoginSuccessBean bean = gson.fromJson(result, LoginSuccessBean.class);
                // On success the event is posted first, then the reply data goes to
                // LoginUtils.loginSuccess, and finally the keyboard is closed before finish.
                if (bean.isSuccess()) {
                    LoginSuccessEvent event = new LoginSuccessEvent();
                    EventBus.getDefault().post(event);
                    LoginUtils.loginSuccess(getApplicationContext(), bean.getData());
                    KeyBoardUtils.closeKeybord(evPassword, mContext);
                    finish();
                } else {
                    showMessage("重置密码失败");
                }
            }

            @Override
            public void parseErrorData(String result) {
                showMessage("重置密码失败");
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A phone that is not 11 characters long is ignored without a message. The network
            // check comes before any request is made.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(evPhone.getText().toString().trim())
                        || evPhone.getText().toString().trim().length() != 11) {
                    return;
                }
                if (!NetUtils.isConnected(this)) {
                    showMessage("请检查网络重试");
                    return;
                } else {
                    getPicTokenSetting();
                }
                break;

            // The checks run in order (phone, code, empty password, length, agreement) and the
            // first one that fails shows its message and returns. For example, "12345" stops at
            // the length check.
            case R.id.tv_login_btn:
                if (TextUtils.isEmpty(evPhone.getText().toString().trim())
                        || evPhone.getText().toString().trim().length() != 11) {
                    showMessage("请正确填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(evCode.getText().toString().trim())) {
                    showMessage("请正确填写手机号");
                    return;
                }
                String pwd = evPassword.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    showMessage("请输入密码");
                    return;
                }
                if (pwd.length() < 6) {
                    showMessage("密码长度至少6位！");
                    return;
                }
                if (TextUtils.isEmpty(pwd) || !pwd.equals(evPassword.getText().toString().trim())) {
                    showMessage("两次输入的密码是不一致！");
                    return;
                }
                // Reads the tag kept by changeAgreeTag; only "1" lets submission continue.
                boolean isAgree = "1".equals(findViewById(R.id.tv_agree).getTag().toString());
                if (!isAgree) {
                    showMessage("请先勾选同意用户协议");
                    return;
                }
                submitResetPassword(pwd);
                break;
        }
    }

    /**
     * picToken is the captcha validate string, or null when no captcha was run.
     */
    private void getIdentifyingCode(String serviceProvider, String picToken) {
        String phone = evPhone.getText().toString().trim();
        String identifyingCode = Constants.XINDAIKE_CONSUME_URL + "getIdentifyCodeUnlimited";
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("serviceProvider", serviceProvider);
        params.put("picToken", picToken);
        requestData(identifyingCode, params, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                Gson gson = new Gson();
                CodeSuccessBean bean = gson.fromJson(result, CodeSuccessBean.class);
                if (bean.isSuccess()) {
                    // The countdown starts only while the label shows one of its idle texts. While
                    // counting it reads "N秒后重发", so a second success does not start a second chain
                    // of posts.
                    if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                } else {
                    showMessage("获取验证码失败");
                }
            }

            @Override
            public void parseErrorData(String result) {
                showMessage("获取验证码失败");
            }
        });
    }

    /**
     * Asks the system URL, with empty parameters, which verification provider to use before any
     * SMS is sent.
     */
    private void getPicTokenSetting() {
        String identifyingCode = Constants.XINDAIKE_SYSTEM_URL + "getPicTokenSetting";
        requestData(identifyingCode, new HashMap<>(), new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                Gson gson = new Gson();
                PicIdentifyBean bean = gson.fromJson(result, PicIdentifyBean.class);
                if (bean.isSuccess()) {
                    // The data is split on commas: the first part becomes serviceProvider and the
                    // second becomes appId.
                    String picData = bean.getData().getData();
                    if (!TextUtils.isEmpty(picData)) {
                        String[] picDatas = picData.split(",");
                        serviceProvider = picDatas[0];
                        appId = picDatas[1];
                    }
                    // Only "wangyi" runs the captcha; any other value, including null, requests
                    // the SMS directly.
                    if ("wangyi".equals(serviceProvider)) {
                        mCaptcha.setCaptchaId(appId);
                        mCaptcha.setDebug(false);
                        mCaptcha.setTimeout(10000);
                        mCaptcha.setCaListener(new CaptchaListener() {

                            @Override
                            public void onValidate(String result, String validate, String message) {
                                getIdentifyingCode(serviceProvider, validate);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the captcha stops a parameter check that is still
                                // running.
                                if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                                    mLoginTask.cancel(true);
                                }
                            }

                            @Override
                            public void onError(String s) {

                            }

                            @Override
                            public void onReady(boolean ret) {
                            }

                            @Override
                            public void closeWindow() {
                            }

                        });
                        // The task checks the captcha parameters off the main thread and calls
                        // Validate when they pass; start is called right after it.
                        mLoginTask = new UserLoginTask();
                        mLoginTask.execute();
                        mCaptcha.start();
                    } else {
                        // Here the countdown starts right away, without waiting for the reply.
                        // When the SMS then succeeds, the label already shows the counting text,
                        // so getIdentifyingCode does not restart the countdown.
                        getIdentifyingCode(null, null);
                        if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                            time = 60;
                            runnable.run();
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String result) {
                // If fetching the setting fails, the SMS is requested without a captcha; the
                // countdown then starts only if that request succeeds.
                getIdentifyingCode(null, null);
            }
        });
    }

    /**
     * Each tick posts itself again one second later while time > 0, then shows the count and
     * blocks clicks. Starting at 60, the label shows 60 down to 1 over 60 ticks; the 61st tick
     * sees 0, shows "重新获取" and allows clicks again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                tvGetCode.postDelayed(runnable, 1000);
                tvGetCode.setText(time + "秒后重发");
                tvGetCode.setClickable(false);
                time--;
            } else {
                tvGetCode.setText("重新获取");
                tvGetCode.setClickable(true);
            }
        }
    };

    /**
     * doInBackground runs checkParams on a worker thread; onPostExecute acts on the result on the
     * main thread.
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
            // The field is cleared only on cancellation. After a normal finish it still holds the
            // finished task, which the RUNNING check in onCancel skips.
            mLoginTask = null;
        }
    }
}
