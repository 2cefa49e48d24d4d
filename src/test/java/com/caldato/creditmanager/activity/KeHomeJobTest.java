package com.caldato.creditmanager.activity;

import android.Manifest;
import android.os.Looper;
import android.widget.RadioButton;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.KeExpandBusinessFragment;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.caldato.creditmanager.Screens.fragmentView;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Variant K (xindaike): MainKeActivity started directly, its four tabs on the stand-in's data. */
@Config(qualifiers = "w360dp-h2000dp")
public class KeHomeJobTest extends AppTest {

    /**
     * Null until open runs, so close skips the teardown for a test that failed before starting the
     * screen.
     */
    private ActivityController<MainKeActivity> controller;

    private MainKeActivity open() throws Exception {
        Session.logIn(server, "13800000001");
        // The login's regions named, as codes2Names leaves them after a login: no location fix is needed.
        UserInfo.regionNames = "深圳市";
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Login, region names and permissions all come before setup, because setup runs the
        // activity through resume.
        controller = Robolectric.buildActivity(MainKeActivity.class).setup();
        settle();
        return controller.get();
    }

    @After
    public void close() {
        // The logout still runs when no screen was started, so the next test starts logged out.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Session.logOut();
    }

    private static List<String> tab(MainKeActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        settle();
        return texts(main.getWindow().getDecorView());
    }

    @Test
    public void opensOnTheExpandTabWithPostersHotNewsAndGoodNews() throws Exception {
        MainKeActivity main = open();
        // The screen opens on the expand tab, and home is a separate tab that a later test clicks.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_post_order)).isChecked());
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Home", "Customer", "Me")));
        assertTrue(shown.toString(), shown.contains("信用贷海报") && shown.contains("房贷海报"));
        assertTrue(shown.toString(), shown.contains("征信知识 | 个人征信报告怎么看"));
        assertTrue(shown.toString(), shown.contains("成功放款30万"));
    }

    @Test
    public void pullToRefreshEndsWhenTheLabelsFailToLoad() throws Exception {
        SmartRefreshLayout refresh = fragmentView(open(), KeExpandBusinessFragment.class).findViewById(R.id.refreshLayout);
        // The stand-in answers nothing while the test holds it, so the cancelled requests fail.
        synchronized (server) {
            // Holding the server lock keeps the new requests waiting, and cancelAll then makes
            // every queued OkGo call fail.
            assertTrue(refresh.autoRefresh());
            OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        }
        settle();
        // Gives the layout a second of main-looper time to run its finish-refresh steps after the
        // failures.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // SmartRefreshLayout's autoRefresh only returns true when it can start a new refresh, so
        // this proves the failed refresh ended.
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void homeListsOrdersPerLoanTypeCustomersListsOwnClientsMeShowsTheAccount() throws Exception {
        MainKeActivity main = open();
        List<String> home = tab(main, R.id.rb_main_home);
        assertTrue(home.toString(), home.containsAll(Arrays.asList("全部", "信用贷", "房产贷", "车主贷", "深圳市")));
        assertTrue(home.toString(), home.containsAll(Arrays.asList("王先生", "赵女士", "钱先生")));

        List<String> customers = tab(main, R.id.rb_main_customer);
        assertTrue(customers.toString(), customers.contains("吴先生") && customers.contains("郑女士"));
        // The customer tab lists only the manager's own clients, not the order names shown on
        // home.
        assertFalse(customers.toString(), customers.contains("王先生"));

        List<String> me = tab(main, R.id.rb_main_me);
        assertTrue(me.toString(), me.containsAll(Arrays.asList("张经理", "示例银行深圳分行", "200", "120")));
    }
}
