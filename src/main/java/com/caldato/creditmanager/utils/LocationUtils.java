/*
 * Runs an AMap location client that, once initLocation starts it, delivers a result every two
 * seconds to locationListener. Each result is logged. When the device is online, a
 * network-positioning failure triggers a new request, with a settings dialog the first time; any
 * other result goes to the registered OnSuccessListener and stops the client. The client and
 * option are created once and reused across initLocation calls. setOnSuccessListener must be
 * called before the first result arrives, or that result stops the client without anyone being
 * notified.
 */
package com.caldato.creditmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.view.SettingPermissionDialog;
import com.umeng.socialize.utils.ContextUtil;

public class LocationUtils {
    /**
     * Used for the client, the dialog, toasts and the network check. When it is an Activity, its
     * finishing or destroyed state shuts the client down.
     */
    private Context context;
    private AMapLocationClientOption option;
    private OnSuccessListener listener;
    /**
     * Limits the settings dialog to one showing per LocationUtils instance.
     */
    private boolean isFirst = true;

    private AMapLocationClient locationClient;

    public LocationUtils(Context context) {
        this.context = context;
    }

    /**
     * 初始化定位
     */
    public void initLocation() {
        // Repeated calls reuse the existing client and option. They set the listener and options
        // again and restart locating.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(context);
        }
        if (null == option) {
            option = getDefaultOption();
            //选择定位模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        //设置定位监听
        locationClient.setLocationListener(locationListener);

        //设置定位参数
        locationClient.setLocationOption(option);

        //启动定位
        locationClient.startLocation();

    }

    /**
     * Continuous mode with a 2000 ms interval and a 30000 ms network timeout, address lookup on,
     * and network location preferred over GPS. setLocationProtocol is static, so it sets the
     * protocol for every client in the process.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //可选定位模式：可选的定位模式有高精度，仅设备，仅网络。默认为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //gps优先：设置 setGpsFirst为true，则gps优先，设置为false，则网络定位优先。默认为false
        option.setGpsFirst(false);
        //0-30000，单位毫秒
        option.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        option.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        option.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        option.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        option.setOnceLocationLatest(false);
        //可选，设置定位请求协议，目前支持http和https请求，https请求在定位精度上更有优势，地址：http://lbs.amap.com/api/android-location-sdk/guide/utilities/https/。默认为http方式
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        option.setSensorEnable(false);
        //设置是否开启wifi扫描，如果设置为false时同一个位置获取gps，高德定位sdk将返回地址描述信息
        option.setWifiScan(true);
        //设置是否使用缓存定位，默认为true
        option.setLocationCacheEnable(true);
        return option;
    }

    /**
     * Receives every result from the client on each interval until stopLocation or onDestroy is
     * called.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A closed screen's client is destroyed at its next callback, so it neither polls on
            // nor holds the screen.
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                locationClient.onDestroy();
                return;
            }
            // A null result only shows a toast; the client keeps running.
            if (null != aMapLocation) {
                StringBuffer buffer = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (aMapLocation.getErrorCode() == 0) {
                    buffer.append("定位成功" + "\n");
                    buffer.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    buffer.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    buffer.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    buffer.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    buffer.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    buffer.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    buffer.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    buffer.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    buffer.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    buffer.append("省            : " + aMapLocation.getProvince() + "\n");
                    buffer.append("市            : " + aMapLocation.getCity() + "\n");
                    buffer.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    buffer.append("区            : " + aMapLocation.getDistrict() + "\n");
                    buffer.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    buffer.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    buffer.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");

                } else {
                    //定位失败
                    buffer.append("定位失败" + "\n");
                    buffer.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    buffer.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    buffer.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }

                //解析定位结果，
                String result = buffer.toString();
                // Both branches build the text that is logged and then searched below. For a
                // failure, that text includes the SDK's error info and detail.
                KLog.e(buffer);
                // When offline, nothing further happens: no retry, no callback and no stop, so the
                // client keeps polling at its interval.
                boolean connected = NetUtils.isConnected(context);
                if (connected) {
                    // Looks for this phrase anywhere in the built text. On a match, the client is
                    // restarted instead of reporting a result.
                    if (result.contains("网络定位失败")) {
                        // isFirst is cleared after the first dialog, so later matches only restart
                        // locating silently.
                        if (isFirst) {
                            SettingPermissionDialog dialog = new SettingPermissionDialog(context);
                            dialog.setOnOkListener(new SettingPermissionDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package name comes from ContextUtil, so the settings
                                    // screen opens on this app's details page.
                                    Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                                    intent.setData(uri);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }
                            });
                            // The dialog cannot be dismissed from outside; the user must press one
                            // of its two buttons.
                            dialog.setCancelable(false);
                            dialog.show();
                            isFirst = false;
                        }
                        // Restarts locating after each such failure, whether or not the dialog was
                        // shown.
                        locationClient.startLocation();
                    } else {
                        // Any result that does not contain the phrase lands here, including other
                        // error codes, so onSuccess can receive the fields of a failed fix. With
                        // no listener set, the result is dropped.
                        if (null != listener) {
                            listener.onSuccess(aMapLocation.getCountry(),
                                    aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict(),
                                    aMapLocation.getAdCode(),
                                    aMapLocation.getAddress(), aMapLocation.getPoiName());
                        }
                        // Stops after the first reported result; initLocation must be called again
                        // to get a new one.
                        locationClient.stopLocation();
                    }
                }

            } else {
                Toast.makeText(context, "定位失败，请手动定位", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSuccessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the fields in this order: country, province, city, district, adcode, address, POI name,
     * all read straight from the AMapLocation.
     */
    public interface OnSuccessListener {
        void onSuccess(String country, String prov, String city, String district, String adcode, String address, String poiName);
    }
}
