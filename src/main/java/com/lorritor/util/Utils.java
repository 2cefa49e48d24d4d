package com.lorritor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;

/**
 * <p>工具</p>
 */
public class Utils {

    /**
     * 获取sd卡的缓存目录
     *
     * @param context 上下文
     * @return 目录
     */
    public static String getAppCachePath(Context context) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. The external cache directory is
        // used only in that state; otherwise the internal cache directory is used.
        return "mounted".equals(Environment.getExternalStorageState()) ? context
                .getExternalCacheDir().toString() : context.getCacheDir()
                .toString();
    }

    /**
     * <p>隐藏输入法</p>
     *
     * @param mContext 上下文
     * @param token    token
     */
    public static void hideInput(Context mContext, IBinder token) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 also hides a keyboard that was shown with SHOW_FORCED, which is the
        // flag showInput uses.
        imm.hideSoftInputFromWindow(token, 0);
    }


    /**
     * <p>显示输入法</p>
     *
     * @param mContext 上下文
     * @param v        要输入的view
     */
    public static void showInput(Context mContext, View v) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }


    public static Bitmap bytes2Bitmap(byte[] input, BitmapFactory.Options opts) {
        if (input == null) {
            return null;
        }
        // Empty input returns null without decoding. Undecodable bytes also make decodeByteArray
        // return null.
        if (input.length <= 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(input, 0, input.length, opts);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel, so transparent pixels do not survive a
        // round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] bytes = out.toByteArray();
        return bytes;
    }


    /**
     * <p>保存东西到share</p>
     *
     * @param c   上下文
     * @param k   key
     * @param val val
     */
    public static void saveSharedPref(Context c, String k, String val) {
        // Every getter and setter uses the same private "ud_cache" file. apply() writes to disk
        // asynchronously, but reads in the same process see the value at once.
        c.getSharedPreferences("ud_cache", Context.MODE_PRIVATE)
                .edit().putString(k, val).apply();
    }

    /**
     * <p>保存东西到share</p>
     *
     * @param c   上下文
     * @param k   key
     * @param val val
     */
    public static void saveSharedPref(Context c, String k, long val) {
        c.getSharedPreferences("ud_cache", Context.MODE_PRIVATE)
                .edit().putLong(k, val).apply();
    }

    /**
     * <p>保存东西到share</p>
     *
     * @param c   上下文
     * @param k   key
     * @param val val
     */
    public static void saveSharedPref(Context c, String k, float val) {
        c.getSharedPreferences("ud_cache", Context.MODE_PRIVATE)
                .edit().putFloat(k, val).apply();
    }

    /**
     * <p>取出东西</p>
     *
     * @param c        上下文
     * @param k        key
     * @param defValue 默认值
     * @return 值
     */
    public static long getSharedPref(Context c, String k, long defValue) {
        SharedPreferences sp = c.getSharedPreferences("ud_cache",
                Context.MODE_PRIVATE);
        // The key must have been stored as a long. A value stored with another type makes getLong
        // throw ClassCastException.
        return sp.getLong(k, defValue);
    }

    /**
     * <p>取出东西</p>
     *
     * @param c        上下文
     * @param k        key
     * @param defValue 默认值
     * @return 值
     */
    public static String getSharedPref(Context c, String k, String defValue) {
        SharedPreferences sp = c.getSharedPreferences("ud_cache",
                Context.MODE_PRIVATE);
        return sp.getString(k, defValue);
    }


    /**
     * <p>判断网络连接是否有效,true有连接,false无连接</p>
     *
     * @param context 上下文
     * @return 是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        //    需要permission	android.Manifest.permission.ACCESS_NETWORK_STATE
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else { // 获取网络信息
            // Any network in the CONNECTED state counts; whether the internet is actually
            // reachable is not checked.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            //连接网络判断
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Camera openCamera(boolean isFront, Camera.CameraInfo cameraInfo) {
        int cameraId = getCameraID(isFront, cameraInfo);
        // -1 means no camera matched. Open failures such as a camera in use or a denied permission
        // also return null, so callers must check for null.
        if (cameraId >= 0) {
            try {
                return Camera.open(cameraId);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * cameraInfo is filled in place. When a camera matches, it holds that camera's data. When none
     * matches, it holds the last camera examined.
     */
    public static int getCameraID(boolean isFont, Camera.CameraInfo cameraInfo) {
        int cameraId = -1;
        if (cameraInfo == null) {
            cameraInfo = new Camera.CameraInfo();
        }
        // Search for the camera facing the requested side; a single camera is always used
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 1) {
            Camera.getCameraInfo(0, cameraInfo);
            cameraId = 0;
        } else {
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (isFont) {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        break;
                    }
                } else {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        break;
                    }
                }
            }
        }
        return cameraId;
    }


}
