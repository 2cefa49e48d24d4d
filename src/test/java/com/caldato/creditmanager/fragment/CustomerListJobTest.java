/*
 * Robolectric tests of the customer tab on MainActivity, run for the user 13800000001 against the
 * server's client and refund tables. Before each test the tab is opened and the list has to reach
 * its two customers; after each test closeAll runs. main and tab hold the activity and the tab's
 * fragment view, and list, rows and shown read the tab's RecyclerView. A test that changes a
 * server table after setup reopens the tab with openCustomerTab so the new data is loaded.
 */
package com.caldato.creditmanager.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.common.export.ExportActivity;
import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.AddCustomerActivity;
import com.caldato.creditmanager.activity.CustomerDetailsActivity;
import com.caldato.creditmanager.activity.CustomerSelectActivity;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.caldato.creditmanager.Screens.closeAll;
import static com.caldato.creditmanager.Screens.fragmentView;
import static com.caldato.creditmanager.Screens.lastWindow;
import static com.caldato.creditmanager.Screens.open;
import static com.caldato.creditmanager.Screens.row;
import static com.caldato.creditmanager.Screens.rowTexts;
import static com.caldato.creditmanager.Screens.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11: the customer tab — the user's customers, the refund list, the filter screen, deleting, the add/export menu. */
public class CustomerListJobTest extends AppTest {

    private MainActivity main;
    private View tab;

