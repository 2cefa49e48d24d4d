/*
 * Static screen and camera helpers: px, dp and sp conversions, screen size and ratio, margins
 * derived from them, camera preview rotation angles and window brightness. Two static lookups,
 * specialModels and modelRotations, are filled from '|'-separated strings. specialModels feeds
 * isSpecialModel, which InspectorSelector uses to choose an inspector and
 * CameraEnvironmentInspector uses to choose the camera facing. All state is static, so every
 * caller shares the values the setters last stored.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.HashSet;

public class DisplayUtil2 {
    
    public static final String TAG = "DisplayUtil";

    /**
     * Extra model names from setSpecialModels; until that is called with a non-null string this
     * stays null and isSpecialModel checks only its built-in list.
     */
    public static HashSet<String> specialModels ;

    /**
     * 竖排状态时
     */
    public static int defaultRotation = 270;

    /**
     * 竖状态时预览视窗顶部的margin
     */
    public static int getMarginTop(Context context){
        int screenHeight = getScreenHeight(context);
        int margin = dpToPx(context, 45);
        // Half the screen height minus 45 dp; e.g. a 1920 px height at density 3.0 gives 960 - 135
        // = 825 px.
        return screenHeight/2 - margin;
    }

    /**
     * 屏幕短边的一半减去50dp得到的margin值
     */
    public static int getMinSideMargin(Context context){
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        int minEdge = Math.min(screenHeight, screenWidth);
        int defaultBottomMargin = dpToPx(context, 50);
        // Using the shorter side gives the same value in portrait and landscape; e.g. 1080x1920 at
        // density 3.0 gives 540 - 150 = 390 px, and the result goes negative when the short side
        // is under about 100 dp.
        return minEdge / 2- defaultBottomMargin;
    }

    /**
     * 获取屏幕像素高度（以px为单位）
     */
    public static int getScreenHeight(Context context) {
        // Goes through the application context, so any Context can be passed in, not only an
        // Activity.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 获取屏幕像素大小（以px为单位）
     */
    public static Point getScreenSize(Context context) {
        // Reads the resources' DisplayMetrics, whereas getScreenWidth and getScreenHeight query
        // the default display through WindowManager.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new Point(screenWidth, screenHeight);
    }

    /**
     * 获取屏幕的宽高比
     * @param context
     * @return
     */
    public static float getScreenRatio(Context context) {
        Point screenSize = getScreenSize(context);
        // Adding 0f forces float division: 2340 / 1080 gives about 2.1667 instead of the integer
        // 2, and a zero width gives Infinity or NaN rather than an exception.
        return (screenSize.y + 0f) / screenSize.x;
    }

    /**
     * 获取屏幕像素宽度（以px为单位）
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	    int width = wm.getDefaultDisplay().getWidth(); // 屏幕宽（像素）
	    return width;
    }

    /**
     * 获取一半宽度的margin
     * @param context
     * @param itemWidth
     * @return
     */
    public static int getHalfSizeMargin(Context context, int itemWidth) {
        int halfItemWidth = itemWidth / 2;
        int defaultSideMargin = dpToPx(context, 30);
        // E.g. itemWidth 600 at density 2.0 gives 300 - 60 = 240 px; odd widths lose half a pixel
        // to integer division.
        return halfItemWidth - defaultSideMargin;
    }



    public static void setSpecialModels(String models){
        // A null string keeps the current set; any non-null string replaces its whole contents.
        if(models == null){
            return;
        }
        if(specialModels == null){
            specialModels = new HashSet<>();
        }else{
            specialModels.clear();
        }
        // split takes a regex, so the pipe is escaped. Entries are trimmed only for the emptiness
        // test, so "A| |B " stores "A" and "B " with its trailing space, which will not equal a
        // Build.MODEL of "B".
        String[] split = models.split("\\|");
        if(split != null){
            for(String temp:split){
                if(temp != null && temp.trim().length() > 0){
                    specialModels.add(temp);
                }
            }
        }
    }

    /**
     * 将像素转为sp（以font为单位的）
     * @param context
     * @param pxValue
     * @return
     */
    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number; e.g.
        // 44 px at scaledDensity 3.0 gives 14.67 + 0.5, cast to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp（以font为单位的）转为像素
     * @param context
     * @param spValue
     * @return
     */
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font scale, unlike the plain density used by dpToPx
        // and pxToDp.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;;
        return (int) (spValue * scale + 0.5f);
    }

    //==============================摄像头适配=============================================
    public static HashMap<String,Integer> modelRotations ;

    public static void setModelRotations(String modelRotation){
        // A null string keeps the current map; any non-null string replaces all entries.
        if(modelRotation == null){
            return;
        }
        if(modelRotations == null){
            modelRotations = new HashMap<>();
        }else{
            modelRotations.clear();
        }
        String[] split = modelRotation.split("\\|");
        if(split != null){
            for(String temp:split){
                if(temp == null || temp.trim().length() <= 0){
                    continue;
                }
                // Each entry is "model" or "model:degrees"; e.g. "X|Y:270|Z:abc" maps X to the
                // default 90 and Y to 270, and drops Z because its number does not parse. Entries
                // with more than one colon are skipped.
                String [] resolution = temp.split(":");
                if(resolution != null){
                    if(resolution.length == 1){
                        modelRotations.put(resolution[0], 90);
                    }
                    if(resolution.length == 2){
                        try {
                            modelRotations.put(resolution[0], Integer.parseInt(resolution[1]));
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        /* DENSITY 当前的屏幕密度除以DisplayMetrics.DENSITY_DEFAULT(mdpi = 160)*/
        final float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.75, cast to 26 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue){
        final float scale = context.getResources().getDisplayMetrics().density;;
        // Inverse of dpToPx with the same rounding; e.g. 27 px at density 2.625 gives 10.29 + 0.5,
        // cast to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取竖排状态的dispaly
     * @return
     */
    public static int getDefaultRotation() {
        // 270 unless code elsewhere reassigns the public static field.
        return defaultRotation;
    }

    /**
     * 获取相机预览画面的显示角度
     * @param context
     * @param cameraId
     */
    public static int getCameraDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // 获得手机的方向
        int rotation = ((WindowManager)context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // Adding 45 and then integer-dividing by 90 snaps to a multiple of 90; the four switch
        // values come out unchanged, e.g. 270 + 45 = 315 and 315 / 90 * 90 = 270.
        degrees = degrees + 45;
        degrees = degrees / 90 * 90;
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The + 360 keeps the operand non-negative before %; e.g. a front sensor at 270 with
            // the display at 90 gives (270 - 90 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        } else {  // back-facing
            // E.g. a back sensor at 90 with the display at 90 gives 180.
            result = (info.orientation + degrees) % 360;
        }
        return result;
    }
    /**
     * 获取当前环境是否在特殊名单中
     * @return
     */
    public static boolean isSpecialModel() {
        // "N5207" is matched as a prefix and the other built-in names exactly; the configured set
        // is consulted only when none of them match.
        if(Build.MODEL.startsWith("N5207")
                || Build.MODEL.equals("N1T")
                || Build.MODEL.equals("N1W")
                || Build.MODEL.equals("ATH-AL00")
                || Build.MODEL.equals("ATH-UL00")
                || Build.MODEL.equals("ATH-TL00H")
                || Build.MODEL.equals("ATH-TL00")
                || Build.MODEL.equals("ATH-CL00")
                || Build.MODEL.equals("OPPO N5209")
                || Build.MODEL.equals("N5209")
                || Build.MODEL.equals("N5117")
                ){
            return true;
        }
        if(specialModels != null ){
            if(specialModels.contains(Build.MODEL)){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取摄像头预览旋转角度
     *
     * @param context  设备旋转角度相关信息来源：context
     * @param flip     相机原始值是否需要翻转
     * @param cameraId 相机编号
     * @return 预览旋转角度
     */
    public static int getCameraPreviewRotation(Context context, boolean flip, int cameraId) {
        int result = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (flip) {
            // The outer % 360 turns 360 into 0; e.g. orientation 270 with the display at 90 gives
            // (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0, while with the display at 0 it gives
            // 90.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // E.g. orientation 270 with the display at 90 gives (270 - 90 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        // Values outside 0..255 are ignored without effect; inside it they map onto the window's
        // 0.0..1.0 scale, e.g. 128 becomes about 0.502.
        if (brightness >= 0 && brightness <= 255) {
            try {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.screenBrightness = (float) brightness / 255.0F;
                activity.getWindow().setAttributes(attributes);
            } catch (Throwable t) {
                // A failure to read or set the window attributes is recorded, not thrown, so the
                // brightness simply stays as it was.
                LogRecorder.getInstance().recordException(t);
            }

        }
    }

}
