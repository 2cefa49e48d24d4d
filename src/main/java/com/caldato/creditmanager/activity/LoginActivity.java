/*
 * Runs the login screen for a phone-number account, where the user logs in with a password, with
 * an SMS code, or through UMShareAPI authorization on the WEIXIN platform. Text watchers keep the
 * three input lengths in fields and enable or disable the buttons from them, and onClick sends
 * each button to its flow. Each login request goes through its own RequestInter, and a successful
 * reply ends in parseLoginData, which saves the session, may redirect by the launch extras,
 * resolves region names and submits the IMEI. The isLoading flag is shared across these callbacks
 * to block a second login while one is pending. Getting a code runs getPicTokenSetting, then
 * parseInterData, then an optional captcha, then getIdentifyingCode and the countdown runnable.
 */
package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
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
import com.caldato.creditmanager.utils.PhoneNumberUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.qiangdanduoduo.login.DDForgetPwdActivity;
import com.google.gson.Gson;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_back;
    /**
     * Each tab exists twice, as a highlighted label and a gray label, and onClick swaps which one
     * of each pair is visible.
     */
    private TextView tv_password_login,tv_code_login,tv_password_login_gray,tv_code_login_gray;
    /**
     * Underline views under the two tabs; the tab handlers in onClick show or hide them together
     * with the labels.
     */
    private View left_line1,left_line3;
    private View right_line1,right_line3;
    private EditText et_phone_num,et_password,et_code;
    private RelativeLayout ll_code;
    private Button btn_get_code,btn_login;
    private TextView tv_forget_pwd,tv_register,tv_wx_login;
    /**
     * Shared by three methods: loginByPassWordCode, getPicTokenSetting and getIdentifyingCode each
     * install their own listener on it when they run.
     */
    private RequestInter inter = new RequestInter(this);
    /**
     * A separate requester for each remaining request type, so their listeners do not overwrite
     * each other.
     */
    private RequestInter interLogin = new RequestInter(this);
    private RequestInter interWX = new RequestInter(this);
    private RequestInter interNames = new RequestInter(this);
    private RequestInter interSetName = new RequestInter(this);

    /**
     * These three come from the launching intent in initData and may be null; goToTypePage uses
     * them only when type is non-empty.
     */
    private String pattern;//跳转方式（native、h5、browser）
    private String type;//跳转功能类型
    private String url;//跳转链接
    private Captcha mCaptcha = null;
    /**
     * Checks the captcha parameters off the main thread; the captcha's onCancel cancels it while
     * it is running.
     */
    private UserLoginTask mLoginTask = null;
    /**
     * Cached trimmed lengths, so that each text watcher can test the other fields without reading
     * them.
     */
    private int phoneLength;
    private int passwordLength;
    private int codeLength;
    private AVLoadingIndicatorView av_loading;
    /**
     * Set to true as soon as a login request is sent, and cleared on a failed reply, on a network
     * error or when the region-name steps finish.
     */
    private boolean isLoading = false;
    /**
     * Seconds left on the resend countdown; set to 60 just before runnable starts.
     */
    private int time = 60;
    /**
     * Filled from the "provider,appId" string that getPicTokenSetting returns; they keep their old
     * values when that string is empty.
     */
    private String serviceProvider;
    private String appId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initView must run before setListener, because setListener attaches the handlers to the
        // views that initView looks up.
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        // The back label is hidden, but its click case in onClick stays in place.
        tv_back.setVisibility(View.INVISIBLE);
        tv_password_login = (TextView) findViewById(R.id.tv_password_login);
        tv_code_login = (TextView) findViewById(R.id.tv_code_login);
        tv_password_login_gray = (TextView) findViewById(R.id.tv_password_login_gray);
        tv_code_login_gray = (TextView) findViewById(R.id.tv_code_login_gray);
        left_line1 = findViewById(R.id.left_line1);
        left_line3 = findViewById(R.id.left_line3);
        right_line1 = findViewById(R.id.right_line1);
        right_line3 = findViewById(R.id.right_line3);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        et_password = (EditText) findViewById(R.id.et_password);
        et_code = (EditText) findViewById(R.id.et_code);
        ll_code = (RelativeLayout) findViewById(R.id.ll_code);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget_pwd = (TextView) findViewById(R.id.tv_forget_pwd);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_wx_login = (TextView) findViewById(R.id.tv_wx_login);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        // Creates the captcha object once, so that parseInterData can configure it each time a
        // code is requested.
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
    }

    @Override
    public void initData() {
        // Any extra that is missing comes back as null; TextUtils.isEmpty treats that the same as
        // an empty string.
        Intent intent = getIntent();
        pattern = intent.getStringExtra("pattern");
        type = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
    }

    @Override
    public void setListener() {
        tv_back.setOnClickListener(this);
        tv_password_login_gray.setOnClickListener(this);
        tv_code_login_gray.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_wx_login.setOnClickListener(this);
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so spaces typed around the number do not count toward the 11
                // characters.
                phoneLength = editable.toString().trim().length();
                // The get-code button is enabled only when the phone has exactly 11 characters; 10
                // or 12 both disable it.
                if (phoneLength == 11){
                    btn_get_code.setEnabled(true);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg);
                    if (codeLength >= 4){
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.button_bg);
                    }else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                    }
                    if (passwordLength >= 6){
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.button_bg);
                    }else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                    }
                }else {
                    // With a phone of any other length, both buttons go gray whatever the code or
                    // password holds.
                    btn_get_code.setEnabled(false);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                    btn_login.setEnabled(false);
                    btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A code of 4 or more characters enables login only when the phone is 11
                // characters long.
                codeLength = editable.toString().trim().length();
                if (phoneLength == 11){
                    if (codeLength >= 4){
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.button_bg);
                    }else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                    }
                }else {
                    // This branch disables only the get-code button and leaves the login button in
                    // its current state.
                    btn_get_code.setEnabled(false);
                    btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A password of 6 or more characters, for example "abc123", enables login when the
                // phone is 11 characters; "abc12" disables it.
                passwordLength = editable.toString().trim().length();
                if (phoneLength == 11){
                    if (passwordLength >= 6){
                        btn_login.setEnabled(true);
                        btn_login.setBackgroundResource(R.drawable.button_bg);
                    }else {
                        btn_login.setEnabled(false);
                        btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                    }
                }else {
                    btn_login.setEnabled(false);
                    btn_login.setBackgroundResource(R.drawable.button_bg_gray);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_back:
                // Opened from a redirect that has a type, back first opens the home activity from
                // Helper so the user does not land on an empty stack.
                if (!TextUtils.isEmpty(type)){
                    Intent intent = new Intent(LoginActivity.this, Helper.getHomeActivity(LoginActivity.this));
                    startActivity(intent);
                    KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
                    finish();
                }else {
                    KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
                    finish();
                }
                break;
            case R.id.tv_password_login_gray:
                // Password mode: it shows the password field and hides the code row; btn_login
                // later picks the login flow from the code row's visibility.
                tv_password_login_gray.setVisibility(View.GONE);
                tv_password_login.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.GONE);
                tv_code_login_gray.setVisibility(View.VISIBLE);
                left_line1.setVisibility(View.GONE);
                left_line3.setVisibility(View.VISIBLE);
                right_line1.setVisibility(View.VISIBLE);
                right_line3.setVisibility(View.GONE);
                et_password.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.GONE);
                break;
            case R.id.tv_code_login_gray:
                // Code mode, the mirror of the case above: it shows the code row and hides the
                // password field.
                tv_password_login.setVisibility(View.GONE);
                tv_password_login_gray.setVisibility(View.VISIBLE);
                tv_code_login.setVisibility(View.VISIBLE);
                tv_code_login_gray.setVisibility(View.GONE);
                left_line1.setVisibility(View.VISIBLE);
                left_line3.setVisibility(View.GONE);
                right_line1.setVisibility(View.GONE);
                right_line3.setVisibility(View.VISIBLE);
                et_password.setVisibility(View.GONE);
                ll_code.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_get_code:
                // The agreement checkbox keeps its state as the tag "1" or "0" on iv_flag, which
                // changeSelect toggles; this click and the two below are stopped until it reads
                // "1".
                String aggrementBtn1 = findViewById(R.id.iv_flag).getTag().toString();
                if (!"1".equals(aggrementBtn1)){
                    Toast.makeText(LoginActivity.this, "请先勾选同意用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phoneCode = et_phone_num.getText().toString().trim();
                // The number is checked first and the connection second, and only then does the
                // chain of code requests start in getPicTokenSetting.
                if (PhoneNumberUtil.checkPhoneNumber(phoneCode)){
                    boolean isConnected = NetUtils.isConnected(LoginActivity.this);
                    if (isConnected){
                        getPicTokenSetting();
                    }else {
                        Toast.makeText(LoginActivity.this, "网络断开连接，请检查您的网络", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }else {
                    Toast.makeText(LoginActivity.this, "输入的手机号码有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.btn_login:
                String aggrementBtn2 = findViewById(R.id.iv_flag).getTag().toString();
                if (!"1".equals(aggrementBtn2)){
                    Toast.makeText(LoginActivity.this, "请先勾选同意用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
                String phoneNum = et_phone_num.getText().toString().trim();
                if (PhoneNumberUtil.checkPhoneNumber(phoneNum)){
                    // The mode is read from the visibility of ll_code, which the two tab cases
                    // set.
                    if (ll_code.getVisibility() == View.VISIBLE){
                        loginByIdentifyCode();
                    }else {
                        loginByPassWordCode();
                    }

                }else {
                    Toast.makeText(LoginActivity.this, "输入的手机号不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.tv_forget_pwd:
                // Forgot-password opens DDForgetPwdActivity with the "forget" extra and passes the
                // typed phone when one has been entered.
                Intent intent = new Intent(LoginActivity.this,DDForgetPwdActivity.class);
                intent.putExtra("forget","forget");
                if (!TextUtils.isEmpty(et_phone_num.getText().toString().trim())){
                    intent.putExtra("phoneNum",et_phone_num.getText().toString().trim());
                }
                startActivity(intent);
                break;
            case R.id.tv_register:
                // Register opens the same activity without the "forget" extra, which is what tells
                // the two cases apart there.
                Intent intent1 = new Intent(LoginActivity.this,DDForgetPwdActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_wx_login:
                String aggrementWx = findViewById(R.id.iv_flag).getTag().toString();
                if (!"1".equals(aggrementWx)){
                    Toast.makeText(LoginActivity.this, "请先勾选同意用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                cleanWeChatLoginInfo();
                // An app that is already authorized fetches the platform info directly, and one
                // that is not runs OAuth first; both calls report to authListener.
                boolean authorize = UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN);
                KLog.e("isauth--"+authorize);
                if (authorize) {
                    UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this,SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            // Back sends the whole task to the background and returns true, so the key is handled
            // here and this screen is not finished.
            moveTaskToBack(true);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            if (!TextUtils.isEmpty(type)){
                Intent intent = new Intent(LoginActivity.this, Helper.getHomeActivity(LoginActivity.this));
                startActivity(intent);
                KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
                finish();
            }else {
                KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Routes the user after login. "native" opens an activity chosen by type with isAd=true,
     * "browser" hands the url to an ACTION_VIEW intent, and "h5" opens WebActivity. A pattern or
     * type that matches none of these opens nothing, but the screen still closes at the end.
     */
    private void goToTypePage(String url, String pattern, String type) {
        if ("native".equals(pattern)){
            if ("largecredit".equals(type)){
                Intent intent = new Intent(LoginActivity.this, Helper.getHomeActivity(LoginActivity.this));
                startActivity(intent);
            }else if ("discount".equals(type)){
                Intent intent = new Intent(LoginActivity.this,SaleMarketActivity.class);
                intent.putExtra("isAd",true);
                startActivity(intent);
            }else if ("largecredittransfer".equals(type)){
                Intent intent = new Intent(LoginActivity.this,PostOrderActivity.class);
                intent.putExtra("isAd",true);
                startActivity(intent);
            }else if ("transfernow".equals(type)){
                // transfernow needs the user's state from UserInfo: "1" opens the page, "0" shows
                // an under-review toast, and any other value shows a not-certified toast.
                if ("1".equals(UserInfo.userInformationStateId)){
                    Intent intent = new Intent(LoginActivity.this,IWantPostOrderActivity.class);
                    intent.putExtra("isAd",true);
                    startActivity(intent);
                }else if ("0".equals(UserInfo.userInformationStateId)){
                    Toast.makeText(LoginActivity.this, "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(LoginActivity.this, "您的账户还未认证，请前往信贷经理认证", Toast.LENGTH_SHORT).show();
                }
            }else if ("recharge".equals(type)){
                Intent intent = new Intent(LoginActivity.this,RechargeActivity.class);
                intent.putExtra("isAd",true);
                startActivity(intent);
            }else if ("invite".equals(type)){
                Intent intent = new Intent(LoginActivity.this,InviteFriendActivity.class);
                intent.putExtra("isAd",true);
                startActivity(intent);
            }else if ("seckill".equals(type)){
                Intent intent = new Intent(LoginActivity.this,SecondKillActivity.class);
                intent.putExtra("isAd",true);
                startActivity(intent);
            }
        }else if ("browser".equals(pattern)){
            if ("creditproduct".equals(type)){
                if (!TextUtils.isEmpty(url)){
                    if(!TextUtils.isEmpty(url)){
                        // The phone is appended as an extra query parameter, so the url "p?id=7"
                        // becomes "p?id=7&phone=" followed by UserInfo.phone; this assumes the url
                        // already has a query string.
                        String applyUrl = url+"&phone="+UserInfo.phone;
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(applyUrl));
                        intent.setAction("android.intent.action.VIEW");
                        startActivity(intent);
                    }else {
                        Toast.makeText(LoginActivity.this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(LoginActivity.this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }else {
                if (!TextUtils.isEmpty(url)){
                    if(!TextUtils.isEmpty(url)){
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.setAction("android.intent.action.VIEW");
                        startActivity(intent);
                    }else {
                        Toast.makeText(LoginActivity.this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(LoginActivity.this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        }else if ("h5".equals(pattern)){
            if ("creditproduct".equals(type)){
                if (!TextUtils.isEmpty(url)){
                    // The same phone suffix as in the browser case, but the page opens inside
                    // WebActivity under the applyUrl extra.
                    String applyUrl = url+"&phone="+UserInfo.phone;
                    Intent intent = new Intent(LoginActivity.this,WebActivity.class);
                    intent.putExtra("applyUrl",applyUrl);
                    if ("creditproduct".equals(type)){
                        intent.putExtra("productName","借贷家");
                    }
                    startActivity(intent);
                }else {
                    Toast.makeText(LoginActivity.this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }else {
                if (!TextUtils.isEmpty(url)){
                    Intent intent = new Intent(LoginActivity.this,WebActivity.class);
                    intent.putExtra("applyUrl",url);
                    startActivity(intent);
                }else {
                    Toast.makeText(LoginActivity.this, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // finish only asks for the activity to close, so the requests that parseLoginData sends
        // after this call still go out.
        KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result forwarded here so that the WEIXIN authorization can call
        // authListener back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map==null){
                return;
            }
            // JSONObject.optString returns an empty string when the map has no unionid key.
            JSONObject data=new JSONObject(map);
            String unionid = data.optString("unionid");
            KLog.e("unionid---"+unionid);
            KLog.e(("null".equals(unionid)));
            if ("null".equals(unionid) && TextUtils.isEmpty(unionid)){
                boolean authorize = UMShareAPI.get(mContext).isAuthorize(LoginActivity.this, SHARE_MEDIA.WEIXIN);
                KLog.e("isauth--"+authorize);
                if (authorize) {
                    UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this,SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            }else {
                // The unionid, the only field this listener uses, goes to the server, which
                // decides between logging in and binding a phone.
                wxLoginWithUnionid(unionid);
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The toast shows the library's throwable message after the "failed" prefix.
            Toast.makeText(mContext, "失败："+throwable.getMessage(),Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了",Toast.LENGTH_LONG).show();
        }
    };

    private void wxLoginWithUnionid(String unionid) {
        // Posts the unionid together with the platform string from UserInfo.
        String url = Constants.XINDAIKE_CONSUME_URL + "wxLoginWithUnionid";
        Map<String,Object> map = new HashMap<>();
        map.put("unionid",unionid);
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        interWX.getData(url,false,map);
        interWX.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                // A reply that mentions "unionid" is treated as an unbound account, so the user is
                // sent to bind a phone; any other reply is parsed as a normal login.
                if (data.contains("unionid")){
                    WXLoginBean bean = new Gson().fromJson(data,WXLoginBean.class);
                    if (bean.isSuccess()){
                        String unionid = bean.getData().getUnionid();
                        Intent intent = new Intent(LoginActivity.this,WXBindPhoneActivity.class);
                        intent.putExtra("unionid",unionid);
                        startActivity(intent);
                    }
                }else {
                    parseLoginData(data);
                }
            }
            @Override
            public void parseErrorData(String error) {
                KLog.e(error);
            }
        });
    }

    private void loginByPassWordCode() {
        // Ignores taps while a login is pending; the flag is cleared again only in the failure
        // paths or by the region-name callbacks.
        if (isLoading){
            return;
        }
        String phone = et_phone_num.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String url = Constants.XINDAIKE_CONSUME_URL + "normalLogin";
        Map<String,Object> map = new HashMap<>();
        map.put("username",phone);
        // The trimmed password is sent as its MD5 hash, never in plain text.
        map.put("password", MD5Utils.md5(password));
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        inter.getData(url,false,map);
        isLoading = true;
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                // The spinner shows while the request runs and is hidden on both the success path
                // and the error path.
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                parseLoginData(data);
            }
            @Override
            public void parseErrorData(String error) {
                // Clears the flag so the user can tap login again after a network error.
                isLoading = false;
                KLog.e(error);
                av_loading.setVisibility(View.GONE);
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loginByIdentifyCode() {
        // The same re-entry guard as in password login; both methods share isLoading.
        if (isLoading){
            return;
        }
        String phone = et_phone_num.getText().toString().trim();
        String indetifyingCode = et_code.getText().toString().trim();
        String url = Constants.XINDAIKE_CONSUME_URL + "phoneLogin";
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        // The SMS code is sent as typed (trimmed), with no hashing.
        map.put("identifyCode",indetifyingCode);
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        interLogin.getData(url,false,map);
        isLoading = true;
        interLogin.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                av_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                av_loading.setVisibility(View.GONE);
                parseLoginData(data);
            }
            @Override
            public void parseErrorData(String error) {
                isLoading = false;
                KLog.e(error);
                av_loading.setVisibility(View.GONE);
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void parseLoginData(String data) {
        // Gson maps the reply onto LoginSuccessBean, and only isSuccess decides which branch runs.
        LoginSuccessBean loginSuccessBean = new Gson().fromJson(data,LoginSuccessBean.class);
        if (loginSuccessBean.isSuccess()){
            LoginSuccessBean.DataBean dataBean = loginSuccessBean.getData();
            // Read before the session is saved; whether it is empty decides which region step
            // follows.
            String regionCodes = dataBean.getUser().getRegionCodes();
            KeyBoardUtils.closeKeybord(et_phone_num,LoginActivity.this);
            LoginUtils.loginSuccess(getApplicationContext(),dataBean);
            // The redirect happens only when the screen was opened with a type extra, and it
            // closes this activity.
            if (!TextUtils.isEmpty(type)){
                goToTypePage(url,pattern,type);
            }
            // Stored region codes are sent to the server to be turned into names; with no codes,
            // any region names already in UserInfo are pushed up to the server instead.
            if (!TextUtils.isEmpty(regionCodes)){
                codeS2Names(regionCodes);
            }else {
                saveCityInfoNames();
            }
            submitIMEI();
        }else {
            // A failed login only clears the flag so the user can try again; this branch shows no
            // message.
            isLoading = false;
        }
    }

    private void submitIMEI() {
        // Uses a fresh local RequestInter, so it cannot replace a listener on the fields; its
        // reply is only logged.
        String url = Constants.XINDAIKE_SYSTEM_URL+"submitIMEI";
        RequestInter inter = new RequestInter(LoginActivity.this);
        Map<String,Object> map = new HashMap<>();
        map.put("imei",UserInfo.iMEI);
        inter.getData(url,false,map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
            }

            @Override
            public void parseErrorData(String error) {

            }
        });
    }

    private void saveCityInfoNames() {
        // Does nothing when UserInfo has no region names.
        if (!TextUtils.isEmpty(UserInfo.regionNames)){
            String url = Constants.XINDAIKE_CONSUME_URL+"updateRegionNames";
            Map<String,Object> map = new HashMap<>();
            map.put("regionNames",UserInfo.regionNames);
            interSetName.getData(url,true,map);
            interSetName.setRequestListener(new RequestInter.RequestListener() {
                @Override
                public void startLoading() {

                }

                @Override
                public void parseData(String data) {
                    KLog.e(data);
                    // Success is judged by a substring test for "true" in the raw reply; then the
                    // names are saved to the "userInfo" preferences with commit, which writes
                    // synchronously.
                    if (data.contains("true")){
                        if (!TextUtils.isEmpty(UserInfo.regionNames)){
                            SharedPreferences.Editor edit = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                            edit.putString("regionNames",UserInfo.regionNames);
                            edit.commit();
                            isLoading = false;
                        }
                    }
                }

                @Override
                public void parseErrorData(String error) {
                    KLog.e(error);
                    // Clears the flag on failure so that login is not left blocked.
                    isLoading = false;
                }
            });
        }
    }

    private void codeS2Names(String regionCodes) {
        String url = Constants.XINDAIKE_SYSTEM_URL+"codes2Names";
        Map<String,Object> map = new HashMap<>();
        map.put("codes",regionCodes);
        interNames.getData(url,false,map);
        interNames.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                // On success, non-empty names are written to UserInfo and saved with their codes
                // in the "userInfo" preferences.
                CodesToNamesBean codesToNamesBean = new Gson().fromJson(data,CodesToNamesBean.class);
                if (codesToNamesBean.isSuccess()){
                    String names = codesToNamesBean.getData().getNames();
                    if (!TextUtils.isEmpty(names)){
                        UserInfo.regionNames = names;
                        SharedPreferences.Editor edit = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                        edit.putString("regionCodes",regionCodes);
                        edit.putString("regionNames",names);
                        edit.commit();
                    }
                    // Whether or not names came back, a success clears the flag, posts
                    // LoginSuccessEvent on the default EventBus and closes the screen.
                    isLoading = false;
                    LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                    EventBus.getDefault().post(loginSuccessEvent);
                    finish();
                }else {
                    isLoading = false;
                }
            }

            @Override
            public void parseErrorData(String error) {
                KLog.e(error);
            }
        });
    }

    /**
     * Resend countdown. Each run with time above 0 shows the seconds, blocks clicks, decrements
     * the count and posts itself again one second later. Starting from 60 the label shows 60 down
     * to 1, and the run that sees 0 restores the retry label about 60 seconds in.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (time>0) {
                btn_get_code.postDelayed(runnable,1000);
                btn_get_code.setBackgroundResource(R.drawable.identifying_code_bg_gray);
                btn_get_code.setText(time+"秒后重发");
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
     * The listener is installed before getData, and the call sends no parameters.
     */
    private void getPicTokenSetting() {
        String url = Constants.XINDAIKE_SYSTEM_URL+"getPicTokenSetting";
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
            public void parseErrorData(String error) {

            }
        });
        inter.getData(url,false,null);
    }

    private void parseInterData(String data) {
        // The reply is expected to carry "provider,appId": split on the comma, index 0 becomes
        // serviceProvider and index 1 becomes appId.
        PicIdentifyBean picIdentifyBean = new Gson().fromJson(data, PicIdentifyBean.class);
        if (picIdentifyBean.isSuccess()){
            String data1 = picIdentifyBean.getData().getData();
            if (!TextUtils.isEmpty(data1)){
                String[] split = data1.split((","));
                serviceProvider = split[0];
                appId = split[1];
            }
            // For this provider the captcha is set up with appId and a 10000 ms timeout; the code
            // request waits until onValidate gives a validate token.
            if ("wangyi".equals(serviceProvider)){
                mCaptcha.setCaptchaId(appId);
                mCaptcha.setDebug(false);
                mCaptcha.setTimeout(10000);
                mCaptcha.setCaListener(new CaptchaListener() {

                    @Override
                    public void closeWindow() {
                    }

                    @Override
                    public void onValidate(String result, String validate, String message) {
                        getIdentifyingCode(serviceProvider,validate);
                    }

                    @Override
                    public void onCancel() {
                        if (mLoginTask != null) {
                            if (mLoginTask.getStatus() == AsyncTask.Status.RUNNING) {
                                mLoginTask.cancel(true);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onReady(boolean isServiceReady) {
                    }
                });
                // UserLoginTask checks the captcha parameters in the background and calls Validate
                // when they pass; start then shows the captcha.
                mLoginTask = new UserLoginTask();
                mLoginTask.execute(new Void[0]);
                mCaptcha.start();
            }else {
                // Any other provider requests the code at once with no token, and the countdown
                // starts here without waiting for the reply.
                getIdentifyingCode(null,null);
                // Compares the label with the initial and retry texts, so a countdown that is
                // already running (the label shows seconds) is not restarted.
                if (btn_get_code.getText().equals("获取验证码")||btn_get_code.getText().equals("重新获取")){
                    time = 60;
                    runnable.run();
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getIdentifyingCode(String type, String picToken) {
        String phone = et_phone_num.getText().toString().trim();
        String url = Constants.XINDAIKE_CONSUME_URL + "getIdentifyCodeUnlimited";
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        // Here type is the parameter, the provider name or null, and not the type field used for
        // redirects.
        map.put("serviceProvider",type);
        map.put("picToken",picToken);
        inter.getData(url,true,map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String data) {
                KLog.e(data);
                CodeSuccessBean codeSuccessBean = new Gson().fromJson(data, CodeSuccessBean.class);
                if (codeSuccessBean.isSuccess()){
                    // In the path that needs no captcha, the countdown already changed the label,
                    // so this check fails and the count is not reset to 60.
                    if (btn_get_code.getText().equals("获取验证码")||btn_get_code.getText().equals("重新获取")){
                        time = 60;
                        runnable.run();
                    }
                }
            }
            @Override
            public void parseErrorData(String error) {
                Toast.makeText(LoginActivity.this, "获取验证码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on the main thread and closes this screen on any non-null LoginSuccessEvent, including
     * the one codeS2Names posts, while this activity is registered on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(LoginSuccessEvent loginSuccessEvent){
        if (loginSuccessEvent!= null){
            finish();
        }
    }

    /**
     * doInBackground runs checkParams off the main thread, and onPostExecute acts on the result on
     * the main thread.
     */
    public class UserLoginTask extends AsyncTask<Void, Void, Boolean> {

        UserLoginTask() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return mCaptcha.checkParams();
        }

        @Override
        protected void onPostExecute(final Boolean valid) {
            if (valid) {
                mCaptcha.Validate();
            } else {
                Toast.makeText(LoginActivity.this, "验证码SDK参数设置错误,请检查配置", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            // Clears the field, so a later cancel from the captcha finds no task to stop.
            mLoginTask = null;
        }
    }

    /**
     * Has the public View-parameter form that a layout onClick attribute calls; it flips the tag
     * between "1" and "0" and swaps the icon to match, and onClick reads that tag.
     */
    public void changeSelect(View view) {
        String aggrementBtn = view.getTag().toString();
        if ("1".equals(aggrementBtn)){
            ((ImageView)view).setImageResource(R.mipmap.icon_unselect);
            view.setTag("0");
        }else {
            ((ImageView)view).setImageResource(R.mipmap.icon_select);
            view.setTag("1");
        }
    }

    public void toYH(View view) {
        // Opens the URL that Helper.getUserAgreement returns through ParseActivity.toWebActivity.
        ParseActivity.toWebActivity(this, Helper.getUserAgreement(mContext));
    }

    public void toYS(View view) {
        // Opens the URL that Helper.getPrivacyPolicyUrl returns, the same way as toYH.
        ParseActivity.toWebActivity(this, Helper.getPrivacyPolicyUrl(mContext));
    }
}
