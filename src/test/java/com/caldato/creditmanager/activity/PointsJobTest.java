package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.caldato.creditmanager.Views.row;
import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: points, tasks and the daily sign-in; exchanging points for a red packet and the log; the rules. */
@Config(qualifiers = "w360dp-h2000dp")
public class PointsJobTest extends AppTest {

    /**
     * The test user, who starts each test with 120 points.
     */
    private static final String PHONE = "13800000001";

    /**
     * Waits until both the task list and the 120-point balance have arrived, since they come in
     * separate replies.
     */
    private static MyPointActivity points() throws Exception {
        MyPointActivity screen = Robolectric.buildActivity(MyPointActivity.class).setup().get();
        waitUntil(() -> withText(screen.getWindow().getDecorView(), "充值") != null
                && "120".equals(((TextView) screen.findViewById(R.id.tv_coins_count)).getText().toString()));
        return screen;
    }

    private static String points(String phone) {
        return server.user(phone).get("points").getAsString();
    }

    @Test
    public void signsInOnceADayForPointsAndReadsTheRules() throws Exception {
        Session.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_main_me).performClick();
        settle();
        main.findViewById(R.id.ll_point).performClick();
        Intent next;
        // The main screen may start other screens on its own, so started intents are skipped until
        // the points screen's one, or until none are left.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !MyPointActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        MyPointActivity screen = Robolectric.buildActivity(MyPointActivity.class, next).setup().get();
        View page = screen.getWindow().getDecorView();
        waitUntil(() -> withText(page, "充值") != null && "120".equals(((TextView) screen.findViewById(R.id.tv_coins_count)).getText().toString()));
        for (String task : new String[]{"每日签到", "每日分享", "邀请好友"}) {
            assertNotNull(task, withText(page, task));
        }

        row(page, "每日签到").findViewById(R.id.tv_coin_action).performClick();
        // Signing in adds 5 points, 120 to 125, and the button text becomes "已签到".
        waitUntil(() -> "125".equals(((TextView) screen.findViewById(R.id.tv_coins_count)).getText().toString())
                && "已签到".equals(((TextView) row(page, "每日签到").findViewById(R.id.tv_coin_action)).getText().toString()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("125", points(PHONE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), server.user(PHONE).get("signInDay").getAsString());
        // After signing in, the button loses its click listener as well as changing its text.
        assertTrue(!row(page, "每日签到").findViewById(R.id.tv_coin_action).hasOnClickListeners());

        screen.findViewById(R.id.tv_coins_detail).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        MyPointRulerActivity rules = Robolectric.buildActivity(MyPointRulerActivity.class, next).setup().get();
        waitUntil(() -> withText(rules.getWindow().getDecorView(), "每日签到得5积分；分享得3积分；积分可兑换红包。") != null);
    }

    @Test
    public void secondSignInTheSameDayIsRefusedAndShown() throws Exception {
        Session.logIn(server, PHONE);
        MyPointActivity screen = points();
        View signIn = row(screen.getWindow().getDecorView(), "每日签到").findViewById(R.id.tv_coin_action);
        assertEquals("签到", ((TextView) signIn).getText().toString());
        // meanwhile the same user signed in for today on another device
        synchronized (server) {
            server.user(PHONE).addProperty("signInDay", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        // Counted before the tap, so the test can check that the refused sign-in adds no log
        // entry.
        int logs = server.table("pointLogs").size();

        signIn.performClick();
        waitUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("120", points(PHONE));
        assertEquals(logs, server.table("pointLogs").size());
        assertEquals("120", ((TextView) screen.findViewById(R.id.tv_coins_count)).getText().toString());
    }

    @Test
    public void exchangesPointsForARedPacketAndListsTheLog() throws Exception {
        Session.logIn(server, PHONE);
        MyPointActivity screen = points();
        screen.findViewById(R.id.view_click).performClick();
        MyPointDetailActivity detail = Robolectric.buildActivity(MyPointDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        View page = detail.getWindow().getDecorView();
        // The exchange list, the log and the point count come in three replies, in any order.
        waitUntil(() -> withText(page, "180积分") != null && withText(page, "+ 5") != null
                && ((TextView) detail.findViewById(R.id.tv_point_count)).getText().length() > 0);
        assertEquals("120", ((TextView) detail.findViewById(R.id.tv_point_count)).getText().toString());
        int packets = server.table("redPackets").size();

        // Exchanging the 100-point packet leaves 120 - 100 = 20 and adds a "- 100" log row, and
        // the success dialog appears once the reply is handled.
        row(page, "100积分").findViewById(R.id.tv_exchange).performClick();
        waitUntil(() -> withText(page, "- 100") != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("免费红包", ((TextView) done.findViewById(R.id.tv_exchange_detail)).getText().toString());
        assertEquals("20", ((TextView) detail.findViewById(R.id.tv_point_count)).getText().toString());
        assertNotNull(withText(page, "兑换5牛币红包"));
        assertEquals("20", points(PHONE));
        // One new packet row, of 5, for user 1, read from row 0 of the table.
        assertEquals(packets + 1, server.table("redPackets").size());
        JsonObject packet = server.table("redPackets").get(0).getAsJsonObject();
        assertEquals("1", packet.get("userId").getAsString());
        assertEquals("5", packet.get("money").getAsString());
    }

    @Test
    public void exchangeBeyondTheBalanceIsRefusedOnTheSpot() throws Exception {
        Session.logIn(server, PHONE);
        // Started with no intent, straight on the detail screen.
        MyPointDetailActivity detail = Robolectric.buildActivity(MyPointDetailActivity.class).setup().get();
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> withText(page, "180积分") != null
                && "120".equals(((TextView) detail.findViewById(R.id.tv_point_count)).getText().toString()));
        int logs = server.table("pointLogs").size();

        row(page, "180积分").findViewById(R.id.tv_exchange).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused.findViewById(R.id.view_close_bottom));
        settle();
        assertEquals("120", points(PHONE));
        assertEquals(logs, server.table("pointLogs").size());
        refused.findViewById(R.id.view_close_bottom).performClick();
        // Closing the refusal dialog finishes the detail screen, and no "- 180" row was ever
        // added.
        assertTrue(detail.isFinishing());
        assertNull(withText(page, "- 180"));
    }
}
