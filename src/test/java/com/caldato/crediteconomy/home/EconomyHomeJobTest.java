package com.caldato.crediteconomy.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.activity.OrderDetailSpecialActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.haoqidai.R;
import com.caldato.qiangdanduoduo2.home.DD2CustomerActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Variant C (crediteconomy): MainEconomyActivity started directly, its three tabs and the customer screen. */
@Config(qualifiers = "w360dp-h2000dp")
public class EconomyHomeJobTest extends AppTest {

    /**
     * Holds every screen a test opened, so close can pause, stop and destroy each one in order,
     * the customer screen included.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Records the controller before settle, so the screen is torn down even when settling or a
     * later assertion fails.
     */
    private MainEconomyActivity open(String phone) throws Exception {
        ActivityController<MainEconomyActivity> controller = start(phone);
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** Logs in and starts the screen; what it asks the stand-in for is still on its way. */
    private static ActivityController<MainEconomyActivity> start(String phone) throws Exception {
        // The login and the region names come before setup, because setup runs the activity
        // through create, start and resume, which read them.
        Session.logIn(server, phone);
        // The login's regions named, as codes2Names leaves them after a login: no location fix is needed.
        UserInfo.regionNames = "深圳市";
        // Grants storage and location up front, so the screen finds these permissions already held
        // when it is created.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(MainEconomyActivity.class).setup();
    }

    @After
    public void close() {
        // Screens are destroyed before the logout, so none of them is still running when the
        // session ends.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        Session.logOut();
    }

    /**
     * Taps the tab, lets queued replies arrive, then collects the texts of the whole window, so
     * the bottom bar labels are in the list too.
     */
    private static List<String> tab(MainEconomyActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        settle();
        return texts(main.getWindow().getDecorView());
    }

    @Test
    public void opensOnHomeWithFunctionGridPostersAndGoodNews() throws Exception {
        MainEconomyActivity main = open("13800000001");
        assertTrue(((RadioButton) main.findViewById(R.id.rb_cc_home)).isChecked());
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Home", "Order", "Mine")));
        // The grid is checked against every row of the headBoxes table, not a fixed list, so
        // adding a box to the data needs no test change.
        for (JsonElement box : server.table("headBoxes")) {
            assertTrue(shown.toString(), shown.contains(box.getAsJsonObject().get("name").getAsString()));
        }
        assertTrue(shown.toString(), shown.contains("信用贷海报") && shown.contains("房贷海报"));
        assertTrue(shown.toString(), shown.contains("成功放款30万"));
    }

    @Test
    public void orderTabListsOrdersPerLoanTypeOpensCustomersAndMineShowsTheAccount() throws Exception {
        MainEconomyActivity main = open("13800000001");
        List<String> orders = tab(main, R.id.rb_cc_order);
        // The city must match the UserInfo.regionNames value that start sets.
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("全部", "信用贷", "房产贷", "车主贷", "深圳市")));
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("王先生", "赵女士", "钱先生")));

        // Robolectric records started activities without launching them, so the test builds
        // DD2CustomerActivity from the captured intent and adds it to opened.
        main.findViewById(R.id.tv_customer).performClick();
        Intent customers = started(main);
        assertEquals(DD2CustomerActivity.class.getName(), customers.getComponent().getClassName());
        ActivityController<DD2CustomerActivity> screen = Robolectric.buildActivity(DD2CustomerActivity.class, customers).setup();
        opened.add(screen);
        settle();
        List<String> clients = texts(screen.get().getWindow().getDecorView());
        assertTrue(clients.toString(), clients.contains("吴先生") && clients.contains("郑女士"));

        // The main screen is still alive after the customer screen, so its Mine tab can still be
        // opened.
        List<String> mine = tab(main, R.id.rb_cc_mine);
        assertTrue(mine.toString(), mine.containsAll(Arrays.asList("张经理", "示例银行深圳分行", "200", "已认证")));
    }

    @Test
    public void unverifiedManagerGetsNoOrdersButAPromptThatOpensVerification() throws Exception {
        server.user("13800000003").addProperty("regionCodes", "440300");
        MainEconomyActivity main = open("13800000003");
        List<String> orders = tab(main, R.id.rb_cc_order);
        assertTrue(orders.toString(), orders.contains("全部"));
        assertFalse(orders.toString(), orders.contains("王先生"));
        // The click goes to the prompt's parent view, so the test relies on the listener being on
        // that container.
        View prompt = withText(main.getWindow().getDecorView(), "Finish identity verification to see orders");
        ((View) prompt.getParent()).performClick();
        assertEquals(OrderDetailSpecialActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * Has no assertion: it passes when settle throws nothing after the screen was destroyed with
     * the loan-type requests still pending. Its controller stays out of opened because it is
     * already destroyed here.
     */
    @Test
    public void ordersTabClosedBeforeItsLoanTypesComeLetsTheRepliesGo() throws Exception {
        ActivityController<MainEconomyActivity> controller = start("13800000001");
        controller.get().findViewById(R.id.rb_cc_order).performClick();
        controller.pause().stop().destroy();
        settle();
    }

    /** The first shown view whose text is exactly text, or null. */
    private static View withText(View root, String text) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from the
        // search.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first in child order; for example, a match in the first child is returned before a
        // match in a later sibling.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
