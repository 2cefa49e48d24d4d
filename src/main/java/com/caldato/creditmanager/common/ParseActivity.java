/*
 * Routes the app to screens from link strings, banner data and server replies. Link strings carry
 * pattern and type query parameters, which functionJump and pointsBannerJump read to choose a
 * native activity, the in-app WebActivity, or the system viewer via ACTION_VIEW. Many destinations
 * depend on static UserInfo state. An empty token redirects to the login screen chosen by
 * getLoginClass, and userInformationStateId decides whether openActivityNeedIdentify opens the
 * target, shows a toast, or shows a GoIdentifyDialog. handleInterfaceMessage parses a JSON reply
 * into BaseData and shows its message, and the dialog's OK passes jumpAfterOk through
 * handleActionToActivity to toWebActivity or toNativeActivity.
 */
package com.caldato.creditmanager.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldato.creditmanager.activity.AutomaticOrderActivity;
import com.caldato.creditmanager.activity.CreditInfoActivity;
import com.caldato.creditmanager.activity.IWantPostOrderActivity;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.LoginActivity;
import com.caldato.creditmanager.activity.PostOrderActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.activity.WebActivity;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.PointBanner;
import com.caldato.creditmanager.event.ChangePageEvent;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.MyToast;
import com.caldato.creditmanager.utils.UrlUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.caldato.creditmanager.view.IdentifyStateDialog;
import com.caldato.qiangdanduoduo.login.DDLoginActivity;
import com.caldato.qiangdanduoduo2.login.DD2LoginActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 跳转界面
 */
public class ParseActivity {

    /**
     * Opens whichever login screen getLoginClass picks. Callers return right after this, so the
     * requested target is not opened without a token.
     */
    public static void toLogin(Context context) {
        toActivity(context, getLoginClass(context));
    }


    /**
     * isQiangDDD2 is checked before isQiangDDD, so if both report true the DD2 login screen wins.
     * Otherwise it falls back to LoginActivity.
     */
    public static Class getLoginClass(Context context) {
        if (Helper.isQiangDDD2(context)) {
            return DD2LoginActivity.class;
        } else if (Helper.isQiangDDD(context)) {
            return DDLoginActivity.class;
        } else {
            return LoginActivity.class;
        }
    }


