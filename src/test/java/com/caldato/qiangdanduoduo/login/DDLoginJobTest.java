package com.caldato.qiangdanduoduo.login;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.activity.PasswordJobTest;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.haoqidai.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1 on the qiangdanduoduo flavor's DDLoginActivity: SMS code login (its default, doubling as sign-up) and password login. */
public class DDLoginJobTest extends AppTest {

    @Before
    public void loggedOut() {
        Session.logOut();
        // The JPush alias is cleared too, so the alias check below reflects this login alone.
        JPushInterface.deleteAlias(null, 0);
    }

    @Test
    public void smsCodeLoginCountsDownSignsUpANewPhoneAndCloses() throws Exception {
        DDLoginActivity login = Robolectric.buildActivity(DDLoginActivity.class).setup().get();
        // The agreement is ticked before the code is asked for.
        PasswordJobTest.tickAgreement(login);
        ((EditText) login.findViewById(R.id.ev_phone)).setText("13911112222");
        login.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> server.smsCode("13911112222") != null);
        // The countdown starts at 60 seconds once the code is sent.
        assertEquals("60秒后重发", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());

        ((EditText) login.findViewById(R.id.ev_code)).setText(server.smsCode("13911112222"));
        login.findViewById(R.id.tv_login_btn).performClick();
        waitUntil(login::isFinishing);
        // A new phone gets its id from the server on this first login.
        String id = server.user("13911112222").get("id").getAsString();
        assertEquals(id, UserInfo.userId);
        assertEquals(id, JPushInterface.getAlias());
    }

    @Test
    public void passwordLoginRefusesAnUntickedAgreementAndShowsAWrongPassword() throws Exception {
        DDLoginActivity login = Robolectric.buildActivity(DDLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_pwd).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        ((EditText) login.findViewById(R.id.ev_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.ev_password)).setText("000000");
        login.findViewById(R.id.tv_login_btn).performClick();
        // The unticked agreement is refused at once, with no wait.
        assertEquals("请先勾选同意用户协议", ShadowToast.getTextOfLatestToast());

        PasswordJobTest.tickAgreement(login);
        // Idled again: ButterKnife takes one click per frame.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_login_btn).performClick();
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the login screen open.
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.ev_password)).setText("123456");
        login.findViewById(R.id.tv_login_btn).performClick();
        waitUntil(login::isFinishing);
        assertEquals("2", UserInfo.userId);
        assertTrue(UserInfo.token.length() > 0);
    }
}
