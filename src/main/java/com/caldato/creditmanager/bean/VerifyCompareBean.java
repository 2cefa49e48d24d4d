package com.caldato.creditmanager.bean;

/**
 * Reply of the face comparison service; fields are text.
 */
public class VerifyCompareBean {

    /**
     * All three are text, not booleans or numbers. Compare them as strings, e.g.
     * "true".equals(success).
     */
    private String success;
    private String verify_status;
    private String suggest_result;

    public String getSuccess() {
        return success;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public String getSuggest_result() {
        return suggest_result;
    }
}
