/*
 * Drives the flash-sale screen against the test server. Each test sets the sale window in the
 * server's settings, logs in, opens SecondKillActivity and waits until its page is visible. It
 * then clicks and checks the dialog that appears and what the server recorded. A grab inside the
 * window adds a customer row and links to its details, sharing opens the share dialog and adds
 * help power, and a click outside the window shows the opening time. window is called before open
 * in every test, so the screen loads the chosen times.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.OrderJobTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.GoIdentifyDialog;
import com.caldato.creditmanager.view.SecondOrderFailDialog;
import com.caldato.creditmanager.view.SecondOrderSuccessDialog;
import com.caldato.creditmanager.view.ShareDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J6: the flash sale: its window and rules, taking an order in the window, the refusals, sharing for help power. */
public class SeckillJobTest extends OrderJobTest {

    @Test
    public void insideTheWindowARequestTakesTheSeckillOrderAndLeadsToTheCustomer() throws Exception {
        // The 00:00 to 23:59 window covers the whole day, so the grab falls inside it, since
        // window first waits out the last two minutes before midnight.
        window("00:00", "23:59");
        logIn("13800000001");
        SecondKillActivity seckill = open();
        // The rule text comes from the server's response, so it is asserted inside eventually and
        // not straight after opening.
        eventually(() -> assertEquals("1. 每天限时秒单\n2. 认证用户每天可秒一单", text(seckill, R.id.tv_rule)));
        assertEquals("00", text(seckill, R.id.tv_h1));

        seckill.findViewById(R.id.iv_start_sk).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SecondOrderSuccessDialog);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("深圳市", ((TextView) success.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("13911110004", ((TextView) success.findViewById(R.id.tv_phone_num)).getText().toString());
        // The new customer is read from the first row of the server's clients table, and userId 1
        // ties it to the logged-in account.
        JsonObject customer = server.table("clients").get(0).getAsJsonObject();
        assertEquals("孙女士", customer.get("name").getAsString());
        assertEquals("1", customer.get("userId").getAsString());

        // The details intent must carry the same id the server stored for that customer.
        success.findViewById(R.id.tv_go_detail).performClick();
        Intent detail = started(seckill);
        assertEquals(CustomerDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(customer.get("id").getAsString(), detail.getStringExtra("id"));
    }

    @Test
    public void sharingOffersTheShareSheetAndEarnsHelpPower() throws Exception {
        window("00:00", "23:59");
        logIn("13800000001");
        SecondKillActivity seckill = open();

        seckill.findViewById(R.id.ll_share).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The server writes help power after the share request, so the test waits for the field
        // before expecting 1.
        waitUntil(() -> server.user("13800000001").has("helpPower"));
        assertEquals(1, server.user("13800000001").get("helpPower").getAsInt());

        // No WeChat on this device: the share stand-in's check says so.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        assertEquals("您未安装微信，请安装！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outsideTheWindowTheRequestIsNotSentAndTheOpeningTimeIsShown() throws Exception {
        // Zero-padded "HH:mm" strings sort like times: at 09:15, "09:15" is less than "12:00", so
        // morning is true.
        boolean morning = new SimpleDateFormat("HH:mm").format(new Date()).compareTo("12:00") < 0;
        // In the morning the window is 23:00 to 23:30, still ahead today, so the message names
        // 23:00. Later it is 00:00 to 00:30, already over, so it names tomorrow's 00:00. Either
        // way the click falls outside the window.
        window(morning ? "23:00" : "00:00", morning ? "23:30" : "00:30");
        logIn("13800000001");
        SecondKillActivity seckill = open();

        seckill.findViewById(R.id.iv_start_sk).performClick();
        settle();
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
        assertTrue(shown, shown.startsWith(morning ? "活动将于23:00开始哦" : "活动将于明天00:00开始哦"));
        // No secKillDay on the user shows that no grab was recorded.
        assertFalse(server.user("13800000001").has("secKillDay"));
    }

    @Test
    public void noOrderLeftShowsTheFailDialogAndAnUnverifiedUserIsSentToVerify() throws Exception {
        window("00:00", "23:59");
        // Marking largeCredits row 3 as not buyable leaves nothing to grab, so the server answers
        // with the fail dialog.
        server.table("largeCredits").get(3).getAsJsonObject().addProperty("canBuy", false);
        logIn("13800000001");
        SecondKillActivity seckill = open();
        seckill.findViewById(R.id.iv_start_sk).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SecondOrderFailDialog);
        assertEquals(2, server.table("clients").size());

        logIn("13800000003");
        SecondKillActivity unverified = open();
        unverified.findViewById(R.id.iv_start_sk).performClick();
        // The identify gate is read directly after the click, with no wait, and its tv_ok starts
        // the verification screen.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof GoIdentifyDialog);
        gate.findViewById(R.id.tv_ok).performClick();
        assertEquals(IdentifyManagerOverActivity.class.getName(), started(unverified).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** Sets the stand-in's sale window; a window to 23:59 is waited for when the clock is in its last two minutes. */
    private static void window(String start, String end) throws Exception {
        // Every call, whatever its times, sleeps in one-second steps while the clock reads 23:58
        // or later, so a full-day window cannot close mid-test. After midnight, "00:00" sorts
        // below "23:58" and the loop ends.
        while (new SimpleDateFormat("HH:mm").format(new Date()).compareTo("23:58") >= 0) {
            Thread.sleep(1000);
        }
        // The warm-up time and the opening time are both set to start, so they are equal.
        JsonObject sk = server.state().getAsJsonObject("settings").getAsJsonObject("secKill");
        sk.addProperty("secKillTimeWarm", start);
        sk.addProperty("secKillTimeStart", start);
        sk.addProperty("secKillTimeEnd", end);
    }

    /** Opens the flash sale; its page shows once the sale times are in and its clock has ticked. */
    private SecondKillActivity open() throws Exception {
        SecondKillActivity seckill = open(SecondKillActivity.class, null);
        eventually(() -> {
            // Each attempt advances the main looper by 1.1 s, just over a second, so a one-second
            // clock tick can run before visibility is checked again.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(View.VISIBLE, seckill.findViewById(R.id.activity_second_kill).getVisibility());
        });
        return seckill;
    }
}
