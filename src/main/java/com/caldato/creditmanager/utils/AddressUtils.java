/*
 * Builds a multi-line text report from an AMapLocation result and formats timestamps for it. As a
 * side effect, it stores the city, district, address and a City object from the last successful
 * non-GPS fix in public static fields. getLocationStr calls formatUTC for both the fix time and
 * the callback time. Both methods are synchronized on the class, so the shared SimpleDateFormat is
 * only touched under that lock. Callers read city, qu, address and cityNew after a call; GPS fixes
 * and failed fixes leave the earlier values (null before any).
 */
package com.caldato.creditmanager.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.caldato.creditmanager.bean.City;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AddressUtils {
    /**
     * Created lazily by formatUTC and reused; its pattern is re-applied on every call, so it keeps
     * no fixed format between calls.
     */
    private static SimpleDateFormat sdf = null;
    /**
     * This and the next three fields are written only in the successful non-GPS branch of
     * getLocationStr.
     */
    public static String city;
    public static String qu;
    public static String address;
    public static City cityNew;
    public static final String KEY_URL = "URL";
    /**
     * 开始定位
     */
    public static final int MSG_LOCATION_START = 0;
    /**
     * 定位完成
     */
    public static final int MSG_LOCATION_FINISH = 1;
    /**
     * 停止定位
     */
    public static final int MSG_LOCATION_STOP = 2;
    /**
     * H5定位页面地址
     */
    public static final String URL_H5LOCATION = "file:///android_asset/location.html";

    /**
     * 地址信息展示
     */
    synchronized public static String getLocationStr(AMapLocation loc)
    {
        // A null location yields null rather than a report, so callers must check before
        // displaying.
        if(null == loc)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if(loc.getErrorCode() == 0)
        {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            // Picks the branch by provider name, compared case-insensitively. GPS fixes report
            // speed, bearing and satellites; other providers report address data.
            if (loc.getProvider().equalsIgnoreCase(
                    android.location.LocationManager.GPS_PROVIDER))
            {
                // 以下信息只有提供者是GPS时才会有
                sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + loc.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : "
                        + loc.getSatellites() + "\n");
            }
            else
            {
                // 提供者是GPS时是没有以下信息的
                sb.append("国    家    : " + loc.getCountry() + "\n");
                sb.append("省            : " + loc.getProvince() + "\n");
                sb.append("市            : " + loc.getCity() + "\n");
                city= loc.getCity();

                sb.append("城市编码 : " + loc.getCityCode() + "\n");
                sb.append("区            : " + loc.getDistrict() + "\n");
                qu= loc.getDistrict();

                sb.append("区域 码   : " + loc.getAdCode() + "\n");
                sb.append("地    址    : " + loc.getAddress() + "\n");
                address=loc.getAddress();

                sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                //定位完成的时间
                sb.append("定位时间: " + formatUTC(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                // Pairs the area code with the city name stored just above, so cityNew and city
                // describe the same fix.
                cityNew=new City(loc.getAdCode(),city);
            }
        }
        else
        {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }

        // Appended in both the success and failure branches, using the current clock rather than
        // the fix time.
        sb.append("回调时间: " + formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
        return sb.toString();
    }

    /**
     * Formats epoch millis with the given pattern, falling back to "yyyy-MM-dd HH:mm:ss" when the
     * pattern is null or empty. It uses Locale.CHINA and SimpleDateFormat's default time zone.
     */
    synchronized public static String formatUTC(long l, String strPattern)
    {
        if (TextUtils.isEmpty(strPattern))
        {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null)
        {
            try
            {
                // If construction throws, sdf stays null, this call returns "NULL", and the next
                // call tries again.
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            }
            catch (Throwable e)
            {
            }
        }
        else
        {
            // Re-applies the pattern because an earlier call may have set a different one.
            sdf.applyPattern(strPattern);
        }
        return sdf == null ? "NULL" : sdf.format(l);
    }


}
