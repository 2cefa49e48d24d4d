// Stand-in for Umeng Share's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the
// app shares to or signs in with, and the package of each platform's app.
package com.umeng.socialize.bean;

/**
 * Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package name of the platform's app. */
    public String getAppPackage() {
        return appPackage;
    }
}
