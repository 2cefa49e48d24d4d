/*
 * Static helpers used across the app. They pick URLs and the home screen for the app variant being
 * built, which they read from string resources and from the manifest's channel meta-data. They
 * also format timestamps, check phone numbers, read URL query values, and wrap Android services:
 * clipboard, vibrator, dialer, dialogs, file deletion and file URIs. The variant checks
 * (isQiangDDD, isQiangDDD2, isXinDaiKe, isCrediteconomy) feed getPrivacyPolicyUrl,
 * getUserAgreement, getVIPUrl and getHomeActivity. The class keeps no state of its own; getVIPUrl
 * reads the shared UserInfo.token.
 */
package com.caldato.creditmanager.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.caldato.crediteconomy.home.MainEconomyActivity;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.activity.MainKeActivity;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.qiangdanduoduo.home.DDMainActivity;
import com.caldato.qiangdanduoduo2.home.DD2MainActivity;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：帮助类
 */
public class Helper {


    /**
     * Both null and empty input give "无"; any other value comes back unchanged.
     */
    public static String replaceNull(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }


    /**
     * 显示文字过长显示省略号
     *
     * @param content
     * @param start
     * @param end
     * @return
     */
    public static String subString(String content, int start, int end) {
        // "..." is added after the cut. If start or end is out of range, or content is null, the
        // exception is swallowed and the input comes back with no ellipsis; for example
        // subString("abc", 0, 5) returns "abc".
        try {
            content = content.substring(start, end) + "...";
        } catch (Exception e) {
        }
        return content;
    }

    //隐私政策链接地址
    public static String getPrivacyPolicyUrl(Context context) {
        // Branches are tested in order, so the first matching variant and channel pair wins. Each
        // comparison reads the UMENG_CHANNEL meta-data again, and every path is prefixed with
        // Constants.IPADDRESS.
        if (Helper.isQiangDDD(context) && "Android_vivo".equals(Helper.getChannelName(context, "UMENG_CHANNEL"))) {
            return Constants.IPADDRESS + "/creditUnion/djdPC/PrivacyPolicyH.html";
        } else if (Helper.isQiangDDD(context) && ("Android_huawei".equals(Helper.getChannelName(context, "UMENG_CHANNEL")) || "Android_oppo".equals(Helper.getChannelName(context, "UMENG_CHANNEL")))) {
            return Constants.IPADDRESS + "/creditUnion/djdPC/PrivacyPolicyD.html";
        } else if (Helper.isXinDaiKe(context) && "Android_xiaomi".equals(Helper.getChannelName(context, "UMENG_CHANNEL"))) {
            return Constants.IPADDRESS + "/creditUnion/djdPC/PrivacyPolicyA.html";
        } else {
            // Fallback for every other variant and channel pair, including a null or missing
            // channel.
            return Constants.IPADDRESS + "/creditUnion/PrivacyPolicy.html";
        }
    }

    //用户协议链接地址
    public static String getUserAgreement(Context context) {
        // Only the qiangdanduoduo variant on the two listed channels gets the niuniuh5 page; all
        // other builds get the default agreement.
        if (Helper.isQiangDDD(context) && ("Android_huawei".equals(Helper.getChannelName(context, "UMENG_CHANNEL")) || "Android_oppo".equals(Helper.getChannelName(context, "UMENG_CHANNEL")))) {
            return Constants.IPADDRESS + "/creditUnion/niuniuh5/userAgreement.html";
        } else {
            return Constants.IPADDRESS + "/creditUnion/userAgreement.html";
        }
    }

