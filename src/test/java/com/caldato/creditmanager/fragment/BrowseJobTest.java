/*
 * Robolectric tests that drive the home tab of MainActivity and the screens it opens against the
 * server's data: the loan-type pages, paging by pull gestures, the verification row, the filter,
 * the city picker and the discount market. Each test logs a user in, opens an activity, acts on
 * its views and then checks the rows, the started intent, or the server and UserInfo state. The
 * private helpers reach into MainActivity's ViewPager for a page, lay its RecyclerView out tall
 * enough to hold every row, and read names or texts from it. Tests that change server tables or
 * settings do so before logging in and opening the activity, so the first load already sees the
 * change.
 */
package com.caldato.creditmanager.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldato.common.filter.FilterActivity;
import com.caldato.creditmanager.OrderJobTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CityPickerActivity;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.activity.OrderDetailSpecialActivity;
import com.caldato.creditmanager.activity.OrderDetailsActivity;
import com.caldato.creditmanager.activity.OrderDetailsCzdActivity;
import com.caldato.creditmanager.activity.SaleMarketActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.google.gson.JsonObject;
import com.lorritor.util.ToastUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: the home tab's order lists by loan type, paging, the verification gate, filter, city picker, discount market. */
public class BrowseJobTest extends OrderJobTest {

    @Test
    public void verifiedUserBrowsesOrdersByTypeWithBannersAndSeckillStrip() throws Exception {
        // The flash-sale window has to be set before the activity opens, because the strip and the
        // banner are checked on the first load.
        secKillWindowAroundNow();
        logIn("13800000001");
        MainActivity main = open(MainActivity.class, null);

        // The four tab titles come from the pager adapter's page titles, in pager order.
        eventually(() -> assertEquals(Arrays.asList("全部", "信用贷", "房产贷", "车主贷"), tabTitles(main)));
        // The user's city is Shenzhen (440300): the Beijing order 105 is not listed.
        eventually(() -> assertEquals(Arrays.asList("王先生", "赵女士", "钱先生", "孙女士"), names(page(main, 0))));
        // Index 1 is the credit-loan page and index 3 the car-owner page, matching the title order
        // checked just above.
        eventually(() -> assertEquals(Arrays.asList("王先生", "孙女士"), names(page(main, 1))));
        eventually(() -> assertEquals(Arrays.asList("钱先生"), names(page(main, 3))));
        ViewPagerFragment all = page(main, 0);
        // The car-owner order gets the car-owner row.
        assertTrue(rowTexts(all).get(2).contains("车辆有贷款"));

        // The seckill strip shows on the "all" page only; the credit page's strip is checked as
        // GONE a few lines below.
        eventually(() -> assertEquals(View.VISIBLE, all.getView().findViewById(R.id.rl_second_kill).getVisibility()));
        assertEquals(View.VISIBLE, all.getView().findViewById(R.id.ll_banner).getVisibility());
        // The banner view's first child is taken to be its ViewPager; the adapter count of 2 is
        // the number of banner pages.
        ViewPager bannerPages = (ViewPager) ((ViewGroup) all.getView().findViewById(R.id.banner)).getChildAt(0);
        eventually(() -> assertEquals(2, bannerPages.getAdapter().getCount()));
        assertEquals(View.GONE, page(main, 1).getView().findViewById(R.id.rl_second_kill).getVisibility());

        // The seckill banner and the strip open the flash sale; rows open the order's details.
        bannerPages.getChildAt(0).performClick();
        // started(main) is read after each click, so every assertion checks the intent that click
        // produced.
        assertEquals(SecondKillActivity.class.getName(), started(main).getComponent().getClassName());
        all.getView().findViewById(R.id.rl_second_kill).performClick();
        assertEquals(SecondKillActivity.class.getName(), started(main).getComponent().getClassName());
        // Row 0 is 王先生, whose order id 101 must travel in the "id" extra.
        row(all, 0).findViewById(R.id.ll_content).performClick();
        Intent details = started(main);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("id"));
        // Row 2 is 钱先生, the car-owner order, so it opens the car-owner details screen rather than
        // the plain one.
        row(all, 2).findViewById(R.id.ll_content).performClick();
        assertEquals(OrderDetailsCzdActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void listPagesOnPullUpAndStartsOverOnPullDown() throws Exception {
        // Twelve copies of the first order get new ids 900 to 911 and names 客户0 to 客户11, which
        // gives 4 + 12 = 16 listed orders.
        JsonObject sample = server.table("largeCredits").get(0).getAsJsonObject();
        for (int i = 0; i < 12; i++) {
            JsonObject order = sample.deepCopy();
            order.addProperty("id", String.valueOf(900 + i));
            order.addProperty("name", "客户" + i);
            server.table("largeCredits").add(order);
        }
        logIn("13800000001");
        MainActivity main = open(MainActivity.class, null);
        // The first page holds 10 of the 16 orders.
        eventually(() -> assertEquals(10, names(page(main, 0)).size()));
        ViewPagerFragment all = page(main, 0);

        // One pull-up loads the remaining 6: 10 + 6 = 16, and the last row (index 15) is the last
        // copy added, 客户11.
        drag(all, -600);
        eventually(() -> assertEquals(16, names(all).size()));
        assertEquals("客户11", names(all).get(15));

        // ToastUtil builds its one toast with null text, which Robolectric's toast cannot take (a device can).
        Field toast = ToastUtil.class.getDeclaredField("toast");
        // setAccessible lets the reflective write through whatever the field's access, and
        // set(null, ...) writes a static field.
        toast.setAccessible(true);
        toast.set(null, Toast.makeText(RuntimeEnvironment.getApplication(), "", Toast.LENGTH_SHORT));
        // A second pull-up finds no more rows: the toast text changes and the count stays at 16.
        drag(all, -600);
        eventually(() -> assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast()));
        assertEquals(16, names(all).size());

        // A pull-down reloads from the first page, so the list shrinks back to 10 rows.
        drag(all, 600);
        eventually(() -> assertEquals(10, names(all).size()));
    }

