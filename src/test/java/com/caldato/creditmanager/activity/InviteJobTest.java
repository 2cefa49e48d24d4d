/*
 * Walks a logged-in user from the "me" tab into the invite-a-friend screen, waits for the QR code
 * that is drawn asynchronously, and checks the name, the QR payload and the page loaded in the web
 * view. It then works both share dialogs: a target whose package is absent, and a target made
 * present in Robolectric's package manager. Share results are switched with
 * UMShareAPI.setShareResult, and the @After method puts them back to failure so a success set here
 * cannot reach other tests. The second test checks that the same entry sends a logged-out user to
 * LoginActivity.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Home;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.caldato.creditmanager.Views.qrText;
import static com.caldato.creditmanager.Views.tap;
import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J20: inviting friends with the description, the invitation's QR code and the share. */
@Config(qualifiers = "w360dp-h2000dp")
public class InviteJobTest extends AppTest {

    /**
     * Runs after every test here, because the first test switches share results to success.
     */
    @After
    public void sharesFailAgain() {
        UMShareAPI.setShareResult(false);
    }

    @Test
    public void showsTheInvitationWithItsQrCodeAndSharesIt() throws Exception {
        Session.logIn(server, "13800000001");
        MainActivity main = Home.tab(R.id.rb_main_me);
        InviteFriendActivity invite = Home.open(main, R.id.rl_invite, InviteFriendActivity.class);
        // The web view loads this link as it is, while the QR code carries it with an extra
        // register=true parameter.
        String link = server.baseUrl() + "/creditUnion/niuniuh5/invite.html?inviterId=1";
        // The QR bitmap arrives later than the screen, so the name and QR text are read only once
        // the image view has a drawable.
        waitUntil(() -> ((ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals("您的好友张三", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(link + "&register=true", qrText(invite.findViewById(R.id.iv_qr_code)));
        assertEquals(link, shadowOf((WebView) invite.findViewById(R.id.webView)).getLastLoadedUrl());
        settle();

        invite.findViewById(R.id.btn_bill).performClick();
        Dialog bill = ShadowDialog.getLatestDialog();
        assertNotNull(withText(bill.getWindow().getDecorView(), "现送您邀请好友注册，双方各得10牛币红包，扫码领取"));
        assertNotNull(withText(bill.getWindow().getDecorView(), "您的好友张三"));
        // No package for this target is installed yet, so the tap must end in the not-installed
        // toast and never reach a share.
        tap(bill.getWindow().getDecorView(), "微信");
        assertEquals("您未安装微信，请安装！", ShadowToast.getTextOfLatestToast());

        // Installing this package and then setting the share result to true lets the second
        // dialog's share complete, which the test sees as the "成功了" toast once pending work has
        // settled.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        UMShareAPI.setShareResult(true);
        invite.findViewById(R.id.btn_invite).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QQ");
        settle();
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invitingNeedsALogin() throws Exception {
        // Without a session, tapping the invite row must start LoginActivity rather than the
        // invite screen.
        Session.logOut();
        MainActivity main = Home.tab(R.id.rb_main_me);
        Home.open(main, R.id.rl_invite, LoginActivity.class);
    }
}
