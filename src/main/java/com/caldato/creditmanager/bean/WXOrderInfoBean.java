/*
 * Holds the payment order reply. data.orderParamMap carries the fields a payment call needs, all
 * as text, and any level is null when the reply leaves it out.
 */
package com.caldato.creditmanager.bean;

import com.google.gson.annotations.SerializedName;

public class WXOrderInfoBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderParamMapBean orderParamMap;

        public OrderParamMapBean getOrderParamMap() {
            return orderParamMap;
        }

        public static class OrderParamMapBean {

            /**
             * Each of these is text, the timestamp included, so it is passed on as sent without
             * any number conversion.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;
            /**
             * package is a Java keyword and cannot name a field. Gson's SerializedName maps the
             * reply's "package" key onto packageX, and renaming the annotation would leave the
             * field null.
             */
            @SerializedName("package")
            private String packageX;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }

            /**
             * The getter follows the Java field name, not the reply key.
             */
            public String getPackageX() {
                return packageX;
            }
        }
    }
}
