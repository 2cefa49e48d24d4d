/*
 * Converts dp to pixels for the screen density in two ways.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5, stored as 28, while dp2px
        // truncates it to 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
