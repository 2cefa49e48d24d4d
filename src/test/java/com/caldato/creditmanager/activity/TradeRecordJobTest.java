/*
 * Covers the trade records and red packet screens. TradeRecordActivity pages its recharge and
 * consumption records in a ViewPager, each page a fragment with a RecyclerView. A long press on a
 * consumption record leads through a confirmation to ApplyCancelOrderActivity, whose first submit
 * creates one refund row and whose second is refused. RedPacketActivity lists valid packets or an
 * empty view, and it links to the rules screen. Each test starts logged in as the first sample
 * user with 200 coins, and closeAll tears the screens down afterwards.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.PayRechargeFragment;
import com.caldato.creditmanager.fragment.RechargeRecordFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.caldato.creditmanager.Screens.closeAll;
import static com.caldato.creditmanager.Screens.fragmentView;
import static com.caldato.creditmanager.Screens.row;
import static com.caldato.creditmanager.Screens.rowTexts;
import static com.caldato.creditmanager.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: trade records with a refund request from a consumption record; the valid red packets and their rules. */
public class TradeRecordJobTest extends AppTest {

    @Before
    public void logIn() {
        // The token comes straight from the server's login, and UserInfo.money is set by hand
        // alongside it.
        UserInfo.token = server.login("13800000001");
        UserInfo.money = "200";
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * Selects the page first, then finds that page's fragment view: page 0 maps to
     * RechargeRecordFragment and any other number to PayRechargeFragment.
     */
    private static RecyclerView pageList(TradeRecordActivity records, int page) {
        androidx.viewpager.widget.ViewPager pager = records.findViewById(R.id.vp_record);
        pager.setCurrentItem(page);
        return fragmentView(records, page == 0 ? RechargeRecordFragment.class : PayRechargeFragment.class).findViewById(R.id.recycler);
    }

    @Test
    public void listsRechargeAndConsumptionRecordsAndRequestsRefund() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        recharge.findViewById(R.id.tv_more).performClick();
        // The records screen is opened from the intent RechargeActivity started, so the real link
        // is followed.
        Intent intent = started(recharge);
        TradeRecordActivity records = open(TradeRecordActivity.class, intent);
        settle();
        RecyclerView recharges = pageList(records, 0);
        waitUntil(() -> rowTexts(recharges).contains("充值200牛币"));
        RecyclerView consumption = pageList(records, 1);
        waitUntil(() -> rowTexts(consumption).contains("买断订单"));
        // The consumption row shows a 30-coin buyout order, spent as -30.
        assertTrue(rowTexts(consumption).containsAll(Arrays.asList("消费牛币：-30", "吴先生", "订单牛币：30")));

        // A long press followed by tv_ok on the confirmation dialog starts the refund form for
        // that row's order id, 201.
        row(consumption, 0).findViewById(R.id.rl_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent apply = started(records);
        assertEquals(ApplyCancelOrderActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("201", apply.getStringExtra("orderId"));

        ApplyCancelOrderActivity cancel = open(ApplyCancelOrderActivity.class, apply);
        RecyclerView reasons = cancel.findViewById(R.id.rv_reason);
        // Reason row 3 sets the refund reason, and the server stores that row's text, not what was
        // typed into et_reason.
        row(reasons, 3).performClick();
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("客户已在别处贷到款");
        cancel.findViewById(R.id.btn_submit_apply).performClick();
        // The form finishes after submitting, so isFinishing marks the end of the request.
        waitUntil(cancel::isFinishing);
        JsonObject refund = server.table("refunds").get(0).getAsJsonObject();
        assertEquals("201", refund.get("largeCreditDealId").getAsString());
        assertEquals("客户不需要贷款", refund.get("refundReason").getAsString());

        // A second form for the same order is refused with an already-applied toast. It still
        // finishes, and the refunds table keeps one row.
        ApplyCancelOrderActivity again = open(ApplyCancelOrderActivity.class, apply);
        ((EditText) again.findViewById(R.id.et_reason)).setText("再次申请");
        again.findViewById(R.id.btn_submit_apply).performClick();
        waitUntil(again::isFinishing);
        assertEquals("该客户已申请过退款", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("refunds").size());
    }

    @Test
    public void rechargeRecordOffersNoRefund() throws Exception {
        TradeRecordActivity records = open(TradeRecordActivity.class);
        settle();
        RecyclerView recharges = pageList(records, 0);
        waitUntil(() -> recharges.getAdapter() != null);
        // performLongClick returns false when no listener consumed the press, so recharge rows
        // have no refund action.
        assertFalse(row(recharges, 0).performLongClick());
    }

    @Test
    public void listsValidRedPacketsAndOpensRules() throws Exception {
        RedPacketActivity packets = open(RedPacketActivity.class);
        ListView list = packets.findViewById(R.id.lv_red);
        waitUntil(() -> list.getAdapter() != null);
        // The header counts the valid packets, which is two for this user.
        assertTrue(rowTexts(list).contains("可使用红包(2)个"));
        assertTrue(rowTexts(list).containsAll(Arrays.asList("5牛币", "免单红包", "有效期至:2099-12-31")));

        packets.findViewById(R.id.iv_more).performClick();
        Intent intent = started(packets);
        assertEquals(RedPacketUserRuleActivity.class.getName(), intent.getComponent().getClassName());
        RedPacketUserRuleActivity rules = open(RedPacketUserRuleActivity.class, intent);
        TextView content = rules.findViewById(R.id.tv_content);
        // The rules text is loaded after opening, so the test waits for any text, then checks that
        // it has more than one line.
        waitUntil(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().contains("\n"));
    }

    @Test
    public void userWithoutRedPacketsSeesEmptyView() throws Exception {
        // Logging in as the second sample user, who has no red packets, replaces the token set in
        // logIn.
        UserInfo.token = server.login("13800000002");
        RedPacketActivity packets = open(RedPacketActivity.class);
        waitUntil(() -> packets.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, packets.findViewById(R.id.ll_content).getVisibility());
    }
}