    /**
     * Splits the url's query with UrlUtils.URLRequest and keeps only the non-empty pattern, type
     * and param values. The browser and h5 branches open the full url, not just one parameter. A
     * missing pattern, or one other than native, browser or h5, does nothing.
     */
    public static void functionJump(Context context, String url) {
        Map<String, String> param = UrlUtils.URLRequest(url);
        String pattern = null;
        String type = null;
        String paramResult = null;
        for (String key : param.keySet()) {
            if ("pattern".equals(key)) {
                if (!TextUtils.isEmpty(param.get(key)) && param.get(key) != null) {
                    pattern = param.get(key);
                }
            }
            if ("type".equals(key)) {
                if (!TextUtils.isEmpty(param.get(key)) && param.get(key) != null) {
                    type = param.get(key);
                }
            }
            if ("param".equals(key)) {
                if (!TextUtils.isEmpty(param.get(key)) && param.get(key) != null) {
                    paramResult = param.get(key);
                }
            }
        }
        KLog.e("pattern--" + pattern);
        KLog.e("type--" + type);
        KLog.e("param--" + paramResult);
        // Any of the three values that was absent stays null, and every equals test below then
        // fails to match it.
        if ("native".equals(pattern)) {
            if ("largecredit".equals(type)) {
                // largecredit starts no activity. It posts ChangePageEvent(1) on the default
                // EventBus, so what happens depends on whichever subscriber is registered at that
                // moment.
                ChangePageEvent event = new ChangePageEvent(1);
                EventBus.getDefault().post(event);
            } else if ("discount".equals(type)) {
                // discount, largecredittransfer, transfernow and seckill pass through the identity
                // gate. recharge, invite and news start directly with no login or identity check.
                openActivityNeedIdentify(context, SaleMarketActivity.class);
            } else if ("largecredittransfer".equals(type)) {
                openActivityNeedIdentify(context, PostOrderActivity.class);
            } else if ("transfernow".equals(type)) {
                openActivityNeedIdentify(context, IWantPostOrderActivity.class);
            } else if ("recharge".equals(type)) {
                context.startActivity(new Intent(context, RechargeActivity.class));
            } else if ("invite".equals(type)) {
                context.startActivity(new Intent(context, InviteFriendActivity.class));
            } else if ("seckill".equals(type)) {
                openActivityNeedIdentify(context, SecondKillActivity.class);
            } else if ("news".equals(type)) {
                context.startActivity(new Intent(context, CreditInfoActivity.class));
            } else if ("vip".equals(type)) {
                // vip goes through toWebActivity, so login=true and color parameters in the VIP
                // url take effect.
                toWebActivity(context, Helper.getVIPUrl(context));
            } else if ("autobuy".equals(type)) {
                // autobuy checks login first, then the identity state. "-1" goes to the second
                // identity step, and "0" shows an IdentifyStateDialog whose OK only dismisses it.
                // Any other value, including empty, opens AutomaticOrderActivity.
                if (TextUtils.isEmpty(UserInfo.token)) {
                    toLogin(context);
                    return;
                }
                if ("-1".equals(UserInfo.userInformationStateId)) {
                    toActivity(context, IdentifyManagerTwoActivity.class);
                } else if ("0".equals(UserInfo.userInformationStateId)) {
                    final IdentifyStateDialog stateDialog = new IdentifyStateDialog(context);
                    stateDialog.setCanceledOnTouchOutside(true);
                    stateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            stateDialog.dismiss();
                        }
                    });
                    stateDialog.show();
                } else {
                    toActivity(context, AutomaticOrderActivity.class);
                }
            }
        } else if ("browser".equals(pattern)) {
            if ("creditproduct".equals(type)) {
                // When UserInfo.toggle equals "open", the credit product link is refused with a
                // toast and nothing opens.
                if ("open".equals(UserInfo.toggle)) {
                    Toast.makeText(context, "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        String urlParam = url + "&phone=" + UserInfo.phone;
                        Intent intent = new Intent();
                        // ACTION_VIEW with no component hands the url to whatever app the system
                        // resolves. startActivity throws ActivityNotFoundException if no app can
                        // handle it.
                        intent.setData(Uri.parse(urlParam));
                        intent.setAction(Intent.ACTION_VIEW);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(url)) {
                        // Browser links of any other type open unchanged, without the phone
                        // appended.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.setAction(Intent.ACTION_VIEW);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "跳转链接有误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        } else if ("h5".equals(pattern)) {
            // The h5 branch mirrors browser but keeps the user inside WebActivity, passing the url
            // as the applyUrl extra. The creditproduct case also appends the phone and adds a
            // productName extra.
            if ("creditproduct".equals(type)) {
                if ("open".equals(UserInfo.toggle)) {
                    Toast.makeText(context, "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    String urlParam = url + "&phone=" + UserInfo.phone;
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("applyUrl", urlParam);
                    if ("creditproduct".equals(type)) {
                        intent.putExtra("productName", "借贷家");
                    }
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    // This path starts WebActivity directly, so unlike toWebActivity it neither
                    // checks login=true nor applies a color parameter.
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("applyUrl", url);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "跳转链接有误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 判断是否需要认证才能打开activity
     */
    public static void openActivityNeedIdentify(final Context context, Class activity) {
        // Only state "1" opens the target, and "0" only shows an under-review toast. "-1" is
        // passed through to goIdentify, while a null or empty state becomes "-10". Any other
        // value, e.g. "2", is treated as a rejected review and sends "-100".
        if ("1".equals(UserInfo.userInformationStateId)) {
            context.startActivity(new Intent(context, activity));
        } else if ("0".equals(UserInfo.userInformationStateId)) {
            Toast.makeText(context, "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
        } else if ("-1".equals(UserInfo.userInformationStateId)) {
            goIdentify(context, UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
        } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
            goIdentify(context, "-10", "您还未认证成为信贷经理 \n 请前往认证");
        } else {
            goIdentify(context, "-100", "您的认证审核未通过 \n 请重新提交认证");
        }
    }

    public static void goIdentify(final Context context, final String type, String content) {
        final GoIdentifyDialog goIdentifyDialog = new GoIdentifyDialog(context);
        // Tapping outside only closes the dialog; navigation happens solely in the OK listener.
        goIdentifyDialog.setCanceledOnTouchOutside(true);
        goIdentifyDialog.setContent(content);
        goIdentifyDialog.setOnOkListener(new GoIdentifyDialog.OnOkListener() {
            @Override
            public void onOk() {
                goIdentifyDialog.dismiss();
                // Only "-1" leads to IdentifyManagerTwoActivity. Every other code, including "-10"
                // and "-100", opens IdentifyManagerOverActivity. The userInformationId extra is
                // read when OK is pressed, not when the dialog was built.
                if ("-1".equals(type)) {
                    Intent intent = new Intent(context, IdentifyManagerTwoActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, IdentifyManagerOverActivity.class);
                    intent.putExtra("userInformationId", UserInfo.userInformationStateId);
                    context.startActivity(intent);
                }
            }
        });
        goIdentifyDialog.show();
    }


    /**
     * 首页Banner跳转
     */
    public static void homeBannerJump(Context context, BannerDataBean.DataBean.BannerListBean data) {
        // For banners that need login, a missing token stops at the login screen. With a token,
        // invite, recharge, autoBuy and vip are handled here and return. Types match
        // case-sensitively, so "autoBuy" here differs from functionJump's "autobuy".
        if (data.isNeedLogin()) {
            if (TextUtils.isEmpty(UserInfo.token)) {
                toLogin(context);
                return;
            } else {
                if ("invite".equals(data.getType())) {
                    toActivity(context, InviteFriendActivity.class);
                    return;
                } else if ("recharge".equals(data.getType())) {
                    toActivity(context, RechargeActivity.class);
                    return;
                } else if ("autoBuy".equals(data.getType())) {
                    if (TextUtils.isEmpty(UserInfo.token)) {
                        toLogin(context);
                        return;
                    } else {
                        if ("-1".equals(UserInfo.userInformationStateId)) {
                            toActivity(context, IdentifyManagerTwoActivity.class);
                            return;
                        } else if ("0".equals(UserInfo.userInformationStateId)) {
                            //等待审核无需跳转
                            final IdentifyStateDialog stateDialog = new IdentifyStateDialog(context);
                            stateDialog.setCanceledOnTouchOutside(true);
                            stateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    stateDialog.dismiss();
                                }
                            });
                            stateDialog.show();
                            return;
                        } else {
                            toActivity(context, AutomaticOrderActivity.class);
                            return;
                        }
                    }
                } else if ("vip".equals(data.getType())) {
                    toWebActivity(context, Helper.getVIPUrl(context));
                    return;
                }
            }
        }
        // This point is reached only when no login is needed or a token exists, so secKill opens
        // without any identity check.
        if ("secKill".equals(data.getType())) {
            toActivity(context, SecondKillActivity.class);
            return;
        }
        // Every other banner falls back to its url, which opens in WebActivity only when it starts
        // with "http". Banners with an empty url, or a url not starting with "http", open nothing.
        if (!TextUtils.isEmpty(data.getUrl())) {
            if (data.getUrl().startsWith("http") || data.getUrl().startsWith("https")) {
                if (data.isNeedLogin()) {
                    if (!TextUtils.isEmpty(UserInfo.token)) {
                        toWebActivity(context, data.getUrl());
                    } else {
                        //登录拦截
                        toLogin(context);
                    }
                } else {
                    toWebActivity(context, data.getUrl());
                }
            }
        }
    }

    /**
     * 积分Banner跳转
     */
    public static void pointsBannerJump(Context context, PointBanner data) {
        // Unlike homeBannerJump, this reads type from the url's query rather than from a bean
        // field, and the login check covers every type.
        if (data.isNeedLogin()) {
            if (TextUtils.isEmpty(UserInfo.token)) {
                toLogin(context);
                return;
            }
        }

        // Both values come from the banner url's query. A pattern matching none of the three cases
        // falls through and does nothing.
        String pattern = Helper.getUrlParamByName(data.getUrl(), "pattern");
        String type = Helper.getUrlParamByName(data.getUrl(), "type");
        switch (pattern) {
            case "native":
                toNativeActivity(context, type);
                break;
            case "h5":
                // Routing through toWebActivity lets login=true and color parameters in the banner
                // url take effect.
                toWebActivity(context, data.getUrl());
                break;
            case "browser":
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The browser case opens the raw banner url through the system handler, with no
                // phone or other parameters added.
                intent.setData(Uri.parse(data.getUrl()));
                context.startActivity(intent);
                break;
        }
    }

    private static void toNativeActivity(Context context, String type) {
        // Matching is case-sensitive: "secKill" and "autoBuy" must be spelled exactly so, and an
        // unknown name opens nothing. Server jumpAfterOk values that do not start with "http" also
        // arrive here.
        switch (type) {
            case "recharge"://充值
                toActivity(context, RechargeActivity.class);
                break;
            case "invite"://邀好友
                toActivity(context, InviteFriendActivity.class);
                break;
            case "secKill"://秒杀
                toActivity(context, SecondKillActivity.class);
                break;
            case "autoBuy":
                // This is the same gate as functionJump's autobuy: no token leads to login, "-1"
                // leads to the second identity step, "0" shows a dialog, and anything else opens
                // AutomaticOrderActivity.
                if (TextUtils.isEmpty(UserInfo.token)) {
                    toLogin(context);
                } else {
                    if ("-1".equals(UserInfo.userInformationStateId)) {
                        toActivity(context, IdentifyManagerTwoActivity.class);
                    } else if ("0".equals(UserInfo.userInformationStateId)) {
                        //等待审核无需跳转
                        final IdentifyStateDialog stateDialog = new IdentifyStateDialog(context);
                        stateDialog.setCanceledOnTouchOutside(true);
                        stateDialog.setOnOkListener(new IdentifyStateDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                stateDialog.dismiss();
                            }
                        });
                        stateDialog.show();
                    } else {
                        toActivity(context, AutomaticOrderActivity.class);
                    }
                }
                break;
            case "vip"://升级VIP
                toWebActivity(context, Helper.getVIPUrl(context));
                break;
        }
    }


    /**
     * login=true is a plain substring test anywhere in the url. With no stored token, such a url
     * leads to the login screen instead of WebActivity.
     */
    public static void toWebActivity(Context context, String url) {
        //H5登录拦截
        if (url.contains("login=true")) {
            if (TextUtils.isEmpty(UserInfo.token)) {
                toLogin(context);
                return;
            }
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("applyUrl", url);
        //url带color参数时启用染色模式
        if (!TextUtils.isEmpty(Helper.getUrlParamByName(url, "color"))) {
            intent.putExtra("COLORFUL", true);
            intent.putExtra("COLOR_BACKGROUND", Helper.getUrlParamByName(url, "color"));
        }
        context.startActivity(intent);
    }


    /**
     * Starts the class with a plain explicit intent and no extras, so targets needing extras must
     * be started elsewhere.
     */
    public static void toActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }


    /**
     * 处理接口返回的提示信息
     */
    public static void handleInterfaceMessage(Context context, String result) {
        // Returns without showing anything on a null context, an empty reply, a reply that parses
        // to null, or an empty message.
        if (context == null) return;
        if (TextUtils.isEmpty(result)) return;
        try {
            // A malformed reply makes fromJson throw, and the catch below absorbs the exception so
            // nothing is shown.
            Gson gson = new Gson();
            BaseData baseData = gson.fromJson(result, BaseData.class);
            if (baseData == null) return;
            if (TextUtils.isEmpty(baseData.getMsg())) return;

            // With showOkButton set, the message appears in a dialog titled with a fixed label. OK
            // uses buttonText or a default label, then dismisses and routes jumpAfterOk; Cancel
            // only dismisses.
            if (baseData.isShowOkButton()) {
                Helper.showSimpleDialog(context,
                        "提示",
                        baseData.getMsg(),
                        TextUtils.isEmpty(baseData.getButtonText()) ? "确定" : baseData.getButtonText(),
                        (dialog, which) -> {
                            dialog.dismiss();
                            handleActionToActivity(context, baseData.getJumpAfterOk());
                        },
                        "取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
            } else {
                // Without the button, msgShowTime picks the toast. 0 shows nothing and exactly
                // 2000 uses showToast. Any other value, e.g. 5000, is passed to showToastLong as
                // the duration.
                int showTime = baseData.getMsgShowTime();
                if (showTime == 0) return;
                if (showTime == 2000) {
                    MyToast.showToast(context, baseData.getMsg());
                } else
                    MyToast.showToastLong(context, baseData.getMsg(), showTime);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 处理接口返回的跳转页面
     */
    private static void handleActionToActivity(Context context, String className) {
        if (context == null) return;
        if (TextUtils.isEmpty(className)) return;
        // A value starting with "http" opens in WebActivity; anything else is looked up as a
        // native type. For example, "recharge" opens RechargeActivity, and an unknown name does
        // nothing.
        if (className.startsWith("http")) {
            toWebActivity(context, className);
        } else {
            toNativeActivity(context, className);
        }
    }
}
