/*
 * Drives the order-details screens through a purchase from start to finish against the test server
 * from OrderJobTest. The test then reads that server's JSON tables and user records to check what
 * was charged and stored. Each test logs a user in or out and opens a details screen with an order
 * id through the details helper. It clicks the buy button and follows whichever dialog or screen
 * the app chose: the pay dialog, the red-packet picker, a verification or recharge gate, or the
 * login screen. The asserted numbers follow from the seeded data: 13800000001 holds 200 and
 * 13800000002 holds 5.
 */
package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.caldato.creditmanager.OrderJobTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.caldato.creditmanager.view.GoRechargeDialog;
import com.caldato.creditmanager.view.PayDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5: buying a loan order from its details: login and verification gates, pay dialog, red packet, balance. */
public class BuyJobTest extends OrderJobTest {

    /**
     * The shared price is 15 and the chosen red packet takes off 5, so 10 is paid and the user's
     * 200 drops to 190. The phone number stays masked and calling stays disabled until the
     * purchase succeeds.
     */
    @Test
    public void verifiedUserBuysSharedOrderWithRedPacketAndGetsTheCustomersPhone() throws Exception {
        logIn("13800000001");
        // Order 101 is a seeded loan order, and the name check below waits until its details have
        // loaded before anything else is read.
        OrderDetailsActivity details = details(OrderDetailsActivity.class, "101");
        eventually(() -> assertEquals("王先生", text(details, R.id.tv_name)));
        assertEquals("139****0001", text(details, R.id.tv_phone_num));
        assertEquals("15牛币", text(details, R.id.tv_share_money));
        assertFalse(details.findViewById(R.id.tv_call_phone).isEnabled());

        details.findViewById(R.id.btn_buy).performClick();
        // The pay dialog appears only once the buy click has been handled, so the test waits for
        // it instead of reading the latest dialog at once.
        eventually(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        List<String> shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("15牛币") && shown.contains("2个红包可用 >"));

        // The red packet row opens the user's packets; picking the 5牛币 one takes it off the price.
        clickText(pay.getWindow().getDecorView(), "2个红包可用 >");
        // The red-packet row does not change the dialog itself. It starts RedPacketActivity from
        // the details activity, and the test then opens that activity with the same intent.
        Intent packets = started(details);
        assertEquals(RedPacketActivity.class.getName(), packets.getComponent().getClassName());
        RedPacketActivity redPackets = open(RedPacketActivity.class, packets);
        ListView list = redPackets.findViewById(R.id.lv_red);
        // The list is laid out so its rows exist as child views, and the check retries until a row
        // shows the 5牛币 packet loaded from the server.
        eventually(() -> assertTrue(texts(layOut(list, 3000)).contains("5牛币")));
        // Only the row showing 5牛币 is clicked. Choosing it finishes the picker, and the still-open
        // pay dialog then shows the packet.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("5牛币")) {
                list.getChildAt(i).findViewById(R.id.ll_red_packet).performClick();
            }
        }
        assertTrue(redPackets.isFinishing());
        shown = texts(pay.getWindow().getDecorView());
        // 15 − 5 = 10 is the amount the dialog now asks for.
        assertTrue(shown.toString(), shown.contains("5牛币红包 >") && shown.contains("10牛币"));

        clickText(pay.getWindow().getDecorView(), "确认支付");
        // After payment the buy button reads 已接单, which is the sign the order now belongs to this
        // user.
        eventually(() -> assertEquals("已接单", text(details, R.id.btn_buy)));

        assertEquals("已接单", ShadowToast.getTextOfLatestToast());
        assertEquals("13911110001", text(details, R.id.tv_phone_num));
        // 200 − 10 = 190, so only the reduced price was charged, and the first red packet in the
        // server's table is now marked used.
        assertEquals(190, server.user("13800000001").get("balance").getAsInt());
        assertTrue(server.table("redPackets").get(0).getAsJsonObject().get("used").getAsBoolean());

        // Calling and texting the customer open the dialer and the messages app on the number.
        assertTrue(details.findViewById(R.id.tv_call_phone).isEnabled());
        details.findViewById(R.id.tv_call_phone).performClick();
        // Calling goes through a confirmation dialog, and only its OK button starts the dial
        // intent. Texting starts the SMS intent directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent dial = started(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getDataString());
        details.findViewById(R.id.tv_send_msg).performClick();
        Intent sms = started(details);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13911110001", sms.getDataString());
    }

    /**
     * Clicking the exclusive price row before buying switches the price from 15 to 30, so 200 − 30
     * = 170. The customer record the purchase adds is tagged exclusive.
     */
    @Test
    public void theExclusivePriceRowBuysTheOrderOutright() throws Exception {
        logIn("13800000001");
        OrderDetailsActivity details = details(OrderDetailsActivity.class, "101");
        eventually(() -> assertEquals("王先生", text(details, R.id.tv_name)));

        details.findViewById(R.id.ll_only_price).performClick();
        details.findViewById(R.id.btn_buy).performClick();
        eventually(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog));
        Dialog pay = ShadowDialog.getLatestDialog();
        List<String> shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("30牛币"));
        clickText(pay.getWindow().getDecorView(), "确认支付");
        eventually(() -> assertEquals("已接单", text(details, R.id.btn_buy)));

        assertEquals(170, server.user("13800000001").get("balance").getAsInt());
        assertEquals("exclusive", server.table("clients").get(0).getAsJsonObject().get("buyType").getAsString());
    }

    /**
     * With no logged-in user, the buy click starts LoginActivity instead of opening any dialog.
     */
    @Test
    public void withoutLoginTheBuyButtonOpensTheLoginScreen() throws Exception {
        logOut();
        OrderDetailsActivity details = details(OrderDetailsActivity.class, "101");
        eventually(() -> assertEquals("王先生", text(details, R.id.tv_name)));
        details.findViewById(R.id.btn_buy).performClick();
        assertEquals(LoginActivity.class.getName(), started(details).getComponent().getClassName());
    }

    /**
     * User 13800000003 has unfinished verification, so the buy click shows GoIdentifyDialog, whose
     * OK opens IdentifyManagerTwoActivity. User 13800000002's record is then switched to state id
     * 0 before logging in and reopening the screen.
     */
    @Test
    public void usersNotVerifiedAreSentToVerificationOrToldToWait() throws Exception {
        logIn("13800000003");
        OrderDetailsActivity details = details(OrderDetailsActivity.class, "101");
        details.findViewById(R.id.btn_buy).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof GoIdentifyDialog);
        assertEquals("您的认证资料还未完善 \n 请前往完善", ((TextView) gate.findViewById(R.id.tv_content)).getText().toString());
        gate.findViewById(R.id.tv_ok).performClick();
        assertEquals(IdentifyManagerTwoActivity.class.getName(), started(details).getComponent().getClassName());

        // Documents under review: the buy is refused with a notice, nothing is charged.
        JsonObject state = server.user("13800000002").getAsJsonObject("userInformation").getAsJsonObject("userInformationState");
        state.addProperty("id", "0");
        logIn("13800000002");
        details = details(OrderDetailsActivity.class, "101");
        details.findViewById(R.id.btn_buy).performClick();
        assertEquals("您的认证正在审核中，请稍后再进行购买", ShadowToast.getTextOfLatestToast());
        // The balance stays at 5, so the refusal comes before any payment is made.
        assertEquals(5, server.user("13800000002").get("balance").getAsInt());
    }

    /**
     * Car-owner order 103 costs 25 against a balance of 5, so confirming payment leads to
     * GoRechargeDialog, whose OK starts RechargeActivity. The balance and the masked phone number
     * are left as they were.
     */
    @Test
    public void tooLittleBalanceOffersRechargeOnTheCarOwnerOrder() throws Exception {
        logIn("13800000002");
        OrderDetailsCzdActivity details = details(OrderDetailsCzdActivity.class, "103");
        eventually(() -> assertEquals("25牛币", text(details, R.id.tv_share_money)));

        details.findViewById(R.id.btn_buy).performClick();
        eventually(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付");
        // The recharge gate shows up after confirming payment, not on the buy click, so the
        // balance is checked at payment time.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GoRechargeDialog);
        assertEquals("您的余额不足，是否前往充值？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(RechargeActivity.class.getName(), started(details).getComponent().getClassName());
        assertEquals(5, server.user("13800000002").get("balance").getAsInt());
        assertTrue(text(details, R.id.tv_phone_num).contains("*"));
    }

    /**
     * Order 102 is marked not buyable in the server's largeCredits table (index 1) while the pay
     * dialog is open. The payment is refused with a toast and the balance stays 200. Reopening the
     * order shows 已结束 and a buy button that no longer takes clicks.
     */
    @Test
    public void anOrderTakenMeanwhileIsNotChargedAndATakenOneCannotBeBoughtAgain() throws Exception {
        logIn("13800000001");
        OrderDetailsActivity first = details(OrderDetailsActivity.class, "102");
        eventually(() -> assertEquals("赵女士", text(first, R.id.tv_name)));
        first.findViewById(R.id.btn_buy).performClick();
        eventually(() -> assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog));
        Dialog pay = ShadowDialog.getLatestDialog();
        // Another manager buys the order out while the pay dialog is open.
        server.table("largeCredits").get(1).getAsJsonObject().addProperty("canBuy", false);
        clickText(pay.getWindow().getDecorView(), "确认支付");
        // Waiting for any toast is enough because none is expected earlier in this test.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("诶呀~手速慢了一步,该订单已被同行抢先接单了。\n去试试其他订单吧~", ShadowToast.getTextOfLatestToast());
        assertEquals(200, server.user("13800000001").get("balance").getAsInt());

        OrderDetailsActivity details = details(OrderDetailsActivity.class, "102");
        eventually(() -> assertEquals("已结束", text(details, R.id.btn_buy)));
        assertFalse(details.findViewById(R.id.btn_buy).isClickable());
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T details(Class<T> type, String id) throws Exception {
        // Every details screen in these tests is opened from an intent carrying the order id as
        // the extra "id".
        return open(type, new Intent().putExtra("id", id));
    }
}
