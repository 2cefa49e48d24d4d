package com.caldato.creditmanager;

import android.content.Context;

import com.caldato.creditmanager.bean.LoginSuccessBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.LoginUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The app's login state for tests: a user logged in at the stand-in and stored by the app's own LoginUtils
 * (as after a login), or nobody, with the list filters of UserInfo back to their defaults.
 */
public final class Session {

    private Session() {
    }

    /** Logs the user in at the stand-in and stores the session as LoginUtils.loginSuccess does. */
    public static void logIn(StubServer server, String phone) throws Exception {
        // Clears any earlier login first, so nothing of it remains.
        logOut();
        String token = server.login(phone);
        // A plain HttpURLConnection, outside OkGo, so the reply is read on the test thread and
        // nothing is posted to the looper.
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.XINDAIKE_CONSUME_URL + "getConsumeUser").openConnection();
        c.setRequestProperty("authorization", token);
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        // The token is put into data before parsing so getData() carries it into loginSuccess.
        reply.getAsJsonObject("data").addProperty("token", token);
        LoginSuccessBean login = new Gson().fromJson(reply, LoginSuccessBean.class);
        LoginUtils.loginSuccess(RuntimeEnvironment.getApplication(), login.getData());
    }

    /** Nobody logged in, no city and no list filter: what a fresh install has. */
    public static void logOut() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() rather than apply() so the preferences are empty before this returns.
        context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
        UserInfo.token = "";
        UserInfo.userId = "";
        UserInfo.userInformationStateId = "";
        UserInfo.regionCodes = "";
        UserInfo.regionNames = "";
        UserInfo.money = "";
        UserInfo.isVIP = false;
        UserInfo.canBuy = false;
        UserInfo.loanMoney = "";
        // -1 is the "no age filter" value the logged-out state uses.
        UserInfo.startAge = -1;
        UserInfo.endAge = -1;
    }
}
