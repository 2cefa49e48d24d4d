/*
 * Exercises buying transfer 402 from PostOrderDetailsActivity. A user taps buy and confirms in the
 * pay dialog; the test then checks the toast, the next screen, the balance and the server's
 * accepts table. Users and the open/follow helpers come from TransferJobTest, which closes the
 * screens after each test. The price is 10 coins: with 100 the buyer keeps 90, and with 5 the buy
 * is refused until a 5-coin red packet covers the rest. Unverified, logged-out and posting users
 * create no accept row.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J9: taking (buying) a transfer from its details screen, paid through the pay dialog. */
public class TakeJobTest extends TransferJobTest {
    /** Transfer 402, posted by 张三 (13800000001); taken by nobody yet. */
    private static final String ZHANG_DESC = "有房产可抵押，急需周转";

    /**
     * Counts the accept rows whose largeCreditTransferId equals the id, giving 0 when none match,
     * which is how a refused buy is detected.
     */
    private static int acceptsOf(String transferId) {
        int n = 0;
        for (JsonElement e : server.table("accepts")) {
            if (transferId.equals(e.getAsJsonObject().get("largeCreditTransferId").getAsString())) n++;
        }
        return n;
    }

    /**
     * Static, yet it takes a test instance, because open is an instance method that records the
     * controller for closing.
     */
    private static PostOrderDetailsActivity details402(TransferJobTest test) throws Exception {
        return test.open(PostOrderDetailsActivity.class, new Intent().putExtra("id", "402"));
    }

    /**
     * Climbs parents from the view, the view itself included, until one has the id; such an
     * ancestor must exist.
     */
    private static View parentWithId(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }

    @Test
    public void verifiedUserWithBalanceTakesATransferAndSeesItInBoughtOrders() throws Exception {
        loginAs(LI);
        // The balance is set to 100 so the 10-coin price leaves 90, asserted below.
        server.user(LI).addProperty("balance", 100);
        PostOrderActivity market = open(PostOrderActivity.class, null);
        shown(market, ZHANG_DESC);
        // Clicks the list row (ll_item) that holds the description, not the text view itself.
        parentWithId(withText(market.getWindow().getDecorView(), ZHANG_DESC), R.id.ll_item).performClick();
        PostOrderDetailsActivity details = follow(market, PostOrderDetailsActivity.class);
        List<String> shown = shown(details, "获取订单需要10个牛币");
        assertTrue(shown.contains("张三"));
        assertTrue(shown.contains("【深圳市】"));

        details.findViewById(R.id.btn_buy).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        List<String> sheet = texts(pay.getWindow().getDecorView());
        assertTrue(sheet.contains("接单价格"));
        assertTrue(sheet.contains("10牛币"));
        // This buyer has no red packets yet, so the sheet offers zero.
        assertTrue(sheet.contains("0个红包可用 >"));
        tap(pay, "确认支付");

        waitUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        AcceptOrderSuccessActivity success = follow(details, AcceptOrderSuccessActivity.class);
        // 100 minus 10 gives 90, and the server's balance is compared as a string.
        assertEquals("90", server.user(LI).get("balance").getAsString());
        assertEquals(1, acceptsOf("402"));
        success.findViewById(R.id.btn_order).performClick();
        MyBuyOrderDetailsActivity bought = follow(success, MyBuyOrderDetailsActivity.class);
        List<String> mine = shown(bought, "请联系信贷经理获取客户电话");
        assertTrue(mine.contains("张三"));
        assertTrue(mine.contains("13800000001"));
        assertTrue(mine.contains(ZHANG_DESC));
    }

    @Test
    public void tooLittleBalanceIsRefusedUntilARedPacketMakesUpThePrice() throws Exception {
        loginAs(LI);
        PostOrderDetailsActivity details = details402(this);
        shown(details, "获取订单需要10个牛币");
        details.findViewById(R.id.btn_buy).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog(), "确认支付");
        waitUntil(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment starts nothing and leaves the seeded balance of 5 and no accept row.
        assertNull(started(details));
        assertEquals(0, acceptsOf("402"));
        assertEquals("5", server.user(LI).get("balance").getAsString());

        // Moving the first red packet to user id 2 makes the next pay sheet show one packet
        // available.
        JsonObject packet = server.table("redPackets").get(0).getAsJsonObject();
        packet.addProperty("userId", "2");
        details.findViewById(R.id.btn_buy).performClick();
        waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1个红包可用 >") != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((View) withText(pay.getWindow().getDecorView(), "1个红包可用 >").getParent()).performClick();
        RedPacketActivity packets = follow(details, RedPacketActivity.class);
        shown(packets, "5牛币");
        ((View) withText(packets.getWindow().getDecorView(), "5牛币").getParent()).findViewById(R.id.ll_red_packet).performClick();
        settle();
        List<String> sheet = texts(pay.getWindow().getDecorView());
        assertTrue(sheet.contains("5牛币红包 >"));
        // 10 minus the 5-coin packet leaves 5 to pay, exactly the balance.
        assertTrue(sheet.contains("5牛币"));
        tap(pay, "确认支付");

        waitUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        // 5 minus 5 leaves 0, and the packet is marked used.
        assertEquals("0", server.user(LI).get("balance").getAsString());
        assertTrue(packet.get("used").getAsBoolean());
        assertEquals(1, acceptsOf("402"));
    }

    @Test
    public void unverifiedOrLoggedOutUsersAndThePosterCannotTake() throws Exception {
        loginAs(NEW_USER);
        PostOrderDetailsActivity details = details402(this);
        shown(details, "获取订单需要10个牛币");
        details.findViewById(R.id.btn_buy).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog(), "确认支付");
        // The verification refusal is read straight after confirming, and the app then starts
        // IdentifyManagerOverActivity.
        assertEquals("您的认证审核未通过，请重新提交认证", ShadowToast.getTextOfLatestToast());
        assertEquals(IdentifyManagerOverActivity.class.getName(), started(details).getComponent().getClassName());
        settle();
        assertEquals(0, acceptsOf("402"));

        // An empty token counts as logged out, so buy starts LoginActivity.
        UserInfo.token = "";
        details.findViewById(R.id.btn_buy).performClick();
        assertEquals(LoginActivity.class.getName(), started(details).getComponent().getClassName());

        loginAs(ZHANG);
        PostOrderDetailsActivity own = details402(this);
        shown(own, "获取订单需要10个牛币");
        // On the poster's own transfer the buy button is gone, so there is nothing to tap.
        assertEquals(View.GONE, own.findViewById(R.id.btn_buy).getVisibility());
    }
}
