/*
 * Carries the result of a live check: a success value, session and partner order ids, a photo, a
 * message and a nested risk tag. Every field is a String, including success, so callers compare
 * text rather than test a boolean. Any field left unset is null.
 */
package com.caldato.creditmanager.bean;

public class UDLiveBean {

    private String success;
    private String session_id;
    private String partner_order_id;
    /**
     * This is null unless set, so check it before reaching living_attack.
     */
    private RiskTagBean risk_tag;
    private String living_photo;
    private String message;


    public String getLiving_photo() {
        return living_photo;
    }

    public void setLiving_photo(String living_photo) {
        this.living_photo = living_photo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getPartner_order_id() {
        return partner_order_id;
    }

    public void setPartner_order_id(String partner_order_id) {
        this.partner_order_id = partner_order_id;
    }

    public RiskTagBean getRisk_tag() {
        return risk_tag;
    }

    public void setRisk_tag(RiskTagBean risk_tag) {
        this.risk_tag = risk_tag;
    }

    /**
     * Holds one string, living_attack, read through getRisk_tag().getLiving_attack().
     */
    public static class RiskTagBean {

        private String living_attack;

        public String getLiving_attack() {
            return living_attack;
        }

        public void setLiving_attack(String living_attack) {
            this.living_attack = living_attack;
        }
    }
}