    @Test
    public void unverifiedUserGetsTheVerifyViewInsteadOfOrders() throws Exception {
        logIn("13800000003");
        MainActivity main = open(MainActivity.class, null);
        // A user without verification gets a single row, the verify view, in place of the orders.
        eventually(() -> assertEquals(1, rowTexts(page(main, 0)).size()));
        ViewPagerFragment all = page(main, 0);
        assertTrue(rowTexts(all).get(0).contains("Finish identity verification"));
        ((ViewGroup) row(all, 0)).getChildAt(0).performClick();
        assertEquals(OrderDetailSpecialActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void filterNarrowsTheListsToTheChosenAmountAndBuyableOrders() throws Exception {
        // Order index 3 is marked as no longer buyable, so the filter's buyable-only choice has to
        // drop it.
        server.table("largeCredits").get(3).getAsJsonObject().addProperty("canBuy", false);
        logIn("13800000001");
        MainActivity main = open(MainActivity.class, null);
        // All four Shenzhen orders show before filtering.
        eventually(() -> assertEquals(4, names(page(main, 0)).size()));

        main.findViewById(R.id.ll_tips).performClick();
        Intent intent = started(main);
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        FilterActivity filter = open(FilterActivity.class, intent);
        RecyclerView amounts = filter.findViewById(R.id.rv_filter_money);
        // The amount list is laid out 2000 px tall so that all five choices exist as child views
        // that can be clicked.
        eventually(() -> assertEquals(5, layOut(amounts, 2000).getChildCount()));
        amounts.getChildAt(1).performClick();   // 5-10万
        amounts.getChildAt(4).performClick();   // 50万以上
        // This choice limits the lists to orders that can still be bought.
        filter.findViewById(R.id.tv_filter_order).performClick();
        filter.findViewById(R.id.tv_sure).performClick();

        // Pressing sure finishes the filter screen, and the lists on the main screen reload with
        // the chosen amounts.
        assertTrue(filter.isFinishing());
        // Shenzhen orders of 5-10万 or 50万 and more that can still be bought: 101 only (104 is taken).
        eventually(() -> assertEquals(Arrays.asList("王先生"), names(page(main, 0))));
        // The credit page narrows too: the filter applies to every loan-type page.
        eventually(() -> assertEquals(Arrays.asList("王先生"), names(page(main, 1))));
    }

    @Test
    public void filterRefusesAnAgeRangeThatStartsAboveItsEnd() throws Exception {
        logIn("13800000001");
        FilterActivity filter = open(FilterActivity.class, null);
        // The age-start field opens a dialog with two NumberPicker wheels, found by type in the
        // dialog's view tree.
        filter.findViewById(R.id.tv_filter_age_small).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(22);  // 40岁
        wheels.get(1).setValue(12);  // 30岁
        clickText(picker.getWindow().getDecorView(), "确定");
        // The field takes 40岁 even though it lies above the end, so the check happens only when
        // sure is pressed.
        assertEquals("40岁", ((TextView) filter.findViewById(R.id.tv_filter_age_small)).getText().toString());

        filter.findViewById(R.id.tv_sure).performClick();
        // The range is refused with a toast, the screen stays open and UserInfo.startAge still
        // holds -1, so nothing was stored.
        assertEquals("请输入正确的年龄范围", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        assertEquals(-1, UserInfo.startAge);
    }

    @Test
    public void cityPickerSearchesJumpsByLetterAndSavesTheCityThatNarrowsTheList() throws Exception {
        logIn("13800000001");
        // The user allows location; the AMap SDK still finds no position here, so the city is picked by hand.
        allowLocation();
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.ll_location).performClick();
        Intent intent = started(main);
        assertEquals(CityPickerActivity.class.getName(), intent.getComponent().getClassName());
        CityPickerActivity picker = open(CityPickerActivity.class, intent);

        ListView cities = picker.findViewById(R.id.listview_all_city);
        // More than 80 entries means the city data has loaded, not only the location row.
        eventually(() -> assertTrue(cities.getAdapter().getCount() > 80));
        layOut(cities, 3000);
        // The city data plus the location row, which stays waiting: no location can be had here.
        assertEquals("正在定位...", texts(cities.getChildAt(0)).get(1));

        View letters = picker.findViewById(R.id.side_letter_bar);
        // The letter bar is laid out 270 px tall; the touch y of 195 within that height selects a
        // letter.
        layOut(letters, 270);
        long t = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 195, 0));   // "S"
        layOut(cities, 200);
        // After the letter jump the visible rows include 上海 and no longer 北京, so the list scrolled
        // to the chosen section.
        assertTrue(texts(cities).toString(), texts(cities).contains("上海") && !texts(cities).contains("北京"));

        ((TextView) picker.findViewById(R.id.et_search)).setText("杭");
        ListView results = picker.findViewById(R.id.listview_search_result);
        layOut(results, 1000);
        // Typing into the search field shows the result list with 杭州 as its only match.
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(Arrays.asList("杭州"), texts(results));

        // The list goes back to the top so that the 北京 row is laid out again and can be clicked by
        // its text.
        cities.setSelection(0);
        layOut(cities, 3000);
        clickText(cities, "北京");
        // tv_more confirms the choice; the picker finishes once the region is saved.
        picker.findViewById(R.id.tv_more).performClick();
        waitUntil(picker::isFinishing);

        // The choice lands in three places: the server's user record, UserInfo.regionCodes and the
        // city label on the main screen.
        assertEquals("北京", server.user("13800000001").get("regionNames").getAsString());
        assertEquals("110100", UserInfo.regionCodes);
        assertEquals("北京", text(main, R.id.tv_city_name));
        // With Beijing chosen, the "all" page lists only the Beijing order of 周先生.
        eventually(() -> assertEquals(Arrays.asList("周先生"), names(page(main, 0))));
    }

