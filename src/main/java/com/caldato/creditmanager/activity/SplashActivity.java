/*
 * Splash screen that runs a fixed chain of asynchronous steps before leaving. onCreate picks a
 * layout variant and fetches a config that can replace the API domain. Whether that fetch succeeds
 * or fails, checkAgreementState compares the server's policy-change time with the value cached
 * when the user last agreed, and shows a consent dialog if they differ. afterCheckAgreementState
 * then sends a user without the firstLogin flag to the guide, or loads the first ad and opens
 * either the ad screen or the home screen. Each step ends by calling the next step or by finishing
 * the activity, so no branch leaves the user on the splash.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.AdvertPage;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.Domain;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.utils.ACache;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.NetUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    private ImageView iv_splash;

    /**
     * Both callbacks continue to checkAgreementState, so a failed or unparsable config request
     * delays startup but never stops it.
     */
    private void initDomain() {
        String url = Domain.getConfigUrl();
        requestGetData(url, new RequestInter.RequestListener() {
            @Override
            public void parseData(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only the "xindainiuniu" key is used. If it is missing or the body is not
                    // JSON, the exception is swallowed and Domain keeps its previous value.
                    String data = object.getString("xindainiuniu");
                    Domain.setDomain(data);
                } catch (Exception e) {

                }
                checkAgreementState();
            }

            @Override
            public void parseErrorData(String result) {
                checkAgreementState();
            }

            @Override
            public void startLoading() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21. The layout flags let
        // the content draw behind both bars, which are then made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The checks run in sequence and each match overwrites the one before, so the last
        // matching variant wins. A build where both the vest string equals "qiangdanduoduo" and
        // Helper.isQiangDDD2 is true ends up with the qiangdanduoduo2 layout.
        int layout = R.layout.activity_splash;
        if (Helper.isXinDaiKe(this)) {
            layout = R.layout.activity_splash_ke;
        }
        boolean isVest = "xindaike_crediteconomy".equals(getResources().getString(R.string.vest));
        if (isVest) {
            layout = R.layout.activity_splash_ke2;
        }
        boolean isVestQDDD = "qiangdanduoduo".equals(getResources().getString(R.string.vest));
        if (isVestQDDD) {
            layout = R.layout.activity_splash_qiangdanduoduo;
        }
        if (Helper.isQiangDDD2(this)){
            layout = R.layout.activity_splash_qiangdanduoduo2;
        }
        setContentView(layout);
        // The view must be set before the network chain starts, because its later steps look up
        // iv_splash and attach dialogs to this window.
        initDomain();
    }

    /**
     * This is reached from three places: after the agreement check passes, after it errors, and
     * from the dialog's agree button. It therefore initializes the views at that point rather than
     * in onCreate.
     */
    private void afterCheckAgreementState() {
        initView();
        initData();
        setListener();
        SharedPreferences preferences = getSharedPreferences("firstLogin", Context.MODE_PRIVATE);
        //如果不是第一次登录
        boolean firstLogin = preferences.getBoolean("firstLogin", false);
        if (firstLogin) {
            getAdvert();
        } else {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }

    /**
     * The stored agreement value lives in the ACache store "XDNN" under the key "AGREEMENT", and
     * showAgreementDialog writes it.
     */
    private void checkAgreementState() {
        RequestInter requestInterI = new RequestInter(this);
        String url = Constants.IPADDRESS + "/creditUnion/generalDaoController/keyValueGet?key=xindainiuniuPrivacyPolicyChangeTime";
        requestInterI.getData(url, false, null);
        requestInterI.setRequestListener(new RequestInter.RequestListener() {

            @Override
            public void parseData(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String keyValue = data.getString("keyValue");
                    // An empty keyValue, a malformed response or a request error all skip the
                    // dialog and continue startup. Example: the server returns keyValue "T2" while
                    // the cache holds "T1", or nothing at all, so the dialog is shown; if the
                    // cache already holds "T2", startup continues.
                    if (!TextUtils.isEmpty(keyValue)) {
                        String ache = ACache.get(mContext, "XDNN").getAsString("AGREEMENT");
                        if (!keyValue.equals(ache)) {   // 修改时间与之前同意时不一样，即有修改，需要重新确认
                            showAgreementDialog(keyValue);
                            // Returning here leaves the rest of startup to the dialog's agree
                            // button; without this return the flow would also continue underneath
                            // the open dialog.
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                afterCheckAgreementState();
            }

            @Override
            public void parseErrorData(String result) {
                afterCheckAgreementState();
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * 显示协议确认弹窗，同意后保存协议修改时间
     *
     * @param keyValue 协议修改时间
     */
    private void showAgreementDialog(String keyValue) {
        // The dialog is the only way forward from this point: agreeing continues startup, and
        // refusing ends the process.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_agreement, null);
        builder.setView(view);
        Dialog dialog = builder.create();

        String string = "\t\t\t\t感谢您信任并使用" + getString(R.string.flavor_app_name) + "！";
        ((TextView) view.findViewById(R.id.tv_title)).setText(string);

        String desc = "\t\t\t\t我们非常重视您的隐私保护和个人信息保护。在您使用我们的服务之前请认真阅读" + "《用户协议》" + "及" + "《个人信息隐私协议》" + "全部条款，您同意并接受全部协议条款后方可使用。";
        ClickableSpan userKeyListener = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ParseActivity.toWebActivity(mContext, Helper.getUserAgreement(mContext));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan loanKeyListener = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ParseActivity.toWebActivity(mContext, Helper.getPrivacyPolicyUrl(mContext));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        SpannableString spannableString = new SpannableString(desc);
        // The spans use fixed character offsets into desc, so any change to the wording before or
        // inside the two titles shifts what is linked and colored. Each link span has a matching
        // color span over the same range.
        spannableString.setSpan(userKeyListener, 40, 46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff5832"));
        spannableString.setSpan(colorSpan, 40, 46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(loanKeyListener, 47, 57, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff5832"));
        spannableString.setSpan(colorSpan1, 47, 57, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        tv_desc.setText(spannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. Without this
        // line the two links would show as colored text that does nothing.
        tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
        // The cached value is what checkAgreementState compares against on the next launch, so
        // storing keyValue here prevents the dialog from reappearing until the server's change
        // time moves again.
        view.findViewById(R.id.tv_yes).setOnClickListener(v -> {
            afterCheckAgreementState();
            ACache.get(mContext, "XDNN").put("AGREEMENT", keyValue);
            dialog.dismiss();
        });
        // System.exit ends the whole process, not just this activity.
        view.findViewById(R.id.tv_no).setOnClickListener(v -> System.exit(0));
        // With cancelable set to false, neither the back key nor an outside touch can dismiss the
        // dialog, so the user must press one of the two buttons.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        //去除dialog的边框
        View decorView = dialogWindow.getDecorView();
        // Removing the decor padding, using a full-width window and a transparent background lets
        // the inflated layout draw its own edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_background);
        dialogWindow.setWindowAnimations(R.style.DialogShowStyle);
        dialog.show();
    }

    @Override
    public void initView() {
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    //------------------------------------------------------------------联网获取数据---------------------------------------------------------

    /**
     * 获取启动页广告
     */
    private void getAdvert() {
        // Without a connection the ad request is skipped and the app goes straight home.
        if (NetUtils.isConnected(this)) {
            RequestInter requestInterI = new RequestInter(this);
            String url = Constants.XINDAIKE_CONSUME_URL + "getAdsUrlNewVersion";
            requestInterI.getData(url, false, null);
            requestInterI.setRequestListener(new RequestInter.RequestListener() {

                @Override
                public void startLoading() {
                }

                @Override
                public void parseData(String response) {
                    // Both outcomes log the raw body. An error goes home; a response is passed to
                    // parseInterData, which decides between the ad screen and home.
                    KLog.e(response);
                    parseInterData(response);
                }

                @Override
                public void parseErrorData(String result) {
                    KLog.e(result);
                    goToHome();
                }
            });
        } else {
            goToHome();
        }
    }


    //-----------------------------------------------------------------解析数据------------------------------------------------------------

    private void parseInterData(String response) {
        try {
            Gson gson = new Gson();
            // Every non-ad outcome falls through to goToHome: success false, missing data, an
            // empty or null ad list, a null first entry or an empty picture URL. A null parse
            // result or malformed JSON throws inside the try and also ends in goToHome.
            AdvertPage data = gson.fromJson(response, AdvertPage.class);
            boolean success = data.isSuccess();
            AdvertPage.DataBean dataBean = data.getData();
            if (success) {
                if (dataBean != null) {
                    List<AdvertPage.DataBean.AdsUrlBean> adsUrl = dataBean.getAdsUrl();
                    if (adsUrl != null && adsUrl.size() > 0) {
                        // Only the first ad in the list is used; any others are ignored.
                        AdvertPage.DataBean.AdsUrlBean adsUrlBean = adsUrl.get(0);
                        if (adsUrlBean != null) {
                            String pictureUrl = adsUrlBean.getPictureUrl();
                            boolean needLogin = adsUrlBean.isNeedLogin();
                            String url = adsUrlBean.getUrl();
                            if (!TextUtils.isEmpty(pictureUrl)) {
                                // With a comma, only the first segment is used. Example:
                                // "a.png,b.png" produces the image path XINDAIKE_COMMON_PART +
                                // "a.png", and "a.png" is also sent as clickUrl. ",b.png" has an
                                // empty first segment and goes home.
                                if (pictureUrl.contains(",")) {
                                    String[] split = pictureUrl.split(",");
                                    if (!TextUtils.isEmpty(split[0])) {
                                        String imagePath = Constants.XINDAIKE_COMMON_PART + split[0];
                                        Intent intent = new Intent(this, AdvertActivity.class);
                                        intent.putExtra("advert", imagePath);
                                        intent.putExtra("paraUrl", url);
                                        intent.putExtra("needLogin", needLogin);
                                        intent.putExtra("clickUrl", split[0]);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        goToHome();
                                    }

                                } else {
                                    // Without a comma the whole picture string becomes the path
                                    // suffix, and no clickUrl extra is added.
                                    String imagePath = Constants.XINDAIKE_COMMON_PART + pictureUrl;
                                    Intent intent = new Intent(this, AdvertActivity.class);
                                    intent.putExtra("advert", imagePath);
                                    intent.putExtra("paraUrl", url);
                                    intent.putExtra("needLogin", needLogin);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                goToHome();
                            }
                        } else {
                            goToHome();
                        }
                    } else {
                        goToHome();
                    }
                } else {
                    goToHome();
                }
            } else {
                goToHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToHome();
        }
    }

    /**
     * Helper chooses the home screen class. Finishing here removes the splash from the back stack,
     * so Back from home does not return to it.
     */
    private void goToHome() {
        Class<?> activity = Helper.getHomeActivity(this);
        startActivity(new Intent(this, activity));
        finish();
    }
}
