/*
 * Drives the help screens reached from the "me" tab under Robolectric and checks both what the
 * user sees and what reaches the fake server. Each test sets the session through Session, opens
 * MainActivity's tab with Home.tab, then Home.open clicks a row to reach the screen under test.
 * Feedback is checked through the dial intent, the toast text and the server's feedback table. The
 * question and business pages load their content asynchronously, so those tests poll the decor
 * view for expected text before acting.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Home;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: feedback and the service phone, the FAQ, and business cooperation's contacts. */
@Config(qualifiers = "w360dp-h2000dp")
public class HelpJobTest extends AppTest {

    @Test
    public void feedbackIsSentAndTheServicePhoneOffered() throws Exception {
        // Logged in so the submitted feedback carries a user id; the test expects this phone's
        // server-side id to be "1".
        Session.logIn(server, "13800000001");
        MainActivity main = Home.tab(R.id.rb_main_me);
        ConnectServiceActivity service = Home.open(main, R.id.rl_service, ConnectServiceActivity.class);

        // Clicking the phone row only opens a confirm dialog, and the dial intent is started after
        // its tv_ok is clicked, so the intent is read only after that second click.
        service.findViewById(R.id.ll_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.tv_ok).performClick();
        // ACTION_DIAL opens the dialer with the number filled in, without placing a call.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100\u201455500000", dial.getData().toString());

        ((EditText) service.findViewById(R.id.et_feed_back)).setText("希望增加夜间客服");
        ((EditText) service.findViewById(R.id.et_phone_num)).setText("13800000001");
        // Submitting is asynchronous; the test waits for the activity to finish itself and treats
        // that as the sign the request has completed.
        service.findViewById(R.id.btn_submit_feed).performClick();
        waitUntil(service::isFinishing);
        assertEquals("提交意见反馈成功", ShadowToast.getTextOfLatestToast());
        // The first row of the server's feedback table holds the submitted fields, each compared
        // as a string.
        JsonObject sent = server.table("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间客服", sent.get("feedback").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
        assertEquals("1", sent.get("userId").getAsString());
    }

    @Test
    public void feedbackWithoutTextOrWithAWrongPhoneIsRefused() throws Exception {
        // No session here; both refusals happen before any request is sent.
        Session.logOut();
        MainActivity main = Home.tab(R.id.rb_main_me);
        ConnectServiceActivity service = Home.open(main, R.id.rl_service, ConnectServiceActivity.class);
        EditText phone = service.findViewById(R.id.et_phone_num);
        phone.setText("13800000001");
        // Empty feedback text is refused first, even when the phone number is valid.
        service.findViewById(R.id.btn_submit_feed).performClick();
        assertEquals("请填写要反馈的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) service.findViewById(R.id.et_feed_back)).setText("页面打不开");
        // With text present, a seven-digit phone number reaches the second check and is refused
        // there.
        phone.setText("1380000");
        service.findViewById(R.id.btn_submit_feed).performClick();
        assertEquals("请填写正确的手机号码，方便对您的问题进行解答", ShadowToast.getTextOfLatestToast());
        // Settling lets pending work run before checking that nothing reached the server and the
        // screen stayed open.
        settle();
        assertEquals(0, server.table("feedback").size());
        assertTrue(!service.isFinishing());
    }

    @Test
    public void frequentQuestionsAreListed() throws Exception {
        Session.logOut();
        MainActivity main = Home.tab(R.id.rb_main_me);
        FrequentlyQuestionActivity faq = Home.open(main, R.id.rl_question, FrequentlyQuestionActivity.class);
        View page = faq.getWindow().getDecorView();
        // The questions arrive asynchronously, so the test polls until the first one is shown.
        waitUntil(() -> withText(page, "订单可以退款吗？") != null);
        assertNotNull(withText(page, "如何充值牛币？"));
        // The answer is not found before its question is clicked and is found afterwards, so the
        // answers start collapsed.
        assertNull(withText(page, "购买的订单客户信息有误可在交易记录中申请退款。"));
        withText(page, "订单可以退款吗？").performClick();
        assertNotNull(withText(page, "购买的订单客户信息有误可在交易记录中申请退款。"));
    }

    @Test
    public void businessCooperationShowsPhoneMailAndWeChatToCopyOrCall() throws Exception {
        Session.logOut();
        MainActivity main = Home.tab(R.id.rb_main_me);
        BusinessCooperationActivity work = Home.open(main, R.id.rl_work, BusinessCooperationActivity.class);
        View page = work.getWindow().getDecorView();
        // All three contacts come from the same asynchronous load, so the wait covers each of
        // them.
        waitUntil(() -> withText(page, "联系邮箱：bd@example.com") != null && withText(page, "联系电话：400-000-0000") != null
                && withText(page, "联系微信：credit_bd") != null);

        // The WeChat row copies only the id itself, without the label text shown before it on the
        // page.
        work.findViewById(R.id.ll_copy_we_chat).performClick();
        ClipboardManager clipboard = (ClipboardManager) work.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("credit_bd", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已为您复制微信号至粘贴板", ShadowToast.getTextOfLatestToast());
        // The mail row replaces the same primary clip, so item 0 now holds the address.
        work.findViewById(R.id.ll_copy_mail).performClick();
        assertEquals("bd@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The call icon dials the bare number, again without its label.
        work.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(work).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }
}
