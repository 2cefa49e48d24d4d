/*
 * Tests LoginActivity against the test server: password login, SMS-code login with its countdown,
 * a wrong password, refusals made before any request, and the forced logout that follows a
 * token-invalid reply. Before each test the session is logged out, the push alias is cleared and a
 * Logins counter is registered on the default EventBus, and @After unregisters it again. The
 * static helpers openLogin and logInWithPassword are shared with PasswordJobTest. openLogin ticks
 * the agreement box, which every login path needs before it sends a request.
 */
package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: logging in on LoginActivity with phone + password or phone + SMS code, and the token-invalid logout. */
public class LoginJobTest extends AppTest {

    /** Counts the LoginSuccessEvents the app posts. */
    public static class Logins {
        /**
         * Grows by one for each LoginSuccessEvent delivered while the counter is registered.
         */
        int count;

        @Subscribe
        public void on(LoginSuccessEvent event) {
            count++;
        }
    }

    /**
     * JUnit makes a new test object for each test, so every test starts with a count of zero.
     */
    private final Logins logins = new Logins();

    @Before
    public void loggedOut() {
        Session.logOut();
        // Clearing the alias first means the later getAlias check proves this login set it.
        JPushInterface.deleteAlias(null, 0);
        EventBus.getDefault().register(logins);
    }

    @After
    public void stopCounting() {
        EventBus.getDefault().unregister(logins);
    }

    static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // iv_flag ticks the user agreement; without it the login button only shows a toast.
        login.findViewById(R.id.iv_flag).performClick();
        return login;
    }

    static void logInWithPassword(LoginActivity login, String phone, String password) {
        // The password mode has to be chosen before the fields are filled, since the same login
        // button serves both modes.
        login.findViewById(R.id.tv_password_login_gray).performClick();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void passwordLoginStoresTheUserSetsThePushAliasAndCloses() throws Exception {
        LoginActivity login = openLogin();
        logInWithPassword(login, "13800000001", "123456");
        waitUntil(login::isFinishing);

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Finishing the screen alone is not taken as proof that every key is stored, so the test
        // waits for regionNames before it reads the token, the userId and the region codes.
        waitUntil(() -> !prefs.getString("regionNames", "").isEmpty());
        assertEquals(UserInfo.token, prefs.getString("token", ""));
        assertEquals("1", prefs.getString("userId", ""));
        assertEquals("张经理", UserInfo.name);
        // The push alias is the stored userId "1", and the tags must include "consumeUser".
        assertEquals("1", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().contains("consumeUser"));
        // Checked as greater than zero, so one or more posts of the event pass.
        assertTrue(logins.count > 0);
        assertEquals("440300", prefs.getString("regionCodes", ""));
    }

    @Test
    public void smsCodeLoginCountsDownAndSignsUpANewPhone() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_code_login_gray).performClick();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13912345678");
        Button getCode = login.findViewById(R.id.btn_get_code);
        getCode.performClick();
        // The server keeps the last code sent to each phone, so a non-null code proves the request
        // went out before the button text is checked.
        waitUntil(() -> server.smsCode("13912345678") != null);
        assertEquals("60秒后重发", getCode.getText().toString());
        // Advancing the main looper by 61 seconds runs the 60-second countdown to its end with a
        // second to spare, so the button must read "重新获取" again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());

        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13912345678"));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals("13912345678", UserInfo.phone);
        // A phone the server did not know logs in by code as a new user, and that server row's id
        // becomes UserInfo.userId.
        assertEquals(UserInfo.userId, server.user("13912345678").get("id").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheServersFailureAndStays() throws Exception {
        LoginActivity login = openLogin();
        logInWithPassword(login, "13800000001", "654321");
        // The failure toast comes from the server reply, so the test waits for it and then settles
        // before checking that the screen stays open with no token.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(login.isFinishing());
        assertTrue(UserInfo.token.isEmpty());
    }

    @Test
    public void untickedAgreementAndBadPhoneAreRefusedBeforeAnyRequest() throws Exception {
        // Built directly instead of through openLogin, so the agreement is still unticked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInWithPassword(login, "13800000001", "123456");
        assertEquals("请先勾选同意用户协议", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.iv_flag).performClick();
        // An empty phone fails the format check; the login button and the get-code button each
        // show their own wording.
        logInWithPassword(login, "", "123456");
        assertEquals("输入的手机号不正确", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.btn_get_code).performClick();
        assertEquals("输入的手机号码有误", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(UserInfo.token.isEmpty());
        // No code is recorded for the empty phone, which shows that no SMS request reached the
        // server.
        assertNull(server.smsCode(""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void tokenInvalidReplyLogsOutToTheLoginScreen() throws Exception {
        Session.logIn(server, "13800000001");
        // A second server-side login for the same phone makes this session's token invalid, so the
        // first request MessageActivity sends gets the token-invalid reply.
        server.login("13800000001"); // a login elsewhere ends this session
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitUntil(() -> UserInfo.token.isEmpty());

        // The logout must start LoginActivity, show the reason, clear the stored token and remove
        // the push alias.
        Intent next = started(messages);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("您的账号在其他地方登陆了，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("token", null)));
        assertNull(JPushInterface.getAlias());
    }
}
