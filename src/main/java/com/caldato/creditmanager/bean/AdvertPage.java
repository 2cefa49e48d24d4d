/*
 * Models a response with a success flag and a list of adverts. Each advert gives a picture URL, a
 * target URL and a needLogin flag. No code in these classes assigns a field, so each one keeps its
 * default (false or null) until it is filled reflectively.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class AdvertPage {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdsUrlBean> adsUrl;

        public List<AdsUrlBean> getAdsUrl() {
            return adsUrl;
        }

        public static class AdsUrlBean {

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
    }
}
