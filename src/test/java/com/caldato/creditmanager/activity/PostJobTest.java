/*
 * Drives the transfer-market screens end to end against the test server as ZHANG or LI, clicking
 * real views and then reading the server's JSON tables to check what was sent. The posting tests
 * fill IWantPostOrderActivity by feeding it activity results, dialog picks and typed text. A post
 * counts as done once the form finishes. The other tests move from screen to screen with follow,
 * which opens the activity the current one started. Transfer 401, posted by LI and accepted by
 * ZHANG through accept 501, is the row the share, delete and buyer tests act on.
 */
package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.City;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8: the transfer market, posting a transfer (new or from a customer), my posted and my bought transfers. */
public class PostJobTest extends TransferJobTest {

    /**
     * Scans the server's transfers table for the row whose id matches and returns null when none
     * does, which is how the delete test proves row 401 is gone.
     */
    private static JsonObject transfer(String id) {
        for (JsonElement e : server.table("transfers")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Same linear lookup over the accepts table, used to read an accept's hasShareClient flag
     * after sharing.
     */
    private static JsonObject accept(String id) {
        for (JsonElement e : server.table("accepts")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Confirms the most recent dialog by tapping its confirm button, so a picker keeps whatever
     * option it shows as selected; each call must come right after the click that opened that
     * picker.
     */
    private static void pickFirst() {
        tap(ShadowDialog.getLatestDialog(), "确定");
    }

    /**
     * The market shows the city's listings, and tapping tv_my_friends must move the pager to page
     * 1; then the whole post form is filled and sent.
     */
    @Test
    public void marketListsTheCityAndPostsANewTransfer() throws Exception {
        loginAs(ZHANG);
        PostOrderActivity market = open(PostOrderActivity.class, null);
        List<String> rows = shown(market, "公积金连续缴纳三年，需要20万");
        assertTrue(rows.contains("李四"));
        assertTrue(rows.contains("有房产可抵押，急需周转"));
        market.findViewById(R.id.tv_my_friends).performClick();
        assertEquals(1, ((ViewPager) market.findViewById(R.id.viewPager)).getCurrentItem());

        market.findViewById(R.id.tv_shuai_dan).performClick();
        IWantPostOrderActivity form = follow(market, IWantPostOrderActivity.class);
        form.findViewById(R.id.rl_post_target_city).performClick();
        Intent picker = started(form);
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Hands the form a City result directly instead of running CityPickerActivity; only the
        // name is given, and the server row shows it sent as the numeric work_city value checked
        // below.
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", new City("", "深圳市")));
        form.findViewById(R.id.rl_customer_type).performClick();
        pickFirst();
        form.findViewById(R.id.rl_customer_assets).performClick();
        // Two assets are ticked and confirmed in one dialog; the car asset is left unticked, and
        // car goes to the server as "0".
        Dialog assets = ShadowDialog.getLatestDialog();
        assets.findViewById(R.id.rl_social_security).performClick();
        assets.findViewById(R.id.rl_house_asset).performClick();
        assets.findViewById(R.id.tv_confirm).performClick();
        form.findViewById(R.id.rl_cooperate_type).performClick();
        pickFirst();
        ((EditText) form.findViewById(R.id.et_customer_phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_customer_details_desc)).setText("社保三年，有房，需要30万");
        settle();
        form.findViewById(R.id.btn_post_order).performClick();

        // The form finishes only after a successful post, so this wait signals that the server row
        // exists.
        waitUntil(form::isFinishing);
        // Index 0 is read as the new transfer, so the server must put new rows ahead of the
        // fixture's existing ones.
        JsonObject posted = server.table("transfers").get(0).getAsJsonObject();
        // "1" is ZHANG's user id, the same id the share test stores for ZHANG as accepter.
        assertEquals("1", posted.get("operatorId").getAsString());
        assertEquals("440300", posted.get("work_city").getAsString());
        assertEquals("1", posted.get("profession").getAsString());
        assertEquals("12", posted.get("sb_security").getAsString());
        assertEquals("2", posted.get("house").getAsString());
        assertEquals("0", posted.get("car").getAsString());
        assertEquals("change", posted.get("cooperateType").getAsString());
        assertEquals("13912345678", posted.get("mobile").getAsString());
        // The new description must appear in the market that is still open, so the list refreshes
        // after the form closes.
        shown(market, "社保三年，有房，需要30万");
    }

    /**
     * Picking a stored customer fills city, type and phone from that customer; only the
     * description and the cooperation type are entered by hand.
     */
    @Test
    public void postsATransferMadeFromAPickedCustomer() throws Exception {
        loginAs(ZHANG);
        IWantPostOrderActivity form = open(IWantPostOrderActivity.class, null);
        form.findViewById(R.id.tv_more).performClick();
        InputCustomerActivity customers = follow(form, InputCustomerActivity.class);
        shown(customers, "吴先生");
        RecyclerView list = customers.findViewById(R.id.recycler);
        // Clicking the first row picks that customer and closes the list, so the form fields can
        // be checked right after settle.
        list.getChildAt(0).performClick();
        settle();
        assertTrue(customers.isFinishing());
        assertEquals("深圳市", ((TextView) form.findViewById(R.id.tv_post_target_city)).getText().toString());
        assertEquals("上班族", ((TextView) form.findViewById(R.id.tv_customer_type)).getText().toString());
        assertEquals("13922220001", ((EditText) form.findViewById(R.id.et_customer_phone)).getText().toString());

        ((EditText) form.findViewById(R.id.et_customer_details_desc)).setText("老客户，有车");
        form.findViewById(R.id.rl_cooperate_type).performClick();
        pickFirst();
        form.findViewById(R.id.btn_post_order).performClick();

        waitUntil(form::isFinishing);
        JsonObject posted = server.table("transfers").get(0).getAsJsonObject();
        // The transfer carries the picked customer record's id, 201, which ties it to the stored
        // customer.
        assertEquals("201", posted.get("largeCreditDealId").getAsString());
        assertEquals("吴先生", posted.get("name").getAsString());
        assertEquals("13922220001", posted.get("mobile").getAsString());
        assertEquals("1", posted.get("profession").getAsString());
    }

    /**
     * Each submit stops at the first empty or bad field, in the order city, customer type, assets,
     * cooperation, phone, description; the toast names that field.
     */
    @Test
    public void postingRefusesAMissingFieldOrABadPhone() throws Exception {
        loginAs(ZHANG);
        IWantPostOrderActivity form = open(IWantPostOrderActivity.class, null);
        int before = server.table("transfers").size();
        form.findViewById(R.id.btn_post_order).performClick();
        assertEquals("请选择发布城市", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.rl_post_target_city).performClick();
        Shadows.shadowOf(form).receiveResult(started(form), Activity.RESULT_OK, new Intent().putExtra("address", new City("", "深圳市")));
        form.findViewById(R.id.btn_post_order).performClick();
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_customer_type).performClick();
        pickFirst();
        form.findViewById(R.id.btn_post_order).performClick();
        assertEquals("请选择客户资质", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_customer_assets).performClick();
        Dialog assets = ShadowDialog.getLatestDialog();
        assets.findViewById(R.id.rl_no_assets).performClick();
        assets.findViewById(R.id.tv_confirm).performClick();
        form.findViewById(R.id.btn_post_order).performClick();
        assertEquals("请选择合作方式", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_cooperate_type).performClick();
        pickFirst();
        ((EditText) form.findViewById(R.id.et_customer_phone)).setText("1391234567");
        // A ten-digit number is rejected; the eleven-digit one below passes, and the check moves
        // on to the empty description.
        form.findViewById(R.id.btn_post_order).performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_customer_phone)).setText("13912345678");
        form.findViewById(R.id.btn_post_order).performClick();
        assertEquals("客户详情不能为空", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the refused submits added a row, and the form is still open.
        assertEquals(before, server.table("transfers").size());
        assertFalse(form.isFinishing());
    }

    /**
     * Choosing the car asset in the filter popup reloads the market so that one listing drops out
     * and the other stays.
     */
    @Test
    public void marketFiltersByTheAssetPicked() throws Exception {
        loginAs(ZHANG);
        PostOrderActivity market = open(PostOrderActivity.class, null);
        shown(market, "公积金连续缴纳三年，需要20万");
        market.findViewById(R.id.ll_customer_value).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gv_tips);
        // A GridView creates its item views only during layout, so the popup content is laid out
        // before the cell text is searched.
        layout(popup.getContentView());
        withText(grid, "有车产").performClick();
        waitUntil(() -> !shownIn(market).contains("公积金连续缴纳三年，需要20万")
                && shownIn(market).contains("有房产可抵押，急需周转"));
    }

    /**
     * LI, who posted transfer 401, sees its one accepter, shares the customer with that accepter
     * and then closes the transfer.
     */
    @Test
    public void posterSharesTheCustomerWithAnAccepterAndDeletesTheTransfer() throws Exception {
        loginAs(LI);
        PostOrderActivity market = open(PostOrderActivity.class, null);
        market.findViewById(R.id.tv_my_order).performClick();
        MyPostOrderActivity mine = follow(market, MyPostOrderActivity.class);
        shown(mine, "1人已接单");
        mine.findViewById(R.id.ll_item).performClick();
        MyPostOrderDetailsActivity details = follow(mine, MyPostOrderDetailsActivity.class);
        List<String> shown = shown(details, "接单详情(1)");
        assertTrue(shown.contains("冯先生"));
        assertTrue(shown.contains("13933330001"));
        assertTrue(shown.contains("张三"));

        details.findViewById(R.id.btn_share).performClick();
        shown(details, "已共享");
        // Sharing marks accept 501 and creates a client row for the accepter, user 1, holding the
        // customer's mobile.
        assertTrue(accept("501").get("hasShareClient").getAsBoolean());
        assertEquals("13933330001", server.table("clients").get(0).getAsJsonObject().get("mobile").getAsString());
        assertEquals("1", server.table("clients").get(0).getAsJsonObject().get("userId").getAsString());

        details.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_post_cancel).performClick();
        // Closing needs the confirm dialog; after the toast the transfer row is deleted and the
        // posted list drops its entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(transfer("401"));
        waitUntil(() -> !shownIn(mine).contains("1人已接单"));
    }

