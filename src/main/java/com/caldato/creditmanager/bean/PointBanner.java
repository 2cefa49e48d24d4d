/*
 * Holds a picture address, a target address and a needLogin flag, all read-only; the flag defaults
 * to false when unset.
 */
package com.caldato.creditmanager.bean;

public class PointBanner {

    private String pictureUrl;
    private String url;
    private boolean needLogin;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
