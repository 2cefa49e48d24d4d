// Stand-in for Umeng Share's ContextUtil (com.umeng.socialize.utils.ContextUtil): the application
// context that UMShareAPI.get(context) records (the app calls it in Application.onCreate).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}
