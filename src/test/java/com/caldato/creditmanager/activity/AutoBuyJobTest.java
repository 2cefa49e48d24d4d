/*
 * Drives the auto-buy settings screen against the stub server's per-user JSON records and checks
 * both what the screen shows and what the server kept. A test logs a phone number in, opens
 * screens through OrderJobTest.open, taps rows found by adapter position, and reads
 * server.user(phone) afterwards. Row 0 holds cities, daily count and the time tip; the following
 * rows hold saved filters, and with none saved row 1 is the add row. Server records are edited
 * before a login when a test needs a starting state, because the screen loads them on opening.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.OrderJobTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.IdentifyStateDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7: auto-buy settings: cities, order count, filters, switching on and off, kept by the stand-in; the verification gate. */
public class AutoBuyJobTest extends OrderJobTest {

    @Test
    public void verifiedUserSetsUpAutoBuyWhichIsKeptAndShownAgainOnReopening() throws Exception {
        // This user reaches the auto-order screen straight from the Me tab, which the last test
        // shows is not so for an unverified user.
        logIn("13800000001");
        // Location allowed (the city picker asks first); AMap still finds no position here.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_main_me).performClick();
        settle();
        main.findViewById(R.id.ll_auto_order).performClick();
        Intent intent = started(main);
        assertEquals(AutomaticOrderActivity.class.getName(), intent.getComponent().getClassName());
        AutomaticOrderActivity auto = open(AutomaticOrderActivity.class, intent);
        // With no filters kept, the reply fills row 1 with the add row; eventually waits for that
        // reply.
        eventually(() -> assertEquals("+ Add an auto-order rule", texts(row(auto, 1)).get(0)));
        assertEquals("自动抢单时间为每天 9:00-21:00", rowText(auto, 0, R.id.tv_tip));

        // Cities through the city picker (at most 3), then the daily count.
        row(auto, 0).findViewById(R.id.ll_select_city).performClick();
        Intent cities = started(auto);
        // The screen starts the city picker with a max extra of 3.
        assertEquals(3, cities.getIntExtra("max", 0));
        CityPickerActivity picker = open(CityPickerActivity.class, cities);
        // The picker's city list must load (over 80 entries) before taps; laying it out 6000 px
        // tall binds rows far enough down to find both cities.
        eventually(() -> assertTrue(((ListView) picker.findViewById(R.id.listview_all_city)).getAdapter().getCount() > 80));
        clickText(layOut(picker.findViewById(R.id.listview_all_city), 6000), "深圳");
        clickText(layOut(picker.findViewById(R.id.listview_all_city), 6000), "杭州");
        // The more button confirms the picked cities and finishes the picker; row 0 then shows
        // them in pick order.
        picker.findViewById(R.id.tv_more).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("深圳,杭州", rowText(auto, 0, R.id.tv_city_name));
        row(auto, 0).findViewById(R.id.ll_select_num).performClick();
        pick(0);   // 每天1单
        assertEquals("每天1单", rowText(auto, 0, R.id.tv_order_num));

        // A filter: the add row opens the form; profession, buy type and two conditions, then save.
        row(auto, 1).performClick();
        row(auto, 1).findViewById(R.id.ll_select_work).performClick();
        pick(1);   // 个体户
        row(auto, 1).findViewById(R.id.ll_select_buy_type).performClick();
        pick(0);   // 只要共享派单
        clickText(row(auto, 1), "社保");
        clickText(row(auto, 1), "房产");
        row(auto, 1).findViewById(R.id.tv_save).performClick();
        // After saving, the filter's chips read profession, then the conditions, then buy type.
        eventually(() -> assertEquals(Arrays.asList("个体户", "社保", "房产", "只要共享派单"), texts(row(auto, 1).findViewById(R.id.rv_item))));

        // Switching on finishes the screen once the server accepts; the kept record maps the
        // picks: daily-count index 0 to buySize "1", profession index 1 to "2", buy-type index 0
        // to "share", picked conditions to "1" and unpicked ones such as car to "-1".
        auto.findViewById(R.id.tv_action).performClick();
        waitUntil(auto::isFinishing);
        JsonObject kept = server.user("13800000001").getAsJsonObject("autoBuy");
        assertTrue(kept.get("autoBuyOpen").getAsBoolean());
        assertEquals("440300,330100", kept.get("regionCodes").getAsString());
        assertEquals("1", kept.get("buySize").getAsString());
        JsonObject filter = kept.getAsJsonArray("autoBuyFilterList").get(0).getAsJsonObject();
        assertEquals("2", filter.get("profession").getAsString());
        assertEquals("share", filter.get("buyType").getAsString());
        assertEquals("1", filter.get("sb_security").getAsString());
        assertEquals("1", filter.get("house").getAsString());
        assertEquals("-1", filter.get("car").getAsString());

        // A reopened screen reads the server's record, whose city names carry the 市 suffix; when
        // auto-buy is on, the state label shows and the switch-on button is hidden.
        AutomaticOrderActivity again = open(AutomaticOrderActivity.class, null);
        eventually(() -> assertEquals("深圳市,杭州市", rowText(again, 0, R.id.tv_city_name)));
        assertEquals("每天1单", rowText(again, 0, R.id.tv_order_num));
        assertEquals(Arrays.asList("个体户", "社保", "房产", "只要共享派单"), texts(row(again, 1).findViewById(R.id.rv_item)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_auto_order_state).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_action).getVisibility());
    }

    @Test
    public void aFilterIsDeletedAndAutoBuySwitchedOff() throws Exception {
        // Seeds an enabled setting with two filters before logging in, so the screen opens on
        // them: 7001 in row 1 and 7002 in row 2.
        server.user("13800000001").add("autoBuy", JsonParser.parseString("{\"autoBuyOpen\":true,\"buySize\":\"3\","
                + "\"regionCodes\":\"440300\",\"autoBuyFilterList\":[{\"id\":\"7001\",\"profession\":\"1\",\"buyType\":\"exclusive\"},"
                + "{\"id\":\"7002\",\"profession\":\"1\",\"buyType\":\"share\"}]}"));
        logIn("13800000001");
        AutomaticOrderActivity auto = open(AutomaticOrderActivity.class, null);
        eventually(() -> assertEquals(Arrays.asList("上班族", "只要独享派单"), texts(row(auto, 1).findViewById(R.id.rv_item))));

        // Deletes the second filter (7002) and confirms in the dialog.
        row(auto, 2).findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "确定");
        JsonArray filters = server.user("13800000001").getAsJsonObject("autoBuy").getAsJsonArray("autoBuyFilterList");
        // filters is the server's own array, so its size is read anew on each retry; settle then
        // lets the screen redraw before rows are looked up again.
        eventually(() -> assertEquals(1, filters.size()));
        settle();
        // The last filter stays.
        row(auto, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals("至少要有一个筛选条件存在！", ShadowToast.getTextOfLatestToast());
        assertEquals("7001", filters.get(0).getAsJsonObject().get("id").getAsString());

        // Tapping the state label switches auto-buy off and finishes the screen; the cities stay
        // kept.
        auto.findViewById(R.id.tv_auto_order_state).performClick();
        waitUntil(auto::isFinishing);
        JsonObject kept = server.user("13800000001").getAsJsonObject("autoBuy");
        assertFalse(kept.get("autoBuyOpen").getAsBoolean());
        assertEquals("440300", kept.get("regionCodes").getAsString());
    }

    @Test
    public void switchingOnNeedsACityAndAFilterTakesAtMostTwoConditions() throws Exception {
        logIn("13800000001");
        AutomaticOrderActivity auto = open(AutomaticOrderActivity.class, null);
        eventually(() -> assertEquals("+ Add an auto-order rule", texts(row(auto, 1)).get(0)));
        // Switching on with no city is refused with a toast, and the screen stays open.
        auto.findViewById(R.id.tv_action).performClick();
        assertEquals("请选择自动派单城市！", ShadowToast.getTextOfLatestToast());
        assertFalse(auto.isFinishing());

        row(auto, 1).performClick();
        clickText(row(auto, 1), "社保");
        clickText(row(auto, 1), "公积金");
        // A third condition is refused with a toast; nothing was saved, so the user's record still
        // has no autoBuy key.
        clickText(row(auto, 1), "车产");
        assertEquals("最多可选2项！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.user("13800000001").has("autoBuy"));
    }

    @Test
    public void theMeTabSendsUsersNotYetVerifiedToVerificationOrTheReviewNotice() throws Exception {
        // This user is not verified, so the Me tab's auto-order entry starts verification instead.
        logIn("13800000003");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.rb_main_me).performClick();
        settle();
        main.findViewById(R.id.ll_auto_order).performClick();
        assertEquals(IdentifyManagerTwoActivity.class.getName(), started(main).getComponent().getClassName());

        // Marks the user's record as under review (state id "0"); logging in again makes the app
        // store that state.
        server.user("13800000003").add("userInformation", JsonParser.parseString("{\"userInformationState\":{\"id\":\"0\",\"name\":\"审核中\"}}"));
        logIn("13800000003");
        // Drains the intents started so far, so the loop below sees only what the next tap starts.
        while (started(main) != null) {
            // what the tab opened before
        }
        main.findViewById(R.id.ll_auto_order).performClick();
        // Under review, the entry shows the state dialog, and none of the intents it starts opens
        // the auto-order screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof IdentifyStateDialog);
        for (Intent next = started(main); next != null; next = started(main)) {
            assertFalse(next.getComponent() != null && AutomaticOrderActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The list row at the position, laid out as the screen shows it. */
    private static View row(AutomaticOrderActivity auto, int position) {
        // The list is laid out 8000 px tall so every row binds, and each row's chip list 600 px so
        // its chips exist for texts().
        RecyclerView list = auto.findViewById(R.id.rv_poster);
        layOut(list, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View chips = list.getChildAt(i).findViewById(R.id.rv_item);
            if (chips != null) {
                layOut(chips, 600);
            }
        }
        // The rows' buttons listen through RxView, which subscribes on the main thread after the bind.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Rows are matched by adapter position, not child index; a position that is not bound
            // ends in the AssertionError below.
            if (list.getChildAdapterPosition(child) == position) {
                return child;
            }
        }
        throw new AssertionError("no row " + position);
    }

    private static String rowText(AutomaticOrderActivity auto, int position, int id) {
        return ((TextView) row(auto, position).findViewById(id)).getText().toString();
    }

    /** Turns the picker's wheel to the index and confirms. */
    private static void pick(int index) {
        // The picker is the latest dialog; only its first NumberPicker is turned, then confirmed
        // with its 确定 button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).get(0).setValue(index);
        clickText(picker, "确定");
    }
}
