/*
 * Carries a success flag and a list of banners, each with a picture URL, a target URL, a type
 * string and a needLogin flag.
 */
package com.caldato.creditmanager.bean;

import java.util.List;

public class BannerDataBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public static class BannerListBean {

            private String pictureUrl;
            private String url;
            private String type;
            private boolean needLogin;

            /**
             * This constructor sets only needLogin and type, so both URLs stay null after it runs.
             * Declaring it also removes the implicit no-argument constructor, so BannerListBean
             * has no constructor without arguments.
             */
            public BannerListBean(boolean needLogin, String type) {
                this.needLogin = needLogin;
                this.type = type;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getType() {
                return type;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }
        }
    }
}
