/*
 * Tests WeChat login from LoginActivity with the sign-in result supplied through
 * UMShareAPI.setAuthResult. With no result, a failure toast shows and the login screen stays. A
 * unionid the server does not know opens WXBindPhoneActivity, where an SMS code binds it to a
 * phone number. Once bound, the same unionid logs in without any further screen.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.widget.EditText;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: WeChat login on LoginActivity through the sign-in stand-in, binding a phone on WXBindPhoneActivity. */
public class WeChatLoginJobTest extends AppTest {

    @Before
    public void loggedOut() {
        Session.logOut();
    }

    @After
    public void noSignInResult() {
        // Clears the result so the next test starts with no sign-in result.
        UMShareAPI.setAuthResult(null);
    }

    @Test
    public void withoutAPlatformTheSignInFailureIsShown() throws Exception {
        LoginActivity login = LoginJobTest.openLogin();
        login.findViewById(R.id.tv_wx_login).performClick();
        settle();
        // With no result set, the sign-in fails: the toast shows it, nothing starts and the login
        // screen stays open.
        assertEquals("失败：授权服务不可用", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void newUnionidBindsAPhoneBySmsCodeAndLaterLogsInDirectly() throws Exception {
        UMShareAPI.setAuthResult(Collections.singletonMap("unionid", "wx-union-7"));
        LoginActivity login = LoginJobTest.openLogin();
        login.findViewById(R.id.tv_wx_login).performClick();
        // The bind screen is not started at once, so the test waits for the next started activity.
        waitUntil(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = started(login);
        assertEquals(WXBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-union-7", bind.getStringExtra("unionid"));

        WXBindPhoneActivity binding = Robolectric.buildActivity(WXBindPhoneActivity.class, bind).setup().get();
        ((EditText) binding.findViewById(R.id.et_phone_num)).setText("13800000002");
        binding.findViewById(R.id.btn_get_code).performClick();
        waitUntil(() -> server.smsCode("13800000002") != null);
        ((EditText) binding.findViewById(R.id.et_code)).setText(server.smsCode("13800000002"));
        binding.findViewById(R.id.btn_login).performClick();
        waitUntil(binding::isFinishing);
        // Binding stores the unionid on that phone's user, logs in as user 2 and closes the login
        // screen as well.
        assertEquals("wx-union-7", server.user("13800000002").get("wxUnionid").getAsString());
        assertEquals("2", UserInfo.userId);
        assertTrue(login.isFinishing());

        // The result set at the start of the test still holds, so the second tap sends the same,
        // now known, unionid.
        Session.logOut();
        LoginActivity again = LoginJobTest.openLogin();
        again.findViewById(R.id.tv_wx_login).performClick();
        waitUntil(again::isFinishing);
        // A known unionid logs in directly: the login screen finishes with no bind screen, and the
        // user is 2 again.
        assertNull(started(again));
        assertEquals("2", UserInfo.userId);
    }
}
