/*
 * Holds a reply whose data carries two description texts, one about the invite red packet and one
 * about the invite time, each null when absent.
 */
package com.caldato.creditmanager.bean;

public class InviteDesBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String inviteRedPacketDescription;
        private String inviteTimeDescription;

        public String getInviteRedPacketDescription() {
            return inviteRedPacketDescription;
        }

        public String getInviteTimeDescription() {
            return inviteTimeDescription;
        }
    }
}
