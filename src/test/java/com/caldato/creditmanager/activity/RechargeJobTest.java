/*
 * Tests the recharge list, the pay screen for WeChat and Alipay, the WeChat pay callback and the
 * VIP web page. The 13800000001 user is logged in for all of them, with a local balance of 200.
 * Orders are created on the server but stay unpaid, and the balance changes only when a test
 * writes it. closeAll after each test shuts the screens left open.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.MeFragment;
import com.caldato.qiangdanduoduo.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.caldato.creditmanager.Screens.closeAll;
import static com.caldato.creditmanager.Screens.fragmentView;
import static com.caldato.creditmanager.Screens.row;
import static com.caldato.creditmanager.Screens.rowTexts;
import static com.caldato.creditmanager.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: recharge — balance and tiers, WeChat and Alipay orders that stay unpaid, a WeChat success, the VIP page. */
public class RechargeJobTest extends AppTest {

    /**
     * The token comes from the test server's login, and the balance is set on UserInfo to the same
     * 200 the server holds.
     */
    @Before
    public void logIn() {
        UserInfo.token = server.login("13800000001");
        UserInfo.money = "200";
    }

    /**
     * Closing every opened activity keeps one test's screens out of the next.
     */
    @After
    public void close() {
        closeAll();
    }

    /**
     * Builds the pay screen for an amount, with no vip extra.
     */
    private static OnlinePayActivity pay(String money) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlinePayActivity.class).putExtra("money", money);
        return open(OnlinePayActivity.class, intent);
    }

    /**
     * Fails unless exactly one recharge order exists, then returns it.
     */
    private static JsonObject onlyOrder() {
        assertEquals(1, server.table("rechargeOrders").size());
        return server.table("rechargeOrders").get(0).getAsJsonObject();
    }

    @Test
    public void showsBalanceAndTiersAndOpensPayForVipTier() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        TextView balance = recharge.findViewById(R.id.tv_money);
        ListView tiers = recharge.findViewById(R.id.listView);
        // Both the balance text and the tier adapter fill in later, so the test waits for both.
        waitUntil(() -> "200".equals(balance.getText().toString()) && tiers.getAdapter() != null);
        assertTrue(rowTexts(tiers).containsAll(java.util.Arrays.asList("到账110牛币", "¥ 100", "送VIP 30天", "¥ 500")));

        // Row 2 is the 500 tier that carries VIP, so its button must pass money "500" and vip
        // true.
        row(tiers, 2).findViewById(R.id.btn_recharge).performClick();
        Intent intent = started(recharge);
        assertEquals(OnlinePayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("500", intent.getStringExtra("money"));
        assertTrue(intent.getBooleanExtra("vip", false));
        OnlinePayActivity pay = open(OnlinePayActivity.class, intent);
        assertEquals("500元", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        // The VIP details block becomes visible after loading, for this vip payment.
        waitUntil(() -> pay.findViewById(R.id.ll_vip_detail).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) pay.findViewById(R.id.tv_vip_time)).getText().toString().startsWith("有效时间：2099-12-31-"));
    }

    @Test
    public void wechatOrderIsCreatedAndHandedOverButStaysUnpaid() throws Exception {
        OnlinePayActivity pay = pay("100");
        // Selecting ll_wx sends the order on the wxpay channel.
        pay.findViewById(R.id.ll_wx).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> server.table("rechargeOrders").size() == 1);
        // The test first waits for the order to be created; settle then lets the hand-off finish
        // before the checks.
        settle();
        JsonObject order = onlyOrder();
        assertEquals("wxpay", order.get("channel").getAsString());
        assertEquals("100", order.get("money").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // The balance stays 200 and the pay screen stays open, because nothing confirms the
        // payment.
        assertEquals(200, server.user("13800000001").get("balance").getAsInt());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayOrderCannotBePaidAndShowsFailure() throws Exception {
        OnlinePayActivity pay = pay("100");
        // Without selecting WeChat the order goes out as alipay; its failure closes the pay screen
        // with the failure toast.
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil(pay::isFinishing);
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        JsonObject order = onlyOrder();
        assertEquals("alipay", order.get("channel").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(200, server.user("13800000001").get("balance").getAsInt());
    }

    @Test
    public void wechatSuccessResponseClosesPayAndRefreshesBalance() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class);
        TextView balance = recharge.findViewById(R.id.tv_money);
        waitUntil(() -> "200".equals(balance.getText().toString()));
        OnlinePayActivity pay = pay("100");

        WXPayEntryActivity cancelled = open(WXPayEntryActivity.class);
        // errCode -2 is a cancelled payment, and only the callback screen closes.
        cancelled.onResp(payResp(-2));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());

        // WeChat's server has credited the recharge; the app learns it from the pay response.
        server.user("13800000001").addProperty("balance", 300);
        UserInfo.money = "300";
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        // errCode 0 closes both the callback and the pay screen, and the recharge list then shows
        // 300.
        entry.onResp(payResp(0));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertTrue(pay.isFinishing());
        waitUntil(() -> "300".equals(balance.getText().toString()));
    }

    @Test
    public void vipEntryOpensVipPageInWebActivity() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rb_main_me).performClick();
        settle();
        View me = fragmentView(main, MeFragment.class);
        me.findViewById(R.id.rl_my_vip).performClick();
        Intent intent = started(main);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("applyUrl");
        // The URL is the server base plus the VIP page path and query, with the current token
        // last.
        assertEquals(server.baseUrl() + "/creditUnion/niuniuh5/vip.html?login=true&platformname=xindainiuniu&token=" + UserInfo.token, url);

        WebActivity web = open(WebActivity.class, intent);
        // The page's WebView must have loaded exactly that URL, and a direct GET of it must answer
        // 200.
        assertEquals(url, Shadows.shadowOf(systemWebView(web.findViewById(R.id.web_view))).getLastLoadedUrl());
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());

        // With the token emptied, the VIP entry opens login instead of the page.
        UserInfo.token = "";
        me.findViewById(R.id.rl_my_vip).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** The platform WebView the page view loads into. */
    private static android.webkit.WebView systemWebView(View view) {
        // Depth-first search that returns the view itself when it is a WebView, otherwise the
        // first one found among its children, or null.
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = systemWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only errCode is set on the response, since it is the one field the callback tests vary.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
