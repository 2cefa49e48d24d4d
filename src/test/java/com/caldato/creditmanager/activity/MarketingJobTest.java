/*
 * Covers the marketing tab of MainActivity and the screens it leads to: posters by type, poster
 * search with its stored history, the poster detail page with the user's phone and QR code, the
 * business card with its product list, and the loan form reached from a card. marketing() builds
 * MainActivity, switches to the tab, waits for its chained requests to show the hot news, and
 * empties the queue of started activities. After that, each getNextStartedActivity call sees only
 * what a tap in the test started, and open() checks and builds that screen. product() reads the
 * server's personProducts table so edits, additions and deletions are checked on the server as
 * well as on screen.
 */
package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldato.common.xibao.XiBaoListActivity;
import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.ExpandBusinessFragment;
import com.caldato.creditmanager.fragment.ExpandPagerFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.caldato.creditmanager.Views.qrText;
import static com.caldato.creditmanager.Views.row;
import static com.caldato.creditmanager.Views.tap;
import static com.caldato.creditmanager.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: the marketing tab, posters by type and by search with the user's QR code, the business card and its loan form. */
@Config(qualifiers = "w360dp-h2000dp")
public class MarketingJobTest extends AppTest {

    /**
     * Set by marketing() so that tests can tap home-screen views and read the activities it
     * starts.
     */
    private MainActivity main;

