/*
 * Result of a face comparison: similarity score, suggested result, session id, partner order id,
 * message and success flag, all kept as strings. ThresholdsBean holds three reference scores keyed
 * in JSON by 1e-5, 1e-4 and 1e-3, which Gson maps to Java field names through @SerializedName.
 */
package com.caldato.creditmanager.bean;

import com.google.gson.annotations.SerializedName;

public class CompareFaceBean {


    /**
     * success : true
     * thresholds : {"1e-5":"84.157","1e-4":"78.678","1e-3":"69.11"}
     * session_id : 1546744269813_f1e2f6c4-fdbb-4ede-9e7c-4b72c7018d04
     * similarity : 94.12959
     * suggest_result : PASS
     */

    private String success;
    private ThresholdsBean thresholds;
    private String partner_order_id;
    private String session_id;
    /**
     * A String like the threshold values, so it must be parsed before any numeric comparison; for
     * example "94.12959" parses to 94.12959, above the sample 1e-5 value 84.157.
     */
    private String similarity;
    private String suggest_result;
    private String message;

    public String getPartner_order_id() {
        return partner_order_id;
    }

    public void setPartner_order_id(String partner_order_id) {
        this.partner_order_id = partner_order_id;
    }

    public ThresholdsBean getThresholds() {
        return thresholds;
    }

    public void setThresholds(ThresholdsBean thresholds) {
        this.thresholds = thresholds;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getSuggest_result() {
        return suggest_result;
    }

    public void setSuggest_result(String suggest_result) {
        this.suggest_result = suggest_result;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without a CompareFaceBean instance.
     */
    public static class ThresholdsBean {
        /**
         * 1e-5 : 84.157
         * 1e-4 : 78.678
         * 1e-3 : 69.11
         */

        @SerializedName("1e-5")
        private String e5;
        /**
         * These JSON keys start with a digit and contain '-', which a Java field name cannot, so
         * each annotation ties a key to its e-prefixed field. Renaming a field keeps parsing
         * intact, but changing an annotation value does not.
         */
        @SerializedName("1e-4")
        private String e4;
        @SerializedName("1e-3")
        private String e3;

        public String getE5() {
            return e5;
        }

        public void setE5(String e5) {
            this.e5 = e5;
        }

        public String getE4() {
            return e4;
        }

        public void setE4(String e4) {
            this.e4 = e4;
        }

        public String getE3() {
            return e3;
        }

        public void setE3(String e3) {
            this.e3 = e3;
        }
    }
}
