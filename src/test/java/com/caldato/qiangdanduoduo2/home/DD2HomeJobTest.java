package com.caldato.qiangdanduoduo2.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.haoqidai.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Variant DD2 (qiangdanduoduo2): DD2MainActivity started directly, its home and the customer screen it opens. */
@Config(qualifiers = "w360dp-h2000dp")
public class DD2HomeJobTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        Session.logOut();
    }

    @Test
    public void homeShowsTheNextOrderHotNewsAndVipAndOpensCustomers() throws Exception {
        Session.logIn(server, "13800000001");
        DD2MainActivity main = open(DD2MainActivity.class);
        List<String> home = texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("王先生"));
        // Only the next order shows on this home, not the other two.
        assertFalse(home.toString(), home.contains("赵女士") || home.contains("钱先生"));
        assertTrue(home.toString(), home.contains("征信知识 | 个人征信报告怎么看"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_vip).getVisibility());

        main.findViewById(R.id.rb_main_customer).performClick();
        Intent customers = started(main);
        assertEquals(DD2CustomerActivity.class.getName(), customers.getComponent().getClassName());
        // The customer button starts a separate screen, so the home button stays checked.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    @Test
    public void tipBarWithNoHotNewsOpensNothing() throws Exception {
        JsonArray news = server.table("news");
        // The news table is emptied in place, before login and opening.
        while (news.size() > 0) {
            news.remove(0);
        }
        Session.logIn(server, "13800000001");
        DD2MainActivity main = open(DD2MainActivity.class);
        main.findViewById(R.id.ll_tip).performClick();
        // With no hot news, tapping the tip bar starts nothing.
        assertNull(started(main));
    }

    @Test
    public void countdownRunsToTheNextOrderWindowAt915() throws Exception {
        Session.logIn(server, "13800000001");
        DD2MainActivity main = open(DD2MainActivity.class);
        Calendar now = Calendar.getInstance();
        String left = ((TextView) main.findViewById(R.id.tv_time)).getText().toString();
        // Minutes since midnight. The test runs on the wall clock, so either branch may run.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if ("活动中".equals(left)) {
            // From 9:15 to 10:15, both ends included, the window shows as running.
            assertTrue(left, minutes >= 9 * 60 + 15 && minutes <= 10 * 60 + 15);
            assertEquals(View.GONE, main.findViewById(R.id.tv_time_label).getVisibility());
        } else {
            assertTrue(left, left.matches("\\d\\d:\\d\\d"));
            // For example, at 22:00 the screen shows "11:15": 1320 + 675 = 1995, and 1995 mod 1440
            // = 555, which is 9:15.
            int end = minutes + Integer.parseInt(left.substring(0, 2)) * 60 + Integer.parseInt(left.substring(3));
            // The shown hours:minutes, added to now, land on 9:15 (or a minute before: seconds are cut off).
            assertTrue(left, end % (24 * 60) == 9 * 60 + 15 || end % (24 * 60) == 9 * 60 + 14);
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_time_label).getVisibility());
        }
    }

    @Test
    public void customerScreenListsDeletesAndSwitchesToRefunds() throws Exception {
        JsonObject refund = new JsonObject();
        refund.addProperty("id", "r1");
        refund.addProperty("userId", "1");
        refund.addProperty("largeCreditDealId", "201");
        refund.addProperty("name", "吴先生");
        refund.addProperty("refundState", "退款中");
        refund.addProperty("createTime", "2024-05-12 10:00:00");
        server.table("refunds").add(refund);
        Session.logIn(server, "13800000001");
        DD2CustomerActivity screen = open(DD2CustomerActivity.class);
        List<String> clients = texts(screen.getWindow().getDecorView());
        assertTrue(clients.toString(), clients.contains("吴先生") && clients.contains("郑女士"));
        assertFalse(clients.toString(), clients.contains("退款中"));

        RecyclerView list = screen.findViewById(R.id.recycler);
        // Only laid-out rows are children. The tall screen from @Config keeps both rows laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("郑女士")) {
                list.getChildAt(i).findViewById(R.id.btnDelete).performClick();
            }
        }
        // The delete's result arrives after the click, so settle() runs before the toast is read.
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list).contains("郑女士"));
        assertTrue(texts(list).contains("吴先生"));
        // The whole clients table is searched as text, so no row anywhere may still hold the name.
        assertFalse(server.table("clients").toString().contains("郑女士"));

        screen.findViewById(R.id.tv_chargeback).performClick();
        settle();
        // The add button hides while the refund list shows.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_add).getVisibility());
        assertTrue(texts(screen.findViewById(R.id.fl_main)).contains("退款中"));
    }

    @Test
    public void guestCustomerScreenAsksForLoginAndUnverifiedHomeForVerification() throws Exception {
        // Logged out first, so the customer screen opens as a guest.
        Session.logOut();
        DD2CustomerActivity screen = open(DD2CustomerActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_un_login).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler).getVisibility());
        screen.findViewById(R.id.tv_un_login).performClick();
        // The login screen is whichever ParseActivity picks for this screen.
        assertEquals(ParseActivity.getLoginClass(screen).getName(), started(screen).getComponent().getClassName());

        // 13800000003 is the login without identity verification, so no orders show.
        Session.logIn(server, "13800000003");
        DD2MainActivity main = open(DD2MainActivity.class);
        List<String> home = texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.contains("Finish identity verification to see orders"));
        assertFalse(home.toString(), home.contains("王先生"));
    }
}
