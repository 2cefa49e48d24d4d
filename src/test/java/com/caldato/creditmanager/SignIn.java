package com.caldato.creditmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.LoginUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A sample user's login as the app keeps one after the login screen: the stand-in's token and the profile in
 * the "userInfo" preferences, read back into UserInfo by LoginUtils.initLocalUserData. UserInfo is static and
 * outlives a test, so each call first clears what an earlier test left.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Logs the user with this phone in and returns the token. */
    public static String as(StubServer server, String phone) {
        out();
        JsonObject u = server.user(phone);
        JsonObject info = u.has("userInformation") ? u.getAsJsonObject("userInformation") : new JsonObject();
        String state = info.has("userInformationState") ? str(info.getAsJsonObject("userInformationState"), "id") : "";
        String token = server.login(phone);
        prefs().edit().putString("token", token).putString("userId", str(u, "id")).putString("phone", phone)
                .putString("name", str(u, "name")).putString("headImageUrl", str(u, "imgUrl")).putString("roles", str(u, "roles"))
                .putString("realName", str(info, "name")).putString("parentCompanyName", str(info, "parentCompanyName"))
                .putString("userInformationStateId", state).commit();
        LoginUtils.initLocalUserData(RuntimeEnvironment.getApplication());
        return token;
    }

    /** No one logged in. */
    public static void out() {
        prefs().edit().clear().commit();
        UserInfo.token = null;
        UserInfo.userId = null;
        UserInfo.phone = null;
        UserInfo.name = null;
        UserInfo.headImageUrl = null;
        UserInfo.roles = null;
        UserInfo.realName = null;
        UserInfo.parentCompanyName = null;
        UserInfo.userInformationStateId = null;
        UserInfo.userInformationStateName = null;
        UserInfo.personBillUrl = null;
        UserInfo.toggle = null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
