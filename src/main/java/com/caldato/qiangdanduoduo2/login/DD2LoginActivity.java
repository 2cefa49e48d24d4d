/*
 * Login screen that signs a user in by SMS code, by password, or through WeChat authorization,
 * then sends them on to a follow-up page. Tapping "get code" asks the server which captcha to use
 * and may run a captcha check before requesting the SMS; each successful request starts a
 * 60-second countdown. The login button validates the phone number, the active mode's field, the
 * agreement tag and connectivity, then posts to the matching endpoint. Every successful login,
 * WeChat included, goes through parseLoginData, which stores the session, optionally routes by the
 * launching intent's extras and resolves region codes before finishing. isLoginByCode, the
 * countdown counter and the captcha fields are shared across these callbacks.
 */
package com.caldato.qiangdanduoduo2.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldato.common.utils.TextWatcherAfterChangeListener;
import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.activity.IWantPostOrderActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.PostOrderActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.activity.WXBindPhoneActivity;
import com.caldato.creditmanager.activity.WebActivity;
import com.caldato.creditmanager.bean.CodeSuccessBean;
import com.caldato.creditmanager.bean.CodesToNamesBean;
import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.bean.PicIdentifyBean;
import com.caldato.creditmanager.bean.WXLoginBean;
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
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Hosts the login form; the pattern, type and url extras from the launching intent decide where a
 * successful login jumps next.
 */
public class DD2LoginActivity extends BaseActivity {

