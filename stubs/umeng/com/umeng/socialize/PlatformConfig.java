// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize.PlatformConfig): keeps the WeChat
// and QQ app keys it is given; the stand-in never contacts those platforms.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;
    private static String qqId;
    private static String qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static String getWeixinId() {
        return weixinId;
    }

    public static String getQQId() {
        return qqId;
    }
}
