/*
 * Runs a phone-number login screen with two modes, a one-time SMS code and a password, which share
 * one phone field. Requesting a code first fetches the captcha setting from the server. When the
 * provider is "wangyi", the captcha library runs and its validate token is sent with the code
 * request; otherwise the code is requested directly. A 60-second countdown on the get-code label
 * is driven by the shared time field and runnable. Both logins pass the response to
 * parseLoginData, which stores the session, may open a page named by the intent's pattern, type
 * and url extras, resolves region codes to names and closes the screen.
 */
package com.caldato.qiangdanduoduo.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.activity.IWantPostOrderActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.PostOrderActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.activity.WebActivity;
import com.caldato.creditmanager.bean.CodeSuccessBean;
import com.caldato.creditmanager.bean.CodesToNamesBean;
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
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DDLoginActivity extends BaseActivity {

    @BindView(R.id.ev_phone)
    EditText evPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.ev_password)
    EditText evPassword;
    @BindView(R.id.tv_agree)
    AppCompatTextView tvAgree;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    /**
     * Created once in initView and reused for every get-code tap; getPicTokenSetting reconfigures
     * it each time the provider is "wangyi".
     */
    private Captcha mCaptcha = null;
    /**
     * Filled from the server's "provider,appId" setting in getPicTokenSetting; if that setting
     * comes back empty, the value from an earlier request (or null) is kept.
     */
    private String captchaProvider;
    private String appId;
    /**
     * Holds the captcha parameter check started for each captcha run; the captcha's onCancel
     * callback cancels it while running, and onCancelled clears it.
     */
    private UserLoginTask mLoginTask = null;
    /**
     * The pattern, type and url extras come from the launching intent and may be null; they are
     * only used after a successful login when type is non-empty.
     */
    private String pattern;
    private String type;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d_login);
        ButterKnife.bind(this);
        // Read before initView so a later login can route to the requested page.
        pattern = getIntent().getStringExtra("pattern");
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        initView();
    }

    @Override
    public void initView() {
        initStateBarView(true, findViewById(R.id.ll_tool_bar));

        // The numeric ranges are character offsets into this fixed string, so changing the wording
        // means changing every colour and click range with it; the first range toggles agreement,
        // the other two open the agreement and privacy pages.
        new SpannableUtil.Builder(this, tvAgree, "我已阅读并同意《用户协议》《个人信息隐私协议》")
                .builder()
                .setTextColor(0, 7, Color.parseColor("#bbbbbb"))
                .setTextColor(7, 14, Color.parseColor("#363636"))
                .setTextColor(14, 23, Color.parseColor("#363636"))
                .setTextOnClickListener(false, 0, 7, view -> changeAgreeTag())
                .setTextOnClickListener(false, 7, 14, view -> ParseActivity.toWebActivity(this, Helper.getUserAgreement(mContext)))
                .setTextOnClickListener(false, 14, 23, view -> ParseActivity.toWebActivity(this, Helper.getPrivacyPolicyUrl(mContext)))
                .show();

        evPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters turns the get-code label orange as a hint; any other
                // length greys it, though the label stays clickable and onViewClicked repeats the
                // length check.
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 11) {
                    tvGetCode.setTextColor(Color.parseColor("#ff8d20"));
                } else {
                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        // Code mode is the default, and rlCode being visible is what the login button later reads
        // to choose between code and password login.
        selectCodeLogin();
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty global token means a session already exists, for example after login
        // finished elsewhere, so the screen closes itself whenever it comes back to the front.
        if (!TextUtils.isEmpty(UserInfo.token)) {//已经登录
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void getIdentifyingCode(String captchaProvider, String picToken) {
        // The phone is trimmed here, so leading or trailing spaces do not reach the server.
        String phone = evPhone.getText().toString().trim();

        String url = Constants.XINDAIKE_CONSUME_URL + "getIdentifyCodeUnlimited";
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("serviceProvider", captchaProvider);
        // picToken and serviceProvider are both null when no captcha ran, and the server receives
        // the map as built.
        map.put("picToken", picToken);

        requestData(url, map, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String result) {
                CodeSuccessBean codeBean = new Gson().fromJson(result, CodeSuccessBean.class);
                if (codeBean.isSuccess()) {
                    // The label check stops a second countdown from starting: when
                    // getPicTokenSetting already started one, the label reads "N秒后重发", so only the
                    // first caller resets time to 60.
                    if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                        time = 60;
                        runnable.run();
                    }
                } else {
                    showMessage("获取验证码失败");
                }
            }

            @Override
            public void parseErrorData(String error) {
                showMessage("获取验证码失败");
            }
        });
    }

    /**
     * 获取验证码配置信息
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
                PicIdentifyBean bean = new Gson().fromJson(result, PicIdentifyBean.class);
                if (bean.isSuccess()) {
                    // The setting is expected as "provider,appId", for example "wangyi,abc" gives
                    // provider "wangyi" and appId "abc".
                    String data = bean.getData().getData();
                    if (!TextUtils.isEmpty(data)) {
                        String[] split = data.split(",");
                        captchaProvider = split[0];
                        appId = split[1];
                    }

                    // Only this provider goes through the interactive captcha; any other value,
                    // including null, skips straight to a plain code request.
                    if ("wangyi".equals(captchaProvider)) {

                        mCaptcha.setCaptchaId(appId);
                        mCaptcha.setDebug(false);
                        mCaptcha.setTimeout(10000);

                        mCaptcha.setCaListener(new CaptchaListener() {
                            @Override
                            public void closeWindow() {

                            }

                            @Override
                            public void onError(String error) {

                            }

                            @Override
                            public void onValidate(String result, String validate, String message) {
                                // 验证完成后的回调，validate：二次校验参数
                                getIdentifyingCode(captchaProvider, validate);
                            }

                            @Override
                            public void onCancel() {

                                //当取消验证时的回调
                                if (mLoginTask != null && mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                                    mLoginTask.cancel(true);
                                }
                            }

                            @Override
                            public void onReady(boolean ret) {
                                // 验证码加载就绪回调
                            }
                        });
                        // A fresh task is made for each run because an AsyncTask can only be
                        // executed once; it checks the captcha parameters off the main thread and
                        // calls Validate on success.
                        mLoginTask = new UserLoginTask();
                        mLoginTask.execute();
                        mCaptcha.start();
                    } else {//其他
                        // The countdown is started here right after the request is sent, without
                        // waiting for the server's answer.
                        getIdentifyingCode(null, null);
                        if (tvGetCode.getText().equals("获取验证码") || tvGetCode.getText().equals("重新获取")) {
                            time = 60;
                            runnable.run();
                        }
                    }
                }
            }

            @Override
            public void parseErrorData(String error) {
                // When the setting cannot be fetched, the code is still requested without a
                // captcha; the countdown then starts only if that request succeeds.
                getIdentifyingCode(null, null);
            }
        });
    }

    /**
     * 解析登录数据
     *
     * @param result 数据源
     */
    private void parseLoginData(String result) {
        LoginSuccessBean loginBean = new Gson().fromJson(result, LoginSuccessBean.class);
        if (loginBean.isSuccess()) {
            LoginSuccessBean.DataBean data = loginBean.getData();
            // Read before the session is stored because it decides whether the screen finishes now
            // or after the region lookup.
            String regionCodes = data.getUser().getRegionCodes();
            KeyBoardUtils.closeKeybord(evPhone, this);
            // The session is saved before any navigation so that pages opened by goToTypePage, and
            // the UserInfo values they read, see the logged-in user.
            LoginUtils.loginSuccess(getApplicationContext(), data);

            if (!TextUtils.isEmpty(type)) {
                // goToTypePage calls finish() itself, but finish() does not end this method, so
                // the region handling below still runs.
                goToTypePage(url, pattern, type);
            }
            if (!TextUtils.isEmpty(regionCodes)) {
                // In this branch the screen closes only after codeS2Names gets a successful
                // answer; if the lookup fails, the user stays on this screen already logged in.
                codeS2Names(regionCodes);
            } else {
                // No region codes means the locally held region names, if any, are pushed to the
                // server instead; the LoginSuccessEvent is not posted on this path.
                saveCityInfoNames();
                finish();
            }
        } else {
            showMessage(loginBean.getMsg());
        }
    }

    /**
     * 验证码登录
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
                // Unlike password login, no loading indicator is shown on start, and the response
                // is parsed before dismissLoading is called.
                parseLoginData(result);
                dismissLoading();
            }

            @Override
            public void parseErrorData(String error) {
                dismissLoading();
                showMessage("登录失败！");
            }
        });
    }

    /**
     * 密码登录
     */
    private void loginByPassword() {

        String url = Constants.XINDAIKE_CONSUME_URL + "normalLogin";
        Map<String, String> map = new HashMap<>();
        // The username sent is the phone field, and only an MD5 hash of the trimmed password
        // leaves the device.
        map.put("username", evPhone.getText().toString().trim());
        map.put("password", MD5Utils.md5(evPassword.getText().toString().trim())); // 调用加密算法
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
            public void parseErrorData(String error) {
                dismissLoading();
                showMessage("登录失败！");
            }
        });
    }

    /**
     * 同意协议
     */
    private void changeAgreeTag() {
        // The tag is the only record of agreement: "1" means agreed, and any other value,
        // including no tag, counts as not agreed, so the first tap sets "1".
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so the user cannot
            // return to the screen that opened this one without logging in.
            this.moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 验证码登录
     */
    private void selectCodeLogin() {
        tvLoginCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvLoginCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        tvLoginPwd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLoginPwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        rlPassword.setVisibility(View.GONE);
        rlCode.setVisibility(View.VISIBLE);
        //登录即注册
        tvForgetPwd.setText("登录既注册");
        tvForgetPwd.setTextColor(Color.parseColor("#bbbbbb"));
        tvForgetPwd.setOnClickListener(null);
    }

    /**
     * 密码登录
     */
    private void selectPasswordLogin() {
        tvLoginCode.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLoginCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvLoginPwd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvLoginPwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        rlPassword.setVisibility(View.VISIBLE);
        rlCode.setVisibility(View.GONE);
        tvForgetPwd.setText("忘记密码？");
        tvForgetPwd.setTextColor(Color.parseColor("#363636"));
        // The link opens the forgotten-password screen only in password mode; selectCodeLogin
        // removes this listener again.
        tvForgetPwd.setOnClickListener(view -> ParseActivity.toActivity(DDLoginActivity.this, DDForgetPwdActivity.class));

    }

    @OnClick({R.id.tv_login_code, R.id.tv_login_pwd, R.id.tv_get_code, R.id.tv_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_code:
                selectCodeLogin();
                break;
            case R.id.tv_login_pwd:
                selectPasswordLogin();
                break;
            case R.id.tv_get_code:
                // Both checks use the trimmed phone, so " 13800000000 " passes here, while the
                // login button checks the untrimmed length.
                if (!TextUtils.isEmpty(evPhone.getText().toString().trim()) && evPhone.getText().toString().trim().length() == 11) {
                    if (!"1".equals(findViewById(R.id.tv_agree).getTag().toString())) {
                        showMessage("请先勾选同意用户协议");
                        return;
                    }

                    if (!NetUtils.isConnected(this)) {
                        showMessage("请检查网络重试");
                        return;
                    }

                    // Agreement and network checks come first, so nothing is sent and no countdown
                    // starts while either fails.
                    getPicTokenSetting();
                }
                break;
            case R.id.tv_login_btn:
                if (!"1".equals(findViewById(R.id.tv_agree).getTag().toString())) {
                    showMessage("请先勾选同意用户协议");
                    return;
                }

                // The mode is taken from which input row is visible, so selectCodeLogin and
                // selectPasswordLogin must keep rlCode and rlPassword mutually exclusive.
                boolean isCode = (rlCode.getVisibility() == View.VISIBLE);

                // The checks run in this order and only the first failure is shown; the phone test
                // uses the raw text length, so 11 digits with a trailing space fail it.
                if (TextUtils.isEmpty(evPhone.getText().toString()) || evPhone.getText().toString().length() != 11) {
                    showMessage("请输入正确的手机号！");
                } else if (isCode && TextUtils.isEmpty(evCode.getText().toString())) {
                    showMessage("请输入验证码！");
                } else if (!isCode && TextUtils.isEmpty(evPassword.getText().toString())) {
                    showMessage("请输入密码！");
                } else if (!NetUtils.isConnected(this)) {
                    showMessage("请检查网络重试");
                } else if (isCode) {
                    loginByCode();
                } else {
                    loginByPassword();
                }
                break;
        }
    }

    /**
     * 跳转到指定页面
     *
     * @param url     跳转的链接
     * @param pattern 跳转模式，应用内打开、应用外打开
     * @param type    跳转类型
     */
    private void goToTypePage(String url, String pattern, String type) {
        // The url parameter shadows the field, so the "&phone=" appends below change only this
        // local copy.
        if ("native".equals(pattern)) {
            // Each native type opens a fixed screen with isAd set to true, except largecredit,
            // which opens the home activity returned by Helper without that extra; an unknown type
            // opens nothing.
            if ("largecredit".equals(type)) {//大额度
                startActivity(new Intent(this, Helper.getHomeActivity(this)));
            } else if ("discount".equals(type)) {//特惠
                Intent intent = new Intent(this, SaleMarketActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("largecredittransfer".equals(type)) {//我想转让大额度
                Intent intent = new Intent(this, PostOrderActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("transfernow".equals(type)) {//立即转让
                // The page opens only when the global state id is "1"; "0" shows a pending-review
                // toast, and any other value, including null, shows a not-verified toast.
                if ("1".equals(UserInfo.userInformationStateId)) {//信贷经理已经认证
                    Intent intent = new Intent(this, IWantPostOrderActivity.class);
                    intent.putExtra("isAd", true);
                    startActivity(intent);
                } else if ("0".equals(UserInfo.userInformationStateId)) {//信贷经理等待认证
                    Toast.makeText(this, "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "您的账户还未认证，请前往信贷经理认证", Toast.LENGTH_SHORT).show();
                }
            } else if ("recharge".equals(type)) {//充值中心
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("invite".equals(type)) {//邀请好友中心
                Intent intent = new Intent(this, InviteFriendActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            } else if ("seckill".equals(type)) {//征信秒杀
                Intent intent = new Intent(this, SecondKillActivity.class);
                intent.putExtra("isAd", true);
                startActivity(intent);
            }
        } else if ("browser".equals(pattern)) {//应用外打开
            if ("creditproduct".equals(type)) {//借贷家
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        // The phone is added with "&", so the url is expected to already carry a
                        // query string; for example "…?id=5" becomes "…?id=5&phone=" followed by
                        // the stored phone.
                        url += "&phone=" + UserInfo.phone;
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        // ACTION_VIEW with only a data URI lets the system choose an outside app,
                        // usually a browser, to open the link.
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
                        intent.setData(Uri.parse(url));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        } else if ("h5".equals(pattern)) {//应用内打开
            if ("creditproduct".equals(type)) {//借贷家
                if (!TextUtils.isEmpty(url)) {
                    url += "&phone=" + UserInfo.phone;
                    // In-app pages go to WebActivity, which receives the url in the "applyUrl"
                    // extra.
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("applyUrl", url);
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
        // Every pattern ends here, including an unknown one that opened nothing, so a login with a
        // non-empty type always closes this screen.
        KeyBoardUtils.closeKeybord(evPhone, this);
        finish();
    }


    /**
     * 保存城市名
     */
    private void saveCityInfoNames() {
        // Nothing is sent when no region names are held locally, and the caller finishes the
        // screen either way.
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
                    // Success is judged by the raw response containing "true", not by parsing it,
                    // and only then are the names written to the "userInfo" preferences.
                    if (result.contains("true")) {
                        if (!TextUtils.isEmpty(UserInfo.regionNames)) {
                            SharedPreferences.Editor edit = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                            edit.putString("regionNames", UserInfo.regionNames);
                            edit.commit();
                        }
                    }
                }

                @Override
                public void parseErrorData(String error) {
                }
            });
        }
    }

    /**
     * Turns the comma-free or comma-separated code string from the login response into region
     * names through the server, stores both the codes and the names, tells subscribers via
     * LoginSuccessEvent, then closes the screen; nothing happens on a failed or unsuccessful
     * reply.
     */
    private void codeS2Names(String regionCodes) {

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
                    // Empty names leave the earlier stored values untouched, but the event is
                    // still posted and the screen still closes.
                    if (!TextUtils.isEmpty(names)) {
                        UserInfo.regionNames = names;
                        SharedPreferences.Editor edit = getSharedPreferences("userInfo", MODE_PRIVATE).edit();
                        edit.putString("regionCodes", regionCodes);
                        edit.putString("regionNames", names);
                        // commit() writes synchronously, so the values are on disk before the
                        // event below reaches subscribers.
                        edit.commit();
                    }
                    LoginSuccessEvent event = new LoginSuccessEvent();
                    EventBus.getDefault().post(event);

                    finish();
                }
            }

            @Override
            public void parseErrorData(String error) {
            }
        });
    }

    /**
     * Checks the captcha parameters on a background thread, then shows the captcha check on the
     * main thread when they are valid.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        UserLoginTask() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The result is returned to onPostExecute on the main thread.
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(Boolean success) {

            if (success) {
                mCaptcha.Validate();
            } else {
                showMessage("验证码SDK参数设置错误,请检查配置");
            }

        }

        @Override
        protected void onCancelled() {
            // Clearing the field lets the next captcha run start with a new task.
            mLoginTask = null;
        }
    }


    /**
     * Seconds left in the resend countdown, shared by both code paths that start it and reset to
     * 60 only when the label shows an idle text.
     */
    private int time = 60;

    /**
     * Each run shows the current count, disables the label and reschedules itself one second
     * later; from 60 the label reads 60 down to 1 over sixty runs, and on the run after time
     * reaches 0 it shows "重新获取" and makes the label clickable again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                // Rescheduling goes through the label's own message queue, so the countdown runs
                // on the main thread.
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
}
