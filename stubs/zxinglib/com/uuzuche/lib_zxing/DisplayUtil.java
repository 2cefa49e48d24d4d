// Stand-in for DisplayUtil of android-zxingLibrary (cn.yipianfengye.android:zxing-library), which no
// registry serves: dp to px conversion, and the screen metrics ZXingLibrary.initDisplayOpinion records.
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
