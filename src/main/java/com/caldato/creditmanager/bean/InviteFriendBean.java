/*
 * Holds a reply whose data carries two URLs, inviteUrl and inviteRegisterUrl. Each is null when
 * the reply omits it, and no other content is kept.
 */
package com.caldato.creditmanager.bean;

public class InviteFriendBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String inviteUrl;
        private String inviteRegisterUrl;

        public String getInviteUrl() {
            return inviteUrl;
        }

        public String getInviteRegisterUrl() {
            return inviteRegisterUrl;
        }
    }
}
