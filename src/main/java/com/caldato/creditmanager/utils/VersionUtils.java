/*
 * Reads the app's own package information through PackageManager: versionCode, versionName and
 * manifest meta-data. Each method returns "" instead of throwing when the package or value cannot
 * be read.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 版本信息
 */
public class VersionUtils {

    /**
     * The versionCode as text, e.g. "25"; "" when the package cannot be read.
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can be null when the manifest sets none, which is also returned as "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * A manifest meta-data value of the application, e.g. the UMENG_CHANNEL; "" when absent.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // metaData is null when the application declares none. String.valueOf turns non-text
            // values to text, so an integer 1001 gives "1001".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 requests no optional sections, only the basic fields read here.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