    @Test
    public void posterSharesTheCustomerWithAllAccepters() throws Exception {
        loginAs(LI);
        // Opens the details screen straight from extras: the transfer id and the "fromBuy" table
        // value it is read with.
        Intent intent = new Intent().putExtra("id", "401").putExtra("table", "fromBuy");
        MyPostOrderDetailsActivity details = open(MyPostOrderDetailsActivity.class, intent);
        shown(details, "接单详情(1)");
        details.findViewById(R.id.tv_share_all_order).performClick();
        // Share-all asks for confirmation first, and its toast comes only after the server has
        // marked the accept.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "共享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(accept("501").get("hasShareClient").getAsBoolean());
        shown(details, "已共享");
    }

    @Test
    public void buyerSeesBoughtTransferComplainsAndOpensThePosterProfile() throws Exception {
        loginAs(ZHANG);
        MyPostOrderActivity mine = open(MyPostOrderActivity.class, null);
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of this pager holds the transfers ZHANG has bought.
        shown(mine, "李四");
        // The match is the poster's name text; walking up the parents reaches the ll_item row,
        // whose click opens the details.
        View bought = withText(mine.getWindow().getDecorView(), "李四");
        while (bought.getId() != R.id.ll_item) bought = (View) bought.getParent();
        bought.performClick();
        MyBuyOrderDetailsActivity details = follow(mine, MyBuyOrderDetailsActivity.class);
        List<String> shown = shown(details, "请联系信贷经理获取客户电话");
        assertTrue(shown.contains("13800000002"));
        assertTrue(shown.contains("5.0"));

        details.findViewById(R.id.tv_more).performClick();
        ComplainActivity complain = follow(details, ComplainActivity.class);
        ((EditText) complain.findViewById(R.id.et_input)).setText("客户电话是空号");
        // The typed complaint is stored as complainContent, and the screen closes once the server
        // accepts it.
        complain.findViewById(R.id.btn_submit).performClick();
        waitUntil(complain::isFinishing);
        assertEquals("客户电话是空号", server.table("complaints").get(0).getAsJsonObject().get("complainContent").getAsString());

        // Tapping the title opens the poster's profile, with its score and its single review.
        details.findViewById(R.id.rl_title).performClick();
        CreditManagerInfoActivity profile = follow(details, CreditManagerInfoActivity.class);
        List<String> info = shown(profile, "客户质量不错");
        assertTrue(info.contains("李四"));
        assertTrue(info.contains("5.0分"));
        assertTrue(info.contains("评价信息(1)"));
    }
}