    //获取渠道
    public static String getChannelName(Context context, String source) {
        // A null context gives null. A missing package manager, application info or meta-data
        // leaves the initial "" in place.
        if (context == null) {
            return null;
        }
        String channelName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // getString gives null when the key is absent, which is why callers
                        // compare with "literal".equals(...), and that tolerates null.
                        channelName = applicationInfo.metaData.getString(source);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * Accepts a 10-character seconds timestamp, any other numeric string as milliseconds, or text
     * in "yyyy-MM-dd HH:mm:ss". If none of these parse, time comes back unchanged; for example
     * "1569225288" becomes 1569225288000 ms before formatting.
     */
    public static String getTimeByTimeMillis(String sdfString, String time) {

        // A null or empty output pattern falls back to the Chinese full date-time format.
        if (sdfString == null || sdfString.isEmpty()) {
            sdfString = "yyyy年MM月dd日 HH:mm:ss";
        }
        // The formatter is built outside the try, so an invalid output pattern throws to the
        // caller instead of returning time.
        SimpleDateFormat sdf = new SimpleDateFormat(sdfString);
        try {
            Calendar c = Calendar.getInstance();
            //13位时间戳是毫秒，10位是秒，毫秒值和秒值是毫秒是差10的三次方
            c.setTimeInMillis(time.length() == 10 ? Long.parseLong(time) * 1000 : Long.parseLong(time));//设置时间戳
            return sdf.format(c.getTime());
        } catch (Exception e) {
            // Reached for non-numeric text. A null time also lands here, fails again and comes
            // back as null.
            try {
                Calendar c = Calendar.getInstance();
                //2019-09-23 15:54:48
                c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
                return sdf.format(c.getTime());
            } catch (Exception ee) {
                return time;
            }
        }
    }

    /**
     * Reparses time from pattern sdfString2 and formats it with sdfString. Any failure, including
     * a null or invalid sdfString2 or unparseable text, returns time as given.
     */
    public static String getTimeDate(String sdfString, String sdfString2, String time) {

        if (sdfString == null || sdfString.isEmpty()) {
            sdfString = "yyyy年MM月dd日 HH:mm:ss";
        }
        // As above, an invalid output pattern throws from here rather than being caught.
        SimpleDateFormat sdf = new SimpleDateFormat(sdfString);
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat ssdf = new SimpleDateFormat(sdfString2);
            c.setTime(ssdf.parse(time));
            return sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Input must be exactly 11 characters: a leading 1, one character from the bracketed set, then
     * nine digits. Null and shorter strings are rejected before the regex runs; longer ones fail
     * the anchored match.
     */
    public static boolean isPhoneNumber(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return false;
        }
        Pattern p = Pattern.compile("^1[1|2|3|4|5|6|7|8|9]\\d{9}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /***再次封装防止过快的点击防止出现多次弹窗***/
    public static void oneClickEvent(View view, View.OnClickListener onClickListener) {
        // throttleFirst lets the first click through and drops any others within the next second,
        // so a fast double tap opens only one dialog. RxView.clicks installs its own click
        // listener, which replaces one set earlier with setOnClickListener.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    onClickListener.onClick(view);
                });
    }

    public static String getVIPUrl(Context context) {
        // Default platform name; only the xindaike variant changes it.
        String platformname = "xindainiuniu";
        if (isXinDaiKe(context)) {
            platformname = "xindaike";
        }

        // The token is appended as-is, without URL encoding, and a null token appears as the text
        // "null".
        return Constants.IPADDRESS + "/creditUnion/niuniuh5/vip.html?login=true&platformname=" + platformname + "&token=" + UserInfo.token;
    }

    //拨打电话
    public static void callPhone(Context mContext, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 显示Message
     *
     * @param context
     * @param message
     */
    public static void showMessage(Context context, String message) {
        MyToast.showToast(context, message);
    }

    public static void copyMessageToClipboard(Context context, long vibrate, String message, String copyText) {
        // Each step is optional: vibration only for a positive duration, a toast only for a
        // non-empty message, and a copy only for non-empty copyText.
        if (vibrate > 0) {
            vibrate(context, vibrate);
        }
        if (!TextUtils.isEmpty(message)) {
            showMessage(context, message);
        }
        if (!TextUtils.isEmpty(copyText)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is also used as the clip's label.
            ClipData cd = ClipData.newPlainText(copyText, copyText);
            cmb.setPrimaryClip(cd);
        }
    }

    public static void vibrate(Context context, long vibrate) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The duration is in milliseconds, as passed through from copyMessageToClipboard.
        vibrator.vibrate(vibrate);
    }

    /**
     * 根据app不同传入不同activity名称
     *
     * @param context
     * @return
     */
    public static Class getHomeActivity(Context context) {
        // Order matters: qiangdanduoduo2 is tested before qiangdanduoduo, and the checks read two
        // different resources (vest and get_wechat_app_name). MainActivity is the fallback when
        // nothing matches.
        if (Helper.isQiangDDD2(context)) {
            return DD2MainActivity.class;
        } else if (Helper.isCrediteconomy(context)) {
            return MainEconomyActivity.class;
        } else if (Helper.isXinDaiKe(context)) {
            return MainKeActivity.class;
        } else if (Helper.isQiangDDD(context)) {
            return DDMainActivity.class;
        }
        return MainActivity.class;
    }

    /**
     * 是否是crediteconomy版本
     *
     * @param context
     * @return
     */
    public static boolean isCrediteconomy(Context context) {
        try {
            // Any exception, such as a null context or a missing resource, yields false instead of
            // crashing. The other variant checks follow the same pattern.
            return "crediteconomy".equals(context.getResources().getString(R.string.vest));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否是信贷客
     *
     * @param context
     * @return
     */
    public static boolean isXinDaiKe(Context context) {
        try {
            // Keyed on get_wechat_app_name, the same resource isQiangDDD reads, so at most one of
            // the two can be true.
            return "xindaike".equals(context.getResources().getString(R.string.get_wechat_app_name));
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 是否是抢单多多
     *
     * @param context
     * @return
     */
    public static boolean isQiangDDD(Context context) {
        try {
            return "qiangdanduoduo".equals(context.getResources().getString(R.string.get_wechat_app_name));
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 是否是抢单多多的马甲
     *
     * @param context
     * @return
     */
    public static boolean isQiangDDD2(Context context) {
        try {
            return "qiangdanduoduo2".equals(context.getResources().getString(R.string.vest));
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Takes everything after the first "?" (or the whole string if there is none) and splits it on
     * "&". The first pair containing name has "name=" stripped, and the rest is URL-decoded as
     * UTF-8. For example "a?id=5&x=y" with "id" gives "5"; no match gives ""; a null url gives
     * null.
     */
    public static String getUrlParamByName(String url, String name) {
        try {
            String params = url.substring(url.indexOf("?") + 1, url.length());
            String[] paramArray = params.split("&");
            String value = "";
            for (String p : paramArray) {

                if (p.contains(name)) {
                    value = p.replace(name + "=", "");
                    break;
                }
            }
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 清空目录内的文件
     *
     * @return
     */
    public static void cleanCache(String folderName) {
        try {
            // folderName is resolved under the external storage root. Any exception, for example
            // from missing storage access, is printed and ignored.
            File file = new File(Environment.getExternalStorageDirectory(), folderName);
            deleteAllFiles(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除目录所有文件
     *
     * @param folder
     * @return
     */
    public static void deleteAllFiles(File folder) {
        // Recursively deletes everything inside folder but leaves folder itself in place.
        // listFiles returns null for a plain file or an unreadable directory, and that ends the
        // recursion.
        File files[] = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children go first because File.delete fails on a directory that is not
                    // empty.
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示提示权限弹窗
     *
     * @param context
     * @param p
     */
    public static void showPermissionDialog(Context context, String p) {
        // The permission name p is inserted into the message. The positive button closes the
        // dialog and opens the system settings page for this app.
        showSimpleDialog(context, "权限申请", "请前往【应用程序设置】-【权限管理】，开启【" + p + "】，以正常使用有荐！", "立即前往",
                (arg0, arg1) -> {
                    arg0.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI carrying this app's package name makes the settings screen
                    // open on this app's details.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                    context.startActivity(intent);
                }, "取消", (arg0, arg1) -> {
                    arg0.dismiss();
                });
    }


    /**
     * 显示提示弹窗
     *
     * @param context
     * @param title
     * @param content
     * @param positiveText
     * @param positiveListener
     * @param negativeText
     * @param negativeListener
     */
    public static void showSimpleDialog(Context context, String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        // A null listener still gives a working button, which just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener);
        AlertDialog ad = builder.create();
        // The window exists once create() has run, so gravity and the animation style can be set
        // before show().
        Window window = ad.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogShowStyle);
        ad.show();
    }

    public static Uri getUriFromPath(Context context, String path) {
        try {
            // From Android N, file URIs cannot be handed to other apps, so a content URI from the
            // FileProvider is used. Any failure there, such as a path outside the provider's
            // roots, falls back to a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return FileProvider.getUriForFile(context, getFileProviderName(context), new File(path));
            } else {
                return Uri.fromFile(new File(path));
            }
        } catch (Exception e) {
            return Uri.fromFile(new File(path));
        }
    }

    public static String getFileProviderName(Context context) {
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws and getUriFromPath falls back to a file URI.
        return context.getPackageName() + ".provider";
    }

}
