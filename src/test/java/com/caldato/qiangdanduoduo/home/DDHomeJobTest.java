/*
 * Robolectric tests of the DDMainActivity variant, started directly through an ActivityController
 * on a tall 360x2000 dp screen so that list rows get laid out. open() logs a user in, sets the
 * region name, grants location and sets the activity up; close() tears down the controller and
 * logs out. Tests click the bottom radio buttons through tab() and check the texts of the whole
 * window against the server's data.
 */
package com.caldato.qiangdanduoduo.home;

import android.Manifest;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.ViewPagerFragment;
import com.caldato.haoqidai.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Variant DD (qiangdanduoduo): DDMainActivity started directly, its four tabs on the stand-in's data. */
@Config(qualifiers = "w360dp-h2000dp")
public class DDHomeJobTest extends AppTest {

    /**
     * Kept so that close() can pause, stop and destroy whichever activity a test built.
     */
    private ActivityController<DDMainActivity> controller;

    private DDMainActivity open() throws Exception {
        Session.logIn(server, "13800000001");
        // The login's regions named, as codes2Names leaves them after a login: no location fix is needed.
        UserInfo.regionNames = "深圳市";
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the activity to the resumed state before settle() lets its loads finish.
        controller = Robolectric.buildActivity(DDMainActivity.class).setup();
        settle();
        return controller.get();
    }

    @After
    public void close() {
        // The controller is null if a test failed before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Session.logOut();
    }

    private static List<String> tab(DDMainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        settle();
        // The texts are read from the whole decor view, so they cover every tab on screen, not
        // just the selected one.
        return texts(main.getWindow().getDecorView());
    }

    @Test
    public void opensOnHomeWithTheManagerUnreadCountAndOrdersPerLoanType() throws Exception {
        DDMainActivity main = open();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
        List<String> home = texts(main.getWindow().getDecorView());
        assertTrue(home.toString(), home.containsAll(Arrays.asList("Customer", "Community", "Me")));
        // "2" is the manager's unread count shown next to the name.
        assertTrue(home.toString(), home.containsAll(Arrays.asList("张经理", "2", "深圳市")));
        assertTrue(home.toString(), home.containsAll(Arrays.asList("全部", "信用贷", "房产贷", "车主贷")));
        assertTrue(home.toString(), home.containsAll(Arrays.asList("王先生", "赵女士", "钱先生")));
        // The page shown first, "all", has room for its rows.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The "extra" argument picks out the page for all loan types; its own view, and not
            // just the window, must hold a row.
            if (page instanceof ViewPagerFragment && "all".equals(page.getArguments().getString("extra"))) {
                assertTrue(texts(page.getView()).toString(), texts(page.getView()).contains("王先生"));
                return;
            }
        }
        // Reached only when no ViewPagerFragment has "all" as its extra.
        fail("no page for all loan types");
    }

    @Test
    public void aManagerWithoutACityStillGetsTheLoanTypesWhenNoLocationComes() throws Exception {
        // 13800000003 has no region yet, so the home tab locates; the AMap SDK finds no position here.
        Session.logIn(server, "13800000003");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(DDMainActivity.class).setup();
        settle();
        List<String> home = texts(controller.get().getWindow().getDecorView());
        assertTrue(home.toString(), home.containsAll(Arrays.asList("全部", "信用贷", "房产贷", "车主贷")));
    }

    @Test
    public void aRecreatedCustomerTabHoldsOneCustomerListAndOneRefundList() throws Exception {
        tab(open(), R.id.rb_main_customer);
        // recreate() rebuilds the activity, so restored child fragments must not be added a second
        // time: exactly 2 remain.
        controller.recreate();
        settle();
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof DDCustomerFragment) {
                assertEquals(2, tab.getChildFragmentManager().getFragments().size());
                return;
            }
        }
        fail("no customer tab");
    }

    @Test
    public void customersRefundsCreditCircleAndMineReachTheirResults() throws Exception {
        JsonObject refund = new JsonObject();
        refund.addProperty("id", "r1");
        refund.addProperty("userId", "1");
        refund.addProperty("largeCreditDealId", "201");
        refund.addProperty("name", "吴先生");
        refund.addProperty("refundState", "退款中");
        refund.addProperty("createTime", "2024-05-12 10:00:00");
        // The refund is added before open() so the first load of the refund list sees it.
        server.table("refunds").add(refund);
        DDMainActivity main = open();

        List<String> customers = tab(main, R.id.rb_main_customer);
        assertTrue(customers.toString(), customers.contains("吴先生") && customers.contains("郑女士"));
        // The refund state stays out of the customer view until the refund list is switched to.
        assertFalse(customers.toString(), customers.contains("退款中"));
        main.findViewById(R.id.tv_chargeback).performClick();
        settle();
        List<String> refunds = texts(main.getWindow().getDecorView());
        // On the refund list the refund shows and the customer 郑女士 does not.
        assertTrue(refunds.toString(), refunds.contains("退款中") && !refunds.contains("郑女士"));

        List<String> circle = tab(main, R.id.rb_main_community);
        assertTrue(circle.toString(), circle.contains("成功放款30万") && circle.contains("个人征信报告怎么看"));

        List<String> mine = tab(main, R.id.rb_main_me);
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("张经理", "示例银行深圳分行", "200", "120", "有效期至：2099年12月31日")));
    }
}