    /** The marketing tab of the home screen, once its chain of requests has put the hot news up. */
    private View marketing() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.rb_main_post_order).performClick();
        settle();
        // If several ExpandBusinessFragment instances are present, the last one in the manager's
        // list wins.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpandBusinessFragment) {
                tab = f.getView();
            }
        }
        // Copied into a local that is never reassigned so the waitUntil lambda can capture it.
        View shown = tab;
        waitUntil(() -> withText(shown, "征信知识 | 个人征信报告怎么看") != null);
        // Empties the queue of started activities, so later getNextStartedActivity calls return
        // only intents caused by the test's taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home tab started on its own (a permission request) is not the user's doing
        }
        return shown;
    }

    /**
     * Asserts that the intent targets the expected screen, then builds that screen from the same
     * intent so its extras reach the activity.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the first personProducts row whose name matches, or null, which the tests use to
     * prove a delete or a refusal.
     */
    private static JsonObject product(String name) {
        for (JsonElement p : server.table("personProducts")) {
            if (name.equals(p.getAsJsonObject().get("name").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void marketingTabShowsHeadBoxesPostersHotNewsAndGoodNews() throws Exception {
        Session.logIn(server, "13800000001");
        View tab = marketing();
        for (String box : new String[]{"邀请好友", "充值", "资讯"}) {
            assertNotNull(box, withText(tab, box));
        }
        // The use count is read from inside the poster's own row, so it cannot be matched against
        // another poster's count.
        assertEquals("56人使用", ((TextView) row(tab, "信用贷海报").findViewById(R.id.tv_bill_use_count)).getText().toString());
        assertNotNull(withText(tab, "房贷海报"));
        // The festival poster is absent from the tab even though the poster screen lists it, so
        // the tab shows only some posters.
        assertNull(withText(tab, "端午海报"));
        assertNotNull(withText(tab, "征信知识 | 个人征信报告怎么看"));
        assertNotNull(withText(tab, "成功放款30万"));

        // The "more" link of the good-news block opens XiBaoListActivity, whose list is loaded on
        // its own, so the test waits for an entry that the tab did not show.
        tab.findViewById(R.id.ll_xibao_more).performClick();
        XiBaoListActivity goodNews = open(XiBaoListActivity.class, shadowOf(main).getNextStartedActivity());
        View list = goodNews.getWindow().getDecorView();
        waitUntil(() -> withText(list, "成功放款12万") != null);
        assertNotNull(withText(list, "成功放款30万"));
        assertNotNull(withText(list, "客户经营贷顺利放款"));
    }

    @Test
    public void posterOfATypeCarriesTheUsersQrCodeAndPhoneAndIsShared() throws Exception {
        Session.logIn(server, "13800000001");
        View tab = marketing();
        // The "more" inside a poster row opens the poster screen grouped by type.
        row(tab, "信用贷海报").findViewById(R.id.rl_more).performClick();
        ExpandPosterActivity posters = open(ExpandPosterActivity.class, shadowOf(main).getNextStartedActivity());
        View types = posters.getWindow().getDecorView();
        waitUntil(() -> withText(types, "端午海报") != null && withText(types, "信用贷海报") != null);
        assertNotNull(withText(types, "热门"));
        assertNotNull(withText(types, "节日"));
        // Each type page holds either the festival poster or both loan posters, never a mix; the
        // two equalities check that for every ExpandPagerFragment.
        for (Fragment f : posters.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpandPagerFragment) {
                boolean festival = withText(f.getView(), "端午海报") != null;
                assertEquals(!festival, withText(f.getView(), "信用贷海报") != null);
                assertEquals(!festival, withText(f.getView(), "房贷海报") != null);
            }
        }

        row(types, "信用贷海报").findViewById(R.id.ll_poster).performClick();
        Intent next = shadowOf(posters).getNextStartedActivity();
        // The tapped poster's id is passed on as the billId extra, here 1101 for the credit-loan
        // poster.
        assertEquals("1101", next.getStringExtra("billId"));
        PosterDetailsActivity details = open(PosterDetailsActivity.class, next);
        settle();
        // The detail page keeps its posters in fragments, so the page that shows the tapped title
        // is searched for; if several match, the last one wins.
        View page = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && withText(f.getView(), "信用贷海报") != null) {
                page = f.getView();
            }
        }
        assertNotNull(page);
        // The pager opens on item 0, the poster that was tapped.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.viewpager)).getCurrentItem());
        // The phone line is the fixed prefix "要钱找我 ", a line break and the logged-in phone number.
        assertEquals("要钱找我 \n13800000001", ((TextView) page.findViewById(R.id.tv_phone_num)).getText().toString());
        String cardUrl = server.baseUrl() + "/creditUnion/personCard.html?userId=1";
        // The card link for userId 1 is both kept in UserInfo.personBillUrl and encoded in the
        // poster's QR code.
        assertEquals(cardUrl, UserInfo.personBillUrl);
        assertEquals(cardUrl, qrText((ImageView) page.findViewById(R.id.iv_qr_code)));

        // The first share target has no installed package, so only the not-installed toast
        // appears.
        details.findViewById(R.id.tv_share_wx).performClick();
        assertEquals("您未安装微信，请安装！", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // With the package now installed the share is tried, but no successful share result is set
        // in this test, so it ends in the failure toast.
        details.findViewById(R.id.tv_share_wx_friend).performClick();
        settle();
        assertEquals("失败分享服务不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsAPosterAndMakesIt() throws Exception {
        Session.logIn(server, "13800000001");
        ExpandPosterActivity posters = Robolectric.buildActivity(ExpandPosterActivity.class).setup().get();
        // iv_more opens the search screen, which is built from the intent that the tap started.
        posters.findViewById(R.id.iv_more).performClick();
        BillSearchActivity search = open(BillSearchActivity.class, shadowOf(posters).getNextStartedActivity());
        View screen = search.getWindow().getDecorView();
        // The hot search terms load asynchronously; waiting for one shows the screen is ready.
        waitUntil(() -> withText(screen, "房贷") != null);

        // An empty box is refused with a toast before any search runs.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键词进行搜索", ShadowToast.getTextOfLatestToast());

        // Tapping a hot term runs the search with it and stores it as the search history.
        tap(screen, "房贷");
        waitUntil(() -> withText(screen, "房贷海报") != null);
        assertNull(withText(screen, "信用贷海报"));
        assertEquals("房贷", search.getSharedPreferences("searchBillRecord", 0).getString("infoSearch", ""));

        ((EditText) search.findViewById(R.id.et_search)).setText("端午");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> withText(screen, "端午海报") != null);
        row(screen, "端午海报").findViewById(R.id.ll_poster).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("1103", next.getStringExtra("billId"));
        PosterSearchDetailsActivity details = open(PosterSearchDetailsActivity.class, next);
        settle();
        assertNotNull(withText(details.getWindow().getDecorView(), "端午海报"));
        assertNotNull(withText(details.getWindow().getDecorView(), "要钱找我 \n13800000001"));
    }

    @Test
    public void searchHistoryKeepsEveryTermAndForgetsDeletedOnes() throws Exception {
        Session.logIn(server, "13800000001");
        BillSearchActivity search = Robolectric.buildActivity(BillSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        // With the order 房贷, 端午, 房贷, the stored history is "端午,房贷": a repeated term is taken out
        // of its old place and added again at the end, with entries separated by commas.
        for (String term : new String[]{"房贷", "端午", "房贷"}) {
            box.setText(term);
            search.findViewById(R.id.tv_search).performClick();
        }
        assertEquals("端午,房贷", search.getSharedPreferences("searchBillRecord", 0).getString("infoSearch", ""));

        // ll_delete clears the history, so the next search leaves only its own term.
        search.findViewById(R.id.ll_delete).performClick();
        box.setText("端午");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("端午", search.getSharedPreferences("searchBillRecord", 0).getString("infoSearch", ""));
    }

    @Test
    public void businessCardAddsEditsAndDeletesProducts() throws Exception {
        Session.logIn(server, "13800000001");
        marketing();
        // ll_more on the home screen opens the business card for a verified user.
        main.findViewById(R.id.ll_more).performClick();
        MyBusinessCardActivity card = open(MyBusinessCardActivity.class, shadowOf(main).getNextStartedActivity());
        View screen = card.getWindow().getDecorView();
        waitUntil(() -> withText(screen, "工薪贷") != null);
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("示例银行深圳分行", ((TextView) card.findViewById(R.id.tv_company_name)).getText().toString());

        // Tapping ll_more on the card turns on edit mode, and its label changes to "完成".
        card.findViewById(R.id.ll_more).performClick();
        settle();
        assertEquals("完成", ((TextView) card.findViewById(R.id.tv_more)).getText().toString());
        row(screen, "工薪贷").findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("工薪贷", ((EditText) edit.findViewById(R.id.et_product_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_product_content)).setText("上班族凭社保公积金可贷，最快两小时放款");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> withText(screen, "上班族凭社保公积金可贷，最快两小时放款") != null);
        assertEquals("编辑产品成功", ShadowToast.getTextOfLatestToast());
        // After the edit the product keeps id 2001, so the server row is updated rather than
        // replaced.
        assertEquals("2001", product("工薪贷").get("id").getAsString());

        card.findViewById(R.id.tv_add_product).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_product_title)).setText("房抵贷");
        ((EditText) add.findViewById(R.id.et_product_content)).setText("全款房产抵押\n额度最高一千万");
        add.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> withText(screen, "房抵贷") != null);
        assertEquals("添加产品成功", ShadowToast.getTextOfLatestToast());
        // The typed line break reaches the server as the literal text backslash r backslash n,
        // while the row shows a real carriage return and line feed, so the escaping is undone for
        // display.
        assertEquals("全款房产抵押\\r\\n额度最高一千万", product("房抵贷").get("description").getAsString());
        assertEquals("全款房产抵押\r\n额度最高一千万",
                ((TextView) row(screen, "房抵贷").findViewById(R.id.tv_product_desc)).getText().toString());

        // Deleting asks for confirmation, and only tv_ok in that dialog removes the row from the
        // screen and from the server table.
        row(screen, "工薪贷").findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> withText(screen, "工薪贷") == null);
        assertNull(product("工薪贷"));
        assertNotNull(withText(screen, "房抵贷"));
    }

    @Test
    public void productWithShortDescriptionIsRefused() throws Exception {
        Session.logIn(server, "13800000001");
        // Built directly, without the tab, because only the product dialog is under test.
        MyBusinessCardActivity card = Robolectric.buildActivity(MyBusinessCardActivity.class).setup().get();
        waitUntil(() -> withText(card.getWindow().getDecorView(), "工薪贷") != null);
        card.findViewById(R.id.ll_more).performClick();
        settle();
        card.findViewById(R.id.tv_add_product).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_product_title)).setText("车贷");
        ((EditText) add.findViewById(R.id.et_product_content)).setText("押证不押车");
        // The five-character description is under the ten-character minimum, so the save is
        // refused with a toast and the dialog stays open.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("产品描述不能少于10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        settle();
        // Settling first gives any request time to arrive, so a null here shows none was sent.
        assertNull(product("车贷"));
    }

    @Test
    public void cardPreviewsTheLoanFormWhichSubmitsAnApplication() throws Exception {
        Session.logIn(server, "13800000001");
        MyBusinessCardActivity card = Robolectric.buildActivity(MyBusinessCardActivity.class).setup().get();
        View screen = card.getWindow().getDecorView();
        waitUntil(() -> withText(screen, "工薪贷") != null);
        // tv_connect opens a dialog, and its tv_add_product button starts the loan form.
        row(screen, "工薪贷").findViewById(R.id.tv_connect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_product).performClick();
        ApplyLoanActivity apply = open(ApplyLoanActivity.class, shadowOf(card).getNextStartedActivity());
        settle();
        // The client count is taken before submitting so the test can prove that exactly one row
        // was added.
        int clients = server.table("clients").size();

        // Submitting with no amount chosen is refused by the form itself.
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("您选择的金额有误", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.tv_select_money).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        String amount = null;
        // The picker is confirmed without being moved, so the chosen label must be the first money
        // description in the server's fieldDescriptions table.
        for (JsonElement d : server.table("fieldDescriptions")) {
            if ("money".equals(d.getAsJsonObject().get("field").getAsString()) && amount == null) {
                amount = d.getAsJsonObject().get("fieldValue_description").getAsString();
            }
        }
        tap(picker.getWindow().getDecorView(), "确定");
        assertEquals(amount, ((TextView) apply.findViewById(R.id.tv_select_money)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_name)).setText("王先生");
        // ll_edit unlocks the phone field so a number other than the user's own can be entered.
        apply.findViewById(R.id.ll_edit).performClick();
        ((EditText) apply.findViewById(R.id.et_phone_num)).setText("13900000009");
        apply.findViewById(R.id.btn_apply).performClick();
        waitUntil(apply::isFinishing);

        assertEquals(clients + 1, server.table("clients").size());
        // The new application is read from index 0 of the clients table, and its source is marked
        // "personCard".
        JsonObject client = server.table("clients").get(0).getAsJsonObject();
        assertEquals("1", client.get("userId").getAsString());
        assertEquals("personCard", client.get("from").getAsString());
        assertEquals("王先生", client.get("name").getAsString());
        assertEquals("13900000009", client.get("mobile").getAsString());
        assertEquals("50000", client.get("money").getAsString());
        // After the first application, the firstApplyLoan flag in the "firstAddProduct"
        // preferences is false.
        assertFalse(card.getSharedPreferences("firstAddProduct", 0).getBoolean("firstApplyLoan", true));
    }

    @Test
    public void unverifiedUserIsSentToVerificationForCardAndPoster() throws Exception {
        Session.logIn(server, "13800000003");
        // With an empty state id, the card entry starts nothing and shows a dialog that leads to
        // IdentifyManagerOverActivity.
        UserInfo.userInformationStateId = "";
        marketing();
        main.findViewById(R.id.ll_more).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog identify = ShadowDialog.getLatestDialog();
        assertEquals("您还未认证成为信贷经理 \n 请前往认证", ((TextView) identify.findViewById(R.id.tv_content)).getText().toString());
        identify.findViewById(R.id.tv_ok).performClick();
        assertEquals(IdentifyManagerOverActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With state id "0", tapping a poster starts nothing and shows a toast saying the review
        // is still pending.
        UserInfo.userInformationStateId = "0";
        ExpandPosterActivity posters = Robolectric.buildActivity(ExpandPosterActivity.class).setup().get();
        waitUntil(() -> withText(posters.getWindow().getDecorView(), "信用贷海报") != null);
        row(posters.getWindow().getDecorView(), "信用贷海报").findViewById(R.id.ll_poster).performClick();
        assertNull(shadowOf(posters).getNextStartedActivity());
        assertEquals("您的信贷经理认证正在审核中，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
