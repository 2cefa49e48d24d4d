/*
 * Checks that server-supplied jump instructions (marketing head boxes, banners and a reply's
 * message) start the expected screens, using the login and verification state that `Session` and
 * the static `UserInfo` fields hold when each jump runs. Every jump is asserted by taking the next
 * started intent from the host's Robolectric shadow. Taking that intent removes it from the queue,
 * so each assertion sees only what the call just before it started. `UserInfo` fields set inside a
 * test carry over to that test's later jumps, so the order of steps in each test matters.
 */
package com.caldato.creditmanager.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Home;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.activity.CreditInfoActivity;
import com.caldato.creditmanager.activity.IdentifyManagerOverActivity;
import com.caldato.creditmanager.activity.IdentifyManagerTwoActivity;
import com.caldato.creditmanager.activity.InviteFriendActivity;
import com.caldato.creditmanager.activity.LoginActivity;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.activity.MyPointActivity;
import com.caldato.creditmanager.activity.MyPointRulerActivity;
import com.caldato.creditmanager.activity.NoteDetailsActivity;
import com.caldato.creditmanager.activity.RechargeActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.activity.WebActivity;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.fragment.ExpandBusinessFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.caldato.creditmanager.Views.tap;
import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: server-driven jumps (head boxes, banners, a reply's message) open what their pattern and type name. */
@Config(qualifiers = "w360dp-h2000dp")
public class ServerJumpJobTest extends AppTest {

    /**
     * Takes the next started intent off the shadow's queue and returns its component class name.
     * It returns null when nothing was started, and also for an implicit intent with no component,
     * such as a browser `ACTION_VIEW`.
     */
    private static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Finds the view of the `ExpandBusinessFragment` among the main activity's fragments; if more
     * than one is attached, the last one wins. Waiting for the info box's label shows that the
     * server data behind the boxes has been bound.
     */
    private static View marketing(MainActivity main) throws Exception {
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpandBusinessFragment) {
                tab = f.getView();
            }
        }
        // Copied into a local that is never reassigned, because the lambda below cannot capture
        // `tab`, which the loop may assign more than once.
        View shown = tab;
        waitUntil(() -> withText(shown, "资讯") != null);
        // Drains every intent queued so far, so the first `opened()` after a tap returns only what
        // that tap started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen started on its own (a permission request) is not the user's doing
        }
        return shown;
    }

    /**
     * Builds a plain activity for the static `ParseActivity` methods to start screens from.
     * `settle()` runs its pending start-up work before any jump is made.
     */
    private static Activity host() throws Exception {
        Activity host = Robolectric.buildActivity(MyPointRulerActivity.class).setup().get();
        settle();
        return host;
    }

    @Test
    public void headBoxesOpenTheScreenTheirTypeNamesBehindTheLoginGate() throws Exception {
        // While logged out, the invite box is held at the login gate but the info box opens
        // directly, so the gate depends on the box's type.
        Session.logOut();
        MainActivity main = Home.tab(R.id.rb_main_post_order);
        View tab = marketing(main);
        tap(tab, "邀请好友");
        assertEquals(LoginActivity.class.getName(), opened(main));
        tap(tab, "资讯");
        assertEquals(CreditInfoActivity.class.getName(), opened(main));
        // The logged-out screen is finished before logging in, and the next `Home.tab` builds a
        // new screen under the logged-in session.
        main.finish();

        Session.logIn(server, "13800000001");
        main = Home.tab(R.id.rb_main_post_order);
        tab = marketing(main);
        tap(tab, "邀请好友");
        assertEquals(InviteFriendActivity.class.getName(), opened(main));
        tap(tab, "充值");
        assertEquals(RechargeActivity.class.getName(), opened(main));
    }

    @Test
    public void pointsBannerOpensTheNativeScreenItsUrlNames() throws Exception {
        Session.logIn(server, "13800000001");
        MyPointActivity points = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        View banner = points.findViewById(R.id.bga_banner);
        // The banner counts as ready once some view inside it has a click listener, which means
        // its items have been bound from the server's response.
        waitUntil(() -> clickable(banner) != null);
        clickable(banner).performClick();
        // The banner's URL names a native screen, so the invite activity opens rather than a web
        // page.
        assertEquals(InviteFriendActivity.class.getName(), opened(points));
    }

    /**
     * Searches depth-first and returns the first view with a click listener, checking a view
     * before its children. It returns null if there is none. For example, an empty banner returns
     * null, and the wait above keeps polling.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nativeTypesThatNeedVerificationFollowTheVerificationState() throws Exception {
        Session.logIn(server, "13800000001");
        Activity host = host();
        // Native pattern with the discount type. The first call runs under the verification state
        // that `logIn` left, which lets the sale screen open.
        String discount = "xindainiuniu://box?pattern=native&type=discount";

        ParseActivity.functionJump(host, discount);
        assertEquals(SaleMarketActivity.class.getName(), opened(host));

        // State "0" blocks the jump with a toast, and nothing is started.
        UserInfo.userInformationStateId = "0";
        ParseActivity.functionJump(host, discount);
        assertNull(opened(host));
        assertEquals("您的信贷经理认证正在审核中，请稍后再试", ShadowToast.getTextOfLatestToast());

        // State "-1" shows a dialog whose OK button leads to the second verification step.
        UserInfo.userInformationStateId = "-1";
        ParseActivity.functionJump(host, "xindainiuniu://box?pattern=native&type=SecKill");
        Dialog identify = ShadowDialog.getLatestDialog();
        assertEquals("您的认证资料还未完善 \n 请前往完善", ((TextView) identify.findViewById(R.id.tv_content)).getText().toString());
        identify.findViewById(R.id.tv_ok).performClick();
        assertEquals(IdentifyManagerTwoActivity.class.getName(), opened(host));

        // A null state shows a different dialog, whose OK leads to `IdentifyManagerOverActivity`.
        UserInfo.userInformationStateId = null;
        ParseActivity.functionJump(host, "xindainiuniu://box?pattern=native&type=transfernow");
        identify = ShadowDialog.getLatestDialog();
        assertEquals("您还未认证成为信贷经理 \n 请前往认证", ((TextView) identify.findViewById(R.id.tv_content)).getText().toString());
        identify.findViewById(R.id.tv_ok).performClick();
        assertEquals(IdentifyManagerOverActivity.class.getName(), opened(host));

        // State "2" shows a third dialog. Its button is not pressed, so nothing is queued for the
        // next assertion.
        UserInfo.userInformationStateId = "2";
        ParseActivity.functionJump(host, "xindainiuniu://box?pattern=native&type=largecredittransfer");
        identify = ShadowDialog.getLatestDialog();
        assertEquals("您的认证审核未通过 \n 请重新提交认证", ((TextView) identify.findViewById(R.id.tv_content)).getText().toString());

        // The token is cleared while the state is still "2". The login screen opens instead of a
        // dialog, so the login check comes before the verification check.
        UserInfo.token = null;
        ParseActivity.functionJump(host, "xindainiuniu://box?pattern=native&type=autoBuy");
        assertEquals(LoginActivity.class.getName(), opened(host));
    }

    @Test
    public void h5AndBrowserPatternsOpenTheLink() throws Exception {
        Session.logIn(server, "13800000001");
        Activity host = host();
        // With the h5 pattern and card type, the URL goes unchanged into the `applyUrl` extra of
        // `WebActivity`.
        String page = server.baseUrl() + "/creditUnion/creditCard.html?pattern=h5&type=card";
        ParseActivity.functionJump(host, page);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("applyUrl"));

        String product = server.baseUrl() + "/creditUnion/creditCard.html?pattern=h5&type=creditproduct";
        ParseActivity.functionJump(host, product);
        // For the creditproduct type, the logged-in phone is appended. The URL already has a
        // query, so it is joined with `&`, giving `...type=creditproduct&phone=13800000001`.
        assertEquals(product + "&phone=13800000001", shadowOf(host).getNextStartedActivity().getStringExtra("applyUrl"));
        // With the toggle set to "open", the creditproduct jump is refused with a toast and starts
        // nothing.
        UserInfo.toggle = "open";
        ParseActivity.functionJump(host, product);
        assertNull(opened(host));
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());

        String outside = server.baseUrl() + "/creditUnion/creditCard.html?pattern=browser&type=card";
        ParseActivity.functionJump(host, outside);
        // The browser pattern produces an implicit `ACTION_VIEW` intent carrying the URL as data.
        // It has no component, so it is read directly rather than through `opened()`.
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
    }

    @Test
    public void homeBannersJumpByTypeBehindTheLoginGate() throws Exception {
        Gson gson = new Gson();
        // The beans are built from the server's own banner rows with ids 1201 and 1202, using Gson
        // and the same bean class the app parses into. If a row is missing, its bean stays null.
        BannerDataBean.DataBean.BannerListBean secKill = null;
        BannerDataBean.DataBean.BannerListBean vip = null;
        for (JsonElement b : server.table("banners")) {
            JsonObject banner = b.getAsJsonObject();
            if ("1201".equals(banner.get("id").getAsString())) {
                secKill = gson.fromJson(banner, BannerDataBean.DataBean.BannerListBean.class);
            } else if ("1202".equals(banner.get("id").getAsString())) {
                vip = gson.fromJson(banner, BannerDataBean.DataBean.BannerListBean.class);
            }
        }
        Session.logOut();
        Activity host = host();
        // While logged out, the vip banner is sent to login but the seckill banner opens without
        // login.
        ParseActivity.homeBannerJump(host, vip);
        assertEquals(LoginActivity.class.getName(), opened(host));
        ParseActivity.homeBannerJump(host, secKill);
        assertEquals(SecondKillActivity.class.getName(), opened(host));

        Session.logIn(server, "13800000001");
        // After login, the same vip banner opens its page in `WebActivity`.
        ParseActivity.homeBannerJump(host, vip);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/creditUnion/niuniuh5/vip.html", web.getStringExtra("applyUrl"));
    }

    @Test
    public void aReplysMessageShowsAsToastOrAsDialogThatJumps() throws Exception {
        Session.logIn(server, "13800000001");
        // The user record is changed while holding the server's monitor, so the change cannot
        // interleave with other code that synchronizes on the same object.
        synchronized (server) {
            server.user("13800000001").addProperty("speakDisabled", true);
        }
        // Sending a comment while speaking is disabled makes the reply's message appear as a
        // toast.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoteDetailsActivity.class).putExtra("noteId", "801");
        NoteDetailsActivity details = Robolectric.buildActivity(NoteDetailsActivity.class, open).setup().get();
        settle();
        ((TextView) details.findViewById(R.id.et_send_content)).setText("求合作");
        details.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> "您已被禁言".equals(ShadowToast.getTextOfLatestToast()));

        Activity host = host();
        // A successful reply with `msgShowTime` 0 must show no toast, so the toast count is taken
        // before the call and compared after it.
        int toasts = ShadowToast.shownToastCount();
        ParseActivity.handleInterfaceMessage(host, "{\"success\":true,\"msg\":\"已保存\",\"msgShowTime\":0}");
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A failed reply with `showOkButton` shows an `AlertDialog` whose positive button uses
        // `buttonText`. Its `jumpAfterOk` keyword "invite" opens the invite screen.
        ParseActivity.handleInterfaceMessage(host, "{\"success\":false,\"msg\":\"邀请好友可得红包\",\"showOkButton\":true,"
                + "\"buttonText\":\"去邀请\",\"jumpAfterOk\":\"invite\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("去邀请", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The jump after the click is only read after `settle()` has run any queued work.
        settle();
        assertEquals(InviteFriendActivity.class.getName(), opened(host));

        // Without `buttonText`, the positive button falls back to a default label. A `jumpAfterOk`
        // that is a URL opens `WebActivity`.
        ParseActivity.handleInterfaceMessage(host, "{\"success\":false,\"msg\":\"请先开通会员\",\"showOkButton\":true,"
                + "\"jumpAfterOk\":\"" + server.baseUrl() + "/creditUnion/niuniuh5/vip.html\"}");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(WebActivity.class.getName(), opened(host));
    }
}
