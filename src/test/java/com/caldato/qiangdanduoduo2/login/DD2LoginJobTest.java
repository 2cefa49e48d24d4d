package com.caldato.qiangdanduoduo2.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.utils.MD5Utils;
import com.caldato.haoqidai.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J1 and J3 on the qiangdanduoduo2 flavor: SMS code login on DD2LoginActivity, and a forgotten password set
 * again on DD2ForgetPwdActivity, opened from the login screen's password mode.
 */
public class DD2LoginJobTest extends AppTest {

    /**
     * Every test starts logged out, so the UserInfo values checked at the end can only come from
     * the login under test.
     */
    @Before
    public void loggedOut() {
        Session.logOut();
    }

    /**
     * Types the phone and asks for a code, then waits until the test server has issued a code for
     * that number before typing it. The screen must have ev_phone, tv_get_code and ev_code.
     */
    private static void enterCode(Activity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.ev_phone)).setText(phone);
        screen.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.ev_code)).setText(server.smsCode(phone));
    }

    @Test
    public void smsCodeLoginNeedsTheAgreementThenSignsUpAndCloses() throws Exception {
        DD2LoginActivity login = Robolectric.buildActivity(DD2LoginActivity.class).setup().get();
        enterCode(login, "13911113333");
        login.findViewById(R.id.tv_login_btn).performClick();
        // Without the agreement ticked, the login is refused with this toast, and the screen stays
        // open even after pending work has run.
        assertEquals("请先勾选同意用户协议", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(login.isFinishing());

        login.findViewById(R.id.tv_agree).performClick();
        login.findViewById(R.id.tv_login_btn).performClick();
        waitUntil(login::isFinishing);
        assertEquals(server.user("13911113333").get("id").getAsString(), UserInfo.userId);
    }

    @Test
    public void forgottenPasswordIsSetAgainAndLogsIn() throws Exception {
        DD2LoginActivity login = Robolectric.buildActivity(DD2LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_change_login_type).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The forgotten-password screen is started for a result, so its intent is taken from that
        // queue and the screen is built by hand from it.
        Intent forget = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(DD2ForgetPwdActivity.class.getName(), forget.getComponent().getClassName());

        DD2ForgetPwdActivity reset = Robolectric.buildActivity(DD2ForgetPwdActivity.class, forget).setup().get();
        enterCode(reset, "13800000003");
        ((EditText) reset.findViewById(R.id.ev_password)).setText("777777");
        reset.findViewById(R.id.tv_agree).performClick();
        reset.findViewById(R.id.tv_login_btn).performClick();
        waitUntil(reset::isFinishing);
        // The server holds the new password as MD5Utils.md5 of it, not as plain text.
        assertEquals(MD5Utils.md5("777777"), server.user("13800000003").get("password").getAsString());
        assertEquals("13800000003", UserInfo.phone);
    }
}