    @Test
    public void cityPickerSavesACityPickedFromTheSearchResults() throws Exception {
        logIn("13800000001");
        allowLocation();
        // The picker is opened directly with a "push" extra instead of from the main screen.
        CityPickerActivity picker = open(CityPickerActivity.class, new Intent().putExtra("push", "push"));
        ListView cities = picker.findViewById(R.id.listview_all_city);
        eventually(() -> assertTrue(cities.getAdapter().getCount() > 80));

        ((TextView) picker.findViewById(R.id.et_search)).setText("杭");
        ((ListView) picker.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.tv_more).performClick();
        waitUntil(picker::isFinishing);

        // Picking the first search result and confirming saves 杭州 on the server, the same way a
        // pick from the full list does.
        assertEquals("杭州", server.user("13800000001").get("regionNames").getAsString());
    }

    @Test
    public void singleCityPickerClosesOnBackBeforeAnyCityIsLocated() throws Exception {
        logIn("13800000001");
        allowLocation();
        // With the "single" extra the back button finishes the picker at once, while no city has
        // been located.
        CityPickerActivity picker = open(CityPickerActivity.class, new Intent().putExtra("single", "single"));
        picker.findViewById(R.id.ll_back).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void saleMarketListsTheDiscountOrders() throws Exception {
        logIn("13800000001");
        SaleMarketActivity market = open(SaleMarketActivity.class, null);
        // Only 赵女士's order appears in the discount market list.
        eventually(() -> assertEquals(Arrays.asList("赵女士"), names(market.findViewById(R.id.recycler))));
    }

    // ------------------------------------------------------------------ helpers

    /** The user allows location; the AMap SDK still finds no position here. */
    private static void allowLocation() {
        // Both coarse and fine location are granted, so the location permission checks pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The flash sale open from the start of the day to its last minute; waits out its last two minutes. */
    private static void secKillWindowAroundNow() throws Exception {
        // The window is compared as zero-padded HH:mm text, so string order is time order; from
        // 23:58 on it sleeps in 1 s steps until midnight, so the test starts with at least two
        // minutes left before the 23:59 end.
        while (new SimpleDateFormat("HH:mm").format(new Date()).compareTo("23:58") >= 0) {
            Thread.sleep(1000);
        }
        // Warm-up, start and end are all set on the server's secKill settings, so the sale counts
        // as open from 00:00.
        JsonObject sk = server.state().getAsJsonObject("settings").getAsJsonObject("secKill");
        sk.addProperty("secKillTimeWarm", "00:00");
        sk.addProperty("secKillTimeStart", "00:00");
        sk.addProperty("secKillTimeEnd", "23:59");
    }

    private static List<String> tabTitles(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    private static ViewPagerFragment page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The position is passed to the adapter's getItem and the result is cast to
        // ViewPagerFragment.
        return (ViewPagerFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static RecyclerView list(ViewPagerFragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.recycler);
        // A RecyclerView holds child views only for rows that fit, so the list is laid out 40000
        // px tall to turn every row into a child before counting or reading it.
        layOut(rv, 40000);
        return rv;
    }

    private static View row(ViewPagerFragment page, int index) {
        return list(page).getChildAt(index);
    }

    private static List<String> rowTexts(ViewPagerFragment page) {
        RecyclerView rv = list(page);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row's texts are joined with "|" into one string, so callers can test a row with
            // contains.
            rows.add(String.join("|", texts(rv.getChildAt(i))));
        }
        return rows;
    }

    private static List<String> names(ViewPagerFragment page) {
        return names(list(page));
    }

    /** The customer names on the rows of the list. */
    private static List<String> names(RecyclerView rv) {
        layOut(rv, 40000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows without a tv_name view, such as the verify row, are skipped instead of failing.
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** A finger drag over the page's list: negative pulls up (load more), positive pulls down (refresh). */
    private static void drag(ViewPagerFragment page, int dy) throws Exception {
        // the layout's earlier pull has to have sprung back first
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View refresh = page.getView().findViewById(R.id.refreshLayout);
        // The list is laid out before the touch events so the refresh layout sees its rows.
        list(page);
        long t = SystemClock.uptimeMillis();
        // A pull-up starts low at y = 800 and a pull-down high at y = 100; for dy = -600 the moves
        // go 680, 560, 440, 320, 200, 20 ms apart, and the finger lifts at 200 after 120 ms.
        int y0 = dy < 0 ? 800 : 100;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 5; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, y0 + dy * i / 5f, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y0 + dy, 0));
    }
}
