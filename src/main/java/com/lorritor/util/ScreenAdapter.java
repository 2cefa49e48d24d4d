package com.lorritor.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the display metrics so a layout designed for a given screen width
 * (or height) fills the real screen.
 */
public class ScreenAdapter {

    /**
     * base 1 means width; any other value means height.
     */
    private static final int BASE_WIDTH = 1;
    private static final int UNIT_DP = 0;

    private static float appDensity;
    private static float appScaledDensity;

    /**
     * Remembers the application's own density and font scale.
     */
    public static void setup(Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Only the first call records the values, so metrics already changed by match are not
        // taken as the originals.
        if (appDensity == 0) {
            appDensity = dm.density;
            appScaledDensity = dm.scaledDensity;
        }
    }

    /**
     * @param designSize design width (base 1) or height (other bases) in the unit
     * @param unit       0 for dp; other units are scaled through xdpi (pt)
     */
    public static void match(Context context, float designSize, int base, int unit) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float screen = base == BASE_WIDTH ? dm.widthPixels : dm.heightPixels;
        // With a zero size the metrics are left untouched.
        if (screen <= 0 || designSize <= 0) {
            return;
        }
        // For example, 1080 px wide with a 360 dp design gives a density of 3.
        float target = screen / designSize;
        if (unit == UNIT_DP) {
            // Keeps the user's font scale. For example, 3.3 / 3.0 = 1.1, so scaledDensity becomes
            // 3 × 1.1.
            float fontScale = appDensity == 0 ? dm.scaledDensity / dm.density : appScaledDensity / appDensity;
            dm.density = target;
            // 3 × 160 = 480.
            dm.densityDpi = (int) (target * DisplayMetrics.DENSITY_DEFAULT);
            dm.scaledDensity = target * fontScale;
        } else {
            // A point is 1/72 inch, so one design pt becomes target pixels.
            dm.xdpi = target * 72f;
        }
    }
}
