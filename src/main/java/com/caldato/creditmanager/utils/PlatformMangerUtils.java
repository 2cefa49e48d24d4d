/*
 * Fills two shared strings on UserInfo once they are empty: platform joins the app name, the
 * version code and "android" with commas, and the second string adds the phone model and the
 * analytics channel to it. Strings that are already set are left as they are.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.text.TextUtils;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.umeng.analytics.AnalyticsConfig;

public class PlatformMangerUtils {

    public static void initPlatform(Context context) {
        if (TextUtils.isEmpty(UserInfo.platform)) {
            String versionCode = VersionUtils.getVersionCode(context);
           UserInfo.platform= context.getString(R.string.get_wechat_app_name) + "," + versionCode + "," + "android";
        }
        // This runs after the platform step, so the combined string always begins with the
        // platform value.
        if (TextUtils.isEmpty(UserInfo.platformAndPhoneModelAndChannel)) {
            UserInfo.platformAndPhoneModelAndChannel=UserInfo.platform+","+UserInfo.phoneModel+","+ AnalyticsConfig.getChannel(context);
        }
    }
}