    /**
     * Clicking the customer radio button switches tabs, and settle() runs before the activity is
     * returned.
     */
    private MainActivity openCustomerTab() throws Exception {
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.rb_main_customer).performClick();
        settle();
        return activity;
    }

    @Before
    public void logInAndOpenTab() throws Exception {
        // The token from the server's login is stored in UserInfo before the activity opens, so
        // the tab loads as logged in.
        UserInfo.token = server.login("13800000001");
        main = openCustomerTab();
        tab = fragmentView(main, CustomerFragment.class);
        // Every test starts from the same two customers, 吴先生 and 郑女士.
        waitUntil(() -> rows() == 2);
    }

    @After
    public void close() {
        closeAll();
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.recycler);
    }

    private int rows() {
        // Before the adapter is set the count reads 0 instead of failing, so waitUntil can poll
        // from the start.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    private List<String> shown() {
        return rowTexts(list());
    }

    @Test
    public void listsOwnCustomersAndSwitchesToRefundList() throws Exception {
        assertTrue(shown().containsAll(Arrays.asList("吴先生", "郑女士", "有意向", "新增客户", "5-10万")));
        // The refund list loads with the tab: a refund requested earlier shows when the tab opens.
        server.table("refunds").add(refund("吴先生", "退款中"));
        // The tab is opened again because the refund was added after the first load.
        tab = fragmentView(openCustomerTab(), CustomerFragment.class);

        tab.findViewById(R.id.tv_chargeback).performClick();
        View refunds = tab.findViewById(R.id.fl_main);
        RecyclerView refundList = refunds.findViewById(R.id.rv_list);
        waitUntil(() -> rowTexts(refundList).contains("退款中"));
        assertTrue(rowTexts(refundList).contains("吴先生"));
        // While the refund list shows, the filter entry ll_select is hidden; switching back to
        // customers shows it again.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_select).getVisibility());

        tab.findViewById(R.id.tv_customer).performClick();
        assertEquals(View.GONE, refunds.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_select).getVisibility());
    }

    @Test
    public void filterScreenNarrowsListToAddedCustomers() throws Exception {
        tab.findViewById(R.id.ll_select).performClick();
        Intent intent = started(main);
        assertEquals(CustomerSelectActivity.class.getName(), intent.getComponent().getClassName());
        CustomerSelectActivity select = open(CustomerSelectActivity.class, intent);
        RecyclerView choices = select.findViewById(R.id.recyclerView);
        // More than 20 choices means the filter options have loaded.
        waitUntil(() -> choices.getAdapter().getItemCount() > 20);
        rowWithText(choices, "手动添加客户").performClick();
        select.findViewById(R.id.btn_confirm).performClick();
        assertTrue(select.isFinishing());
        // Only the manually added customer stays, which is 郑女士.
        waitUntil(() -> rows() == 1);
        assertTrue(shown().contains("郑女士"));
        assertFalse(shown().contains("吴先生"));
    }

    @Test
    public void deleteRemovesCustomerFromListAndStandIn() throws Exception {
        // Row 1 is 郑女士; the delete removes her both from the server's clients table and from the
        // list.
        row(list(), 1).findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> rows() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("clients").size());
        assertEquals("吴先生", server.table("clients").get(0).getAsJsonObject().get("name").getAsString());
        assertFalse(shown().contains("郑女士"));
    }

    @Test
    public void rowOpensDetailsAndMenuOpensAddAndExport() throws Exception {
        row(list(), 0).findViewById(R.id.ll_item).performClick();
        Intent details = started(main);
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("id"));

        tab.findViewById(R.id.ll_add).performClick();
        // Each click on ll_add opens the menu, and the click goes to its item in the newest
        // window.
        lastWindow().findViewById(R.id.tv_add).performClick();
        assertEquals(AddCustomerActivity.class.getName(), started(main).getComponent().getClassName());
        // The menu is opened a second time to reach the export item.
        tab.findViewById(R.id.ll_add).performClick();
        lastWindow().findViewById(R.id.tv_out).performClick();
        assertEquals(ExportActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void loggedOutTabAsksForLogin() throws Exception {
        // An empty token makes the tab show the login prompt and hide the list.
        UserInfo.token = "";
        View loggedOut = fragmentView(openCustomerTab(), CustomerFragment.class);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.tv_un_login).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.recycler).getVisibility());
    }

    @Test
    public void aRowWithoutACarModelDropsTheLoanQuestionOfTheRowItsViewHeld() throws Exception {
        for (int i = 0; i < server.table("clients").size(); i++) {
            JsonObject client = server.table("clients").get(i).getAsJsonObject();
            if ("201".equals(client.get("id").getAsString())) {
                // Giving client 201 a car model makes its row show the loan question after the
                // refresh.
                client.addProperty("carModel", "大众朗逸");
            }
        }
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> shown().contains("是否有贷款："));
        RecyclerView.ViewHolder held = list().getChildViewHolder(rowWithText(list(), "是否有贷款："));
        // 1 - position swaps 0 and 1, so the holder that showed the question is bound to the other
        // customer, who has no car model; the question must not stay on the reused view.
        list().getAdapter().bindViewHolder(held, 1 - held.getAdapterPosition());
        assertFalse(AppTest.texts(held.itemView).contains("是否有贷款："));
    }

    @Test
    public void pullUpAfterAnEmptyFirstPageListsTheNextPage() throws Exception {
        JsonArray clients = server.table("clients");
        JsonObject sample = clients.get(0).getAsJsonObject().deepCopy();
        // The clients table is emptied and the tab reopened, so the first page loads empty and the
        // list is hidden.
        while (clients.size() > 0) {
            clients.remove(0);
        }
        tab = fragmentView(openCustomerTab(), CustomerFragment.class);
        waitUntil(() -> list().getVisibility() == View.GONE);
        // Eleven customers come in meanwhile: the second page holds the eleventh.
        for (int i = 0; i < 11; i++) {
            JsonObject client = sample.deepCopy();
            client.addProperty("id", String.valueOf(900 + i));
            client.addProperty("name", "客户" + i);
            clients.add(client);
        }
        pullUp(tab.findViewById(R.id.refreshLayout));
        // Only the second page is fetched, so one row appears: with 11 clients, the 11th, 客户10,
        // lies past the first 10.
        waitUntil(() -> rows() == 1);
        assertTrue(shown().contains("客户10"));
    }

    /** A finger pulling the list up by 600 px: load more. */
    private static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 800, 0));
        for (int i = 1; i <= 5; i++) {
            // The finger moves up 120 px per step, from 800 to 200.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50, 800 - 120 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 200, 0));
    }

    /**
     * Builds a refund row for deal 201 that belongs to user "1", with the name and state given.
     */
    private static JsonObject refund(String name, String state) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "r1");
        r.addProperty("userId", "1");
        r.addProperty("largeCreditDealId", "201");
        r.addProperty("name", name);
        r.addProperty("refundState", state);
        r.addProperty("createTime", "2024-05-12 10:00:00");
        return r;
    }
}