    @BindView(R.id.ev_phone)
    EditText evPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.ev_password)
    EditText evPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_change_login_type)
    TextView tvChangeLoginType;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_agree)
    AppCompatTextView tvAgree;
    @BindView(R.id.tv_we_chat_login)
    TextView tvWeChatLogin;
    //验证码/密码登录 默认是验证码登录
    private boolean isLoginByCode = true;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    /**
     * Read once in onCreate; parseLoginData hands them to goToTypePage only when type is
     * non-empty.
     */
    private String pattern, type, url;

    /**
     * Created once in initView and reconfigured in getPicTokenSetting each time the server names
     * the "wangyi" provider.
     */
    private Captcha mCaptcha = null;
    /**
     * Filled from the server's comma-separated captcha setting: the first field is the provider,
     * the second the id given to setCaptchaId.
     */
    private String captchaProvider, appId;
    /**
     * Background task that checks captcha parameters; the captcha listener's onCancel cancels it
     * and onCancelled clears this reference.
     */
    private UserLoginTask mLoginTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d2_login);
        ButterKnife.bind(this);
        // Missing extras stay null; every comparison in goToTypePage puts the constant first, so
        // nulls simply match no branch.
        pattern = getIntent().getStringExtra("pattern");
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        initView();
    }

    @Override
    public void initView() {
        initStateBarView(false);
        // Offsets are character indices into this exact string: the leading phrase, then the two
        // bracketed agreement titles, each opening its web page. Editing the text requires
        // updating every range.
        new SpannableUtil.Builder(this, tvAgree, "我已阅读并同意《用户协议》《个人信息隐私协议》")
                .builder()
                .setTextColor(0, 7, Color.parseColor("#363636"))
                .setTextColor(7, 14, Color.parseColor("#bbbbbb"))
                .setTextColor(14, 23, Color.parseColor("#bbbbbb"))
                .setTextOnClickListener(false, 7, 14, view -> ParseActivity.toWebActivity(DD2LoginActivity.this, Helper.getUserAgreement(mContext)))
                .setTextOnClickListener(false, 14, 23, view -> ParseActivity.toWebActivity(DD2LoginActivity.this, Helper.getPrivacyPolicyUrl(mContext)))
                .show();

        // Only recolors the get-code label when the text is exactly 11 characters; the tap handler
        // re-checks the length, and clickability is controlled by the countdown.
        evPhone.addTextChangedListener(new TextWatcherAfterChangeListener(s -> {
            if (!TextUtils.isEmpty(s) && s.length() == 11) {
                tvGetCode.setTextColor(Color.parseColor("#ff8d20"));
            } else {
                tvGetCode.setTextColor(Color.parseColor("#999999"));
            }
        }));
        tvAgree.setOnClickListener(v -> changeAgreeTag());
        // Both fields feed the same handler, so the button state follows whichever field was
        // edited most recently, not necessarily the visible one.
        evPassword.addTextChangedListener(new TextWatcherAfterChangeListener(s -> changeButtonState(s)));
        evCode.addTextChangedListener(new TextWatcherAfterChangeListener(s -> changeButtonState(s)));

        // Applies the default code-login layout before any user interaction.
        changeLoginUI();
        // The null check keeps a single Captcha instance if initView runs again.
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
    }

    /**
     * An empty string disables the button and shows the inactive background. Any non-empty text
     * enables it with the active background.
     */
    private void changeButtonState(String s) {
        tvLoginBtn.setEnabled(!TextUtils.isEmpty(s));
        tvLoginBtn.setBackgroundResource(TextUtils.isEmpty(s) ?
                R.drawable.background_dd2_button_inactive : R.drawable.background_dd2_button_active);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty UserInfo.token means a login has already completed elsewhere, so returning
        // to this screen closes it.
        if (!TextUtils.isEmpty(UserInfo.token)){
            finish();
        }
    }

    /**
     * Calls checkParams off the main thread, then on the main thread either triggers Validate or
     * reports a configuration error. It is started in getPicTokenSetting right before
     * mCaptcha.start().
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
            // Reached after the captcha listener cancels the task; clearing the field lets the
            // next captcha run create a fresh task.
            mLoginTask = null;
        }
    }

    /**
     * Requests the SMS code for the typed phone. Provider and token are the captcha provider and
     * its validate string, or both null when no captcha ran.
     */
    private void getIdentifyingCode(String mCaptchaProvider, String token) {
        String mobilePhone = evPhone.getText().toString().trim();
        String url = Constants.XINDAIKE_CONSUME_URL + "getIdentifyCodeUnlimited";
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobilePhone);
        map.put("serviceProvider", mCaptchaProvider);
        map.put("picToken", token);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                CodeSuccessBean codeSuccessBean = new Gson().fromJson(result, CodeSuccessBean.class);
                if (codeSuccessBean.isSuccess()) {
                    // The countdown restarts only from one of the two idle labels, so a response
                    // arriving while "N秒后重发" is shown does not reset the timer.
                    if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                } else {
                    showMessage("获取验证码失败");
                }
            }

            @Override
            public void parseErrorData(String errorMessage) {
                showMessage("获取验证码失败");
            }
        });
    }

    /**
     * Asks the server which captcha provider to use before any SMS is requested. A successful
     * response either runs the captcha, which requests the code from onValidate, or requests the
     * code directly. A failed request falls back to requesting the code with no captcha.
     */
    private void getPicTokenSetting() {
        String url = Constants.XINDAIKE_SYSTEM_URL + "getPicTokenSetting";
        Map<String, String> map = new HashMap<>();
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                PicIdentifyBean picIdentifyBean = new Gson().fromJson(result, PicIdentifyBean.class);
                if (picIdentifyBean.isSuccess()) {
                    String data = picIdentifyBean.getData().getData();
                    if (!TextUtils.isEmpty(data)) {
                        // A data string "provider,id" yields captchaProvider = provider and appId
                        // = id.
                        String[] split = data.split(",");
                        captchaProvider = split[0];
                        appId = split[1];
                    }
                    // An empty data string leaves captchaProvider from any earlier call, so a
                    // previous provider choice still applies.
                    if ("wangyi".equals(captchaProvider)) {
                        mCaptcha.setCaptchaId(appId);
                        mCaptcha.setDebug(false);
                        mCaptcha.setTimeout(10000);
                        mCaptcha.setCaListener(new CaptchaListener() {
                            @Override
                            public void onValidate(String result, String validate, String message) {
                                // The validate string from the captcha becomes the picToken sent
                                // with the SMS request.
                                getIdentifyingCode(captchaProvider, validate);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the running parameter check leads to onCancelled,
                                // which clears mLoginTask.
                                if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                                    mLoginTask.cancel(true);
                                }
                            }

                            @Override
                            public void onError(String msg) {

                            }

                            @Override
                            public void onReady(boolean ret) {

                            }

                            @Override
                            public void closeWindow() {

                            }
                        });
                        // The task runs checkParams in the background and calls Validate when
                        // done, while start() is invoked immediately afterwards on the main
                        // thread.
                        mLoginTask = new UserLoginTask();
                        mLoginTask.execute();
                        mCaptcha.start();
                    } else {
                        // Without a captcha, the countdown starts here at once. When the code
                        // request later succeeds, the label reads "60秒后重发" or lower, so
                        // getIdentifyingCode does not start a second countdown.
                        getIdentifyingCode(null, null);
                        if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                            time = 60;
                            runnable.run();
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String errorMessage) {
                // When the settings call fails, the code is requested without a captcha; the
                // countdown then starts only if that request succeeds.
                getIdentifyingCode(null, null);
            }
        });
    }

    /**
     * Seconds left in the resend countdown; reset to 60 before each start.
     */
    private int time = 60;
    /**
     * Each run with time > 0 reschedules itself 1000 ms later, shows the remaining seconds, blocks
     * taps and decrements. Starting at 60 it shows 60 down to 1 over sixty runs; the next run sees
     * 0, shows "重新获取" and makes the label clickable again.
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
     * Shared by the code, password and WeChat flows. On success it hides the keyboard, stores the
     * session through LoginUtils, routes by the intent extras, then handles region data. On
     * failure it shows the server's msg.
     */
    private void parseLoginData(String result) {
        LoginSuccessBean loginSuccessBean = new Gson().fromJson(result, LoginSuccessBean.class);
        if (loginSuccessBean.isSuccess()) {
            LoginSuccessBean.DataBean loginSuccessBeanData = loginSuccessBean.getData();
            String regionCodes = loginSuccessBeanData.getUser().getRegionCodes();
            //关闭软键盘
            KeyBoardUtils.closeKeybord(evPhone, DD2LoginActivity.this);
            LoginUtils.loginSuccess(getApplicationContext(),loginSuccessBeanData);
            // goToTypePage calls finish() itself, but execution continues here, so the region step
            // below still runs.
            if (!TextUtils.isEmpty(type)) {
                goToTypePage(url, pattern, type);
            }
            // With no region codes, any locally held region names are pushed to the server and the
            // screen closes at once. With codes, codeS2Names closes the screen only when its
            // response reports success.
            if (TextUtils.isEmpty(regionCodes)) {
                saveCityInfoNames();
                finish();
            } else {
                codeS2Names(regionCodes);
            }
        } else {
            showMessage(loginSuccessBean.getMsg());
        }
    }
    /**
     * Posts phone, SMS code and the platform string; the response goes to parseLoginData before
     * the loading indicator is dismissed.
     */
    private void loginByCode() {
        String url = Constants.XINDAIKE_CONSUME_URL + "phoneLogin";
        Map<String, String> map = new HashMap<>();
        map.put("phone", evPhone.getText().toString().trim());
        map.put("identifyCode", evCode.getText().toString().trim());
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                parseLoginData(result);
                dismissLoading();
            }

            @Override
            public void parseErrorData(String errorMessage) {
                dismissLoading();
                showMessage("登录失败！");
            }
        });
    }

    /**
     * Sends the phone as username and the MD5 digest of the trimmed password, never the plain
     * text. The indicator shown in startLoading is dismissed on both outcomes.
     */
    private void loginByPassword() {
        String url = Constants.XINDAIKE_CONSUME_URL + "normalLogin";
        Map<String, String> map = new HashMap<>();
        map.put("username", evPhone.getText().toString().trim());
        map.put("password", MD5Utils.md5(evPassword.getText().toString().trim()));
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String result) {
                dismissLoading();
                parseLoginData(result);
            }


            @Override
            public void parseErrorData(String errorMessage) {
                dismissLoading();
                showMessage("登录失败！");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never pops this activity: the whole task moves to the background, and this screen
        // stays on top when the app is brought forward again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every mode-dependent view follows isLoginByCode. The title shows the current mode and the
     * toggle names the other one. The forgot-password link appears only in password mode and opens
     * DD2ForgetPwdActivity with request code 0.
     */
    private void changeLoginUI() {
        tvLoginType.setText(isLoginByCode ? "验证码登录" : "密码登录");
        tvChangeLoginType.setText(isLoginByCode ? "密码登录" : "验证码登录");
        rlPassword.setVisibility(isLoginByCode ? View.GONE : View.VISIBLE);
        rlCode.setVisibility(isLoginByCode ? View.VISIBLE : View.GONE);
        tvForgetPwd.setVisibility(isLoginByCode ? View.GONE : View.VISIBLE);
        tvForgetPwd.setText("忘记密码？");
        tvForgetPwd.setTextColor(Color.parseColor("#363636"));
        tvForgetPwd.setOnClickListener(v -> startActivityForResult(new Intent(DD2LoginActivity.this, DD2ForgetPwdActivity.class),0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the forgot-password screen returns result code 0 with data, its boolean "code"
        // extra sets the mode; a missing extra means false, which selects password mode.
        if (resultCode == 0 && data != null){
            isLoginByCode = data.getBooleanExtra("code",false);
            changeLoginUI();
        }
    }

    @OnClick({R.id.tv_change_login_type, R.id.tv_login_btn, R.id.tv_get_code, R.id.tv_we_chat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_login_type:
                isLoginByCode = !isLoginByCode;
                changeLoginUI();
                break;
            case R.id.tv_login_btn:
                // The mode comes from rlCode visibility; it matches isLoginByCode because
                // changeLoginUI always sets both together.
                boolean b = rlCode.getVisibility() == View.VISIBLE;
                // Checks run in a fixed order: an 11-character phone, then the active mode's
                // field, then the agreement tag "1", then connectivity. For example, a 7-character
                // phone shows the phone-number message before anything else is checked.
                if (!TextUtils.isEmpty(evPhone.getText().toString()) && evPhone.getText().toString().length() == 11) {
                    if (b && TextUtils.isEmpty(evCode.getText().toString())) {
                        showMessage("请输入验证码！");
                    } else if (!b && TextUtils.isEmpty(evPassword.getText().toString())) {
                        showMessage("请输入密码！");
                    } else if (!"1".equals(findViewById(R.id.tv_agree).getTag().toString())) {
                        showMessage("请先勾选同意用户协议");
                    } else {
                        if (NetUtils.isConnected(this)) {
                            if (b){
                                loginByCode();
                            } else {
                                loginByPassword();
                            }
                        } else {
                            showMessage("请检查网络重试");
                        }
                    }
                } else {
                    showMessage("请输入正确的手机号！");
                }
                break;
            case R.id.tv_get_code:
                // A phone shorter or longer than 11 characters is ignored here with no message.
                if (!TextUtils.isEmpty(evPhone.getText().toString().trim()) && evPhone.getText().toString().trim().length() == 11) {
                    if (NetUtils.isConnected(this)) {
                        getPicTokenSetting();
                    } else {
                        showMessage("请检查网络重试");
                    }
                }
                break;
            case R.id.tv_we_chat_login:
                cleanWeChatLoginInfo();
                // Without a stored authorization the full OAuth flow runs; otherwise only the
                // platform info is fetched. Both report to authListener.
                boolean authorize = UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN);
                KLog.e("isauth--" + authorize);
                if (!authorize) {
                    UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UMShareAPI.get(DD2LoginActivity.this).getPlatformInfo(DD2LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
        }
    }

    private void changeAgreeTag() {
        // Tag "1" means agreed: tapping swaps between the plain and checked agreement icon and
        // flips the tag to match.
        if ("1".equals(tvAgree.getTag())) {
            new SpannableUtil.Builder(this, tvAgree, null)
                    .builder()
                    .addDrawableImage(R.mipmap.qddd_l_xieyi, 3, 0);
            tvAgree.setTag("0");
        } else {
            new SpannableUtil.Builder(this, tvAgree, null)
                    .builder()
                    .addDrawableImage(R.mipmap.qddd_l_xieyi_gou, 3, 0);
            tvAgree.setTag("1");
        }
    }

    /**
     * Pattern picks the channel: "native" opens an in-app screen flagged isAd, "browser" fires an
     * external VIEW intent, and "h5" opens WebActivity with applyUrl. Unknown pattern or type
     * values open nothing, yet the keyboard is still hidden and the screen finished.
     */
    private void goToTypePage(String url, String patten, String type) {
        if ("native".equals(patten)) {
            if ("largecredit".equals(type)) {
                startActivity(new Intent(this, Helper.getHomeActivity(this)));
            } else if ("discount".equals(type)) {
                Intent intent = new Intent(this, SaleMarketActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("largecredittransfer".equals(type)) {
                Intent intent = new Intent(this, PostOrderActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("transfernow".equals(type)) {
                // A state id of "1" opens the posting screen, "0" shows the under-review toast,
                // and any other value, null included, shows the not-verified toast.
                if ("1".equals(UserInfo.userInformationStateId)) {
                    Intent intent = new Intent(this, IWantPostOrderActivity.class);
                    intent.putExtra("isAd", true);
                    startActivity(intent);
                } else if ("0".equals(UserInfo.userInformationStateId)) {
                    Toast.makeText(this, "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "您的账户还未认证，请前往信贷经理认证", Toast.LENGTH_SHORT).show();
                }
            } else if ("recharge".equals(type)) {
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("invite".equals(type)) {
                Intent intent = new Intent(this, InviteFriendActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("seckill".equals(type)) {
                Intent intent = new Intent(this, SecondKillActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            }
        } else if ("browser".equals(patten)) {
            if ("creditproduct".equals(type)) {
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        // The joiner is "&", so phone reads as a query parameter only when url
                        // already contains "?". For example, "…?a=1" becomes "…?a=1&phone=" plus
                        // UserInfo.phone.
                        String extUrl = url + "&phone=" + UserInfo.phone;
                        Intent intent = new Intent();
                        Uri content_url = Uri.parse(extUrl);
                        intent.setData(content_url);
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent();
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        } else if ("h5".equals(patten)) {
            if ("creditproduct".equals(type)) {
                if (!TextUtils.isEmpty(url)) {
                    // Same phone suffix as the browser branch, and the page opens inside
                    // WebActivity with a fixed product name.
                    String extUrl = url + "&phone=" + UserInfo.phone;
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("applyUrl", extUrl);
                    if ("creditproduct".equals(type)) {
                        intent.putExtra("productName", "借贷家");
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("applyUrl", url);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Runs for every pattern, matched or not, so any routing attempt ends this screen.
        KeyBoardUtils.closeKeybord(evPhone, DD2LoginActivity.this);
        finish();
    }
    /**
     * 保存地址名称
     */
    private void saveCityInfoNames() {
        // Sends nothing when no region names are held. A response containing the substring "true"
        // persists the names to the "userInfo" preferences; the body is not otherwise parsed.
        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
            String url = Constants.XINDAIKE_CONSUME_URL + "updateRegionNames";
            Map<String, String> map = new HashMap<>();
            map.put("regionNames", UserInfo.regionNames);
            requestData(url, map, new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String result) {
                    if (result.contains("true")) {
                        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                            SharedPreferences.Editor edit =
                                    getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                            edit.putString("regionNames", UserInfo.regionNames);
                            edit.commit();
                        }
                    }
                }
                @Override
                public void parseErrorData(String errorMessage) {

                }
            });
        }
    }
    /**
     * 将地址编码转为地址名称
     */
    private void codeS2Names(final String regionCodes) {
        // Converts the user's region codes to names on the server. On success, non-empty names
        // update UserInfo.regionNames and both values in "userInfo" preferences; LoginSuccessEvent
        // is then posted and the screen finished even when names is empty. A failed or errored
        // response leaves the screen open.
        String url = Constants.XINDAIKE_SYSTEM_URL + "codes2Names";
        Map<String, String> map = new HashMap<>();
        map.put("codes", regionCodes);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {

                KLog.e(result);
                CodesToNamesBean codesToNamesBean = new Gson().fromJson(result, CodesToNamesBean.class);
                if (codesToNamesBean.isSuccess()) {
                    String names = codesToNamesBean.getData().getNames();
                    if (!TextUtils.isEmpty(names)) {
                        UserInfo.regionNames = names;
                        SharedPreferences.Editor edit = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                        edit.putString("regionCodes", regionCodes);
                        edit.putString("regionNames", names);
                        edit.commit();
                    }
                    LoginSuccessEvent event = new LoginSuccessEvent();
                    EventBus.getDefault().post(event);
                    finish();
                }
            }

            @Override
            public void parseErrorData(String errorMessage) {

            }
        });
    }
    /**
     * Used both for the OAuth flow and for getPlatformInfo, and onComplete can start either call
     * again with this same listener.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            KLog.e(data);
            if (data == null) return;
            // optString returns an empty string when the map has no unionid key.
            JSONObject jsonObject = new JSONObject(data);
            String unionid = jsonObject.optString("unionid");
            KLog.e("unionid---" + unionid);

            KLog.e("null".equals(unionid));
            if ("null".equals(unionid) && TextUtils.isEmpty(unionid)) {
                boolean authorize = UMShareAPI.get(mContext).isAuthorize(DD2LoginActivity.this, SHARE_MEDIA.WEIXIN);
                KLog.e("isauth--" + authorize);
                if (!authorize) {
                    UMShareAPI.get(DD2LoginActivity.this).doOauthVerify(DD2LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UMShareAPI.get(DD2LoginActivity.this).getPlatformInfo(DD2LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            } else {
                wxLoginWithUnionid(unionid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the throwable's message to the user.
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }

    };
    /**
     * Sends the WeChat unionid to log in. A response containing "unionid" is treated as needing
     * the phone-binding screen, which gets that id. Any other response is handled as an ordinary
     * login by parseLoginData; after binding, onResume closes this screen once a token exists.
     */
    private void wxLoginWithUnionid(String unionid) {
        String url = Constants.XINDAIKE_CONSUME_URL + "wxLoginWithUnionid";
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
            }

            @Override
            public void parseData(String result) {
                KLog.e(result);
                if (result.contains("unionid")) {
                    WXLoginBean wxLoginBean = new Gson().fromJson(result, WXLoginBean.class);
                    if (wxLoginBean.isSuccess()) {
                        WXLoginBean.DataBean data1 = wxLoginBean.getData();
                        String unionid = data1.getUnionid();
                        Intent intent = new Intent(DD2LoginActivity.this, WXBindPhoneActivity.class);
                        intent.putExtra("unionid", unionid);
                        startActivity(intent);
                    }
                } else {
                    parseLoginData(result);
                }
            }

            @Override
            public void parseErrorData(String errorMessage) {
                KLog.e(errorMessage);

            }
        });
    }

}
