/*
 * Covers setting a password on DDForgetPwdActivity, reached from LoginActivity both by registering
 * and by the forgot-password link, and changing it on ResetPasswordActivity opened from
 * SettingActivity. setPassword ticks the agreement, asks for a code, reads it back from the
 * server, types the password twice, submits and waits for the screen to finish. The server stores
 * passwords as MD5Utils.md5 digests, so every check hashes the expected password before comparing.
 * Each test starts logged out.
 */
package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.MD5Utils;
import com.caldato.qiangdanduoduo.login.DDForgetPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J3: register and forgot password from LoginActivity (both open DDForgetPwdActivity), and changing the
 * password on ResetPasswordActivity from SettingActivity.
 */
public class PasswordJobTest extends AppTest {

    @Before
    public void loggedOut() {
        // Without a session, each flow that sets a password must create or change it from scratch.
        Session.logOut();
    }

    /** Taps "我已阅读并同意", the part of the agreement line that ticks it. */
    public static void tickAgreement(Activity screen) {
        // The agreement line holds several clickable spans, and only the one starting at offset 0
        // ticks the box; the rest are left untapped.
        TextView agree = screen.findViewById(R.id.tv_agree);
        Spanned text = (Spanned) agree.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) == 0) {
                span.onClick(agree);
            }
        }
    }

    /** Fills DDForgetPwdActivity with the phone, the code the stand-in sent and the password twice, and submits. */
    private static void setPassword(Activity screen, String phone, String password) throws Exception {
        // The submit button refuses to act until the agreement is ticked.
        tickAgreement(screen);
        ((EditText) screen.findViewById(R.id.ev_phone)).setText(phone);
        // The code request is asynchronous, so the test waits until the server has recorded a code
        // for this phone and then types that code.
        screen.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.ev_code)).setText(server.smsCode(phone));
        ((EditText) screen.findViewById(R.id.ev_password)).setText(password);
        ((EditText) screen.findViewById(R.id.ev_password2)).setText(password);
        screen.findViewById(R.id.tv_login_btn).performClick();
        // The screen finishing is the sign that the server accepted the new password.
        waitUntil(screen::isFinishing);
    }

    @Test
    public void registerSavesThePasswordOfANewPhone() throws Exception {
        // openLogin also ticks the login screen's own agreement box.
        LoginActivity login = LoginJobTest.openLogin();
        login.findViewById(R.id.tv_register).performClick();
        Intent register = started(login);
        assertEquals(DDForgetPwdActivity.class.getName(), register.getComponent().getClassName());
        setPassword(Robolectric.buildActivity(DDForgetPwdActivity.class, register).setup().get(), "13712345678", "abc12345");
        // A new phone gets a server row whose password is the MD5 digest of the one typed.
        assertEquals(MD5Utils.md5("abc12345"), server.user("13712345678").get("password").getAsString());
        // Registering also logs the new phone in.
        assertEquals("13712345678", UserInfo.phone);
    }

    @Test
    public void forgotPasswordReplacesTheOldOne() throws Exception {
        // The phone is typed on the login screen before the forgot-password link is tapped.
        LoginActivity login = LoginJobTest.openLogin();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800000003");
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Intent forget = started(login);
        assertEquals(DDForgetPwdActivity.class.getName(), forget.getComponent().getClassName());
        setPassword(Robolectric.buildActivity(DDForgetPwdActivity.class, forget).setup().get(), "13800000003", "654321");

        // Logging out and back in proves the change: the old password now gets the failure toast
        // and the new one finishes the screen.
        Session.logOut();
        LoginActivity again = LoginJobTest.openLogin();
        LoginJobTest.logInWithPassword(again, "13800000003", "123456");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginJobTest.logInWithPassword(again, "13800000003", "654321");
        waitUntil(again::isFinishing);
        assertEquals("13800000003", UserInfo.phone);
    }

    @Test
    public void aWrongCodeSaysTheResetFailedAndKeepsThePassword() throws Exception {
        // Opened without an intent, and no code is requested, so the typed code was never sent by
        // the server.
        DDForgetPwdActivity screen = Robolectric.buildActivity(DDForgetPwdActivity.class).setup().get();
        tickAgreement(screen);
        ((EditText) screen.findViewById(R.id.ev_phone)).setText("13800000003");
        ((EditText) screen.findViewById(R.id.ev_code)).setText("000000");
        ((EditText) screen.findViewById(R.id.ev_password)).setText("654321");
        ((EditText) screen.findViewById(R.id.ev_password2)).setText("654321");
        screen.findViewById(R.id.tv_login_btn).performClick();
        // The reset fails with a toast, the screen stays open and the server still holds the
        // digest of the old password.
        waitUntil(() -> "重置密码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(MD5Utils.md5("123456"), server.user("13800000003").get("password").getAsString());
    }

    @Test
    public void changePasswordFromSettingsNeedsTheSameEntryTwice() throws Exception {
        // Changing the password here needs a logged-in user, since the new password is saved for
        // the current session's user.
        Session.logIn(server, "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_password_manager).performClick();
        Intent change = started(settings);
        assertEquals(ResetPasswordActivity.class.getName(), change.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, change).setup().get();
        ((EditText) reset.findViewById(R.id.et_new_password)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass2");
        reset.findViewById(R.id.btn_reset_password).performClick();
        assertEquals("两次输入的密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(reset.isFinishing());
        assertEquals(MD5Utils.md5("123456"), server.user("13800000001").get("password").getAsString());

        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("newpass1");
        reset.findViewById(R.id.btn_reset_password).performClick();
        waitUntil(reset::isFinishing);
        assertEquals(MD5Utils.md5("newpass1"), server.user("13800000001").get("password").getAsString());
    }
}
