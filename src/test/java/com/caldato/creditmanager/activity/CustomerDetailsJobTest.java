package com.caldato.creditmanager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.fragment.CustomerDetailsInfoFragment;
import com.caldato.creditmanager.fragment.CustomerLoanNeedFragment;
import com.caldato.creditmanager.fragment.FollowRecordFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.caldato.creditmanager.Screens.closeAll;
import static com.caldato.creditmanager.Screens.fragmentView;
import static com.caldato.creditmanager.Screens.rowTexts;
import static com.caldato.creditmanager.Screens.rowWithText;
import static com.caldato.creditmanager.Screens.lastWindow;
import static com.caldato.creditmanager.Screens.open;
import static com.caldato.creditmanager.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J11: a customer's details — tabs, follow-up, share, call/text, refund request, posting as a transfer. */
public class CustomerDetailsJobTest extends AppTest {

    @Before
    public void logIn() {
        // Only UserInfo.token is set here, with no Session.logIn, and that is all the login these
        // screens get.
        UserInfo.token = server.login("13800000001");
    }

    @After
    public void close() {
        closeAll();
    }

    /**
     * rl_loading going GONE marks the end of the first load, so a returned screen already shows
     * the customer's header fields.
     */
    private CustomerDetailsActivity details(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("id", id);
        CustomerDetailsActivity details = open(CustomerDetailsActivity.class, intent);
        waitUntil(() -> details.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
        return details;
    }

    /**
     * Each tab's list has the same id, so the lookup is scoped to that tab's fragment view.
     */
    private static RecyclerView page(CustomerDetailsActivity details, Class<? extends Fragment> tab) {
        return fragmentView(details, tab).findViewById(R.id.recyclerview);
    }

    private static JsonObject client(String id) {
        for (int i = 0; i < server.table("clients").size(); i++) {
            JsonObject c = server.table("clients").get(i).getAsJsonObject();
            if (id.equals(c.get("id").getAsString())) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void showsCustomerWithFollowUpInfoAndLoanNeedTabs() throws Exception {
        CustomerDetailsActivity details = details("201");
        assertEquals("吴先生", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13922220001", ((TextView) details.findViewById(R.id.tv_phone_num)).getText().toString());
        assertEquals("有意向", ((TextView) details.findViewById(R.id.tv_follow_record)).getText().toString());
        // The refund entry shows for the bought customer 201, and the last test checks that it is
        // GONE for 202.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_charge_back).getVisibility());
        // The tabs load their data separately, so each one is waited on by itself and not read
        // once.
        waitUntil(() -> rowTexts(page(details, FollowRecordFragment.class)).containsAll(Arrays.asList("有意向", "客户希望下周面谈")));
        ImageView followType = rowWithText(page(details, FollowRecordFragment.class), "有意向").findViewById(R.id.iv_follow_type);
        // Checks which resource the icon was created from, so the phone-type record must get the
        // phone drawable.
        assertEquals(R.drawable.order_details_phone, Shadows.shadowOf(followType.getDrawable()).getCreatedFromResId());
        waitUntil(() -> rowTexts(page(details, CustomerDetailsInfoFragment.class)).contains("男"));
        waitUntil(() -> rowTexts(page(details, CustomerLoanNeedFragment.class)).containsAll(Arrays.asList("5-10万", "12个月", "消费")));
        assertTrue(texts(details.findViewById(R.id.tabs)).containsAll(Arrays.asList("跟进记录", "详细情况", "贷款需求")));
    }

    @Test
    public void aRecreatedScreenStillShowsTheCustomersTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("id", "201");
        // Built by hand rather than through open, so the finally block has to destroy it.
        ActivityController<CustomerDetailsActivity> screen = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup();
        try {
            waitUntil(() -> screen.get().findViewById(R.id.rl_loading).getVisibility() == View.GONE);
            // After recreate, screen.get() returns the new instance, so the tabs are checked on
            // the rebuilt screen.
            screen.recreate();
            CustomerDetailsActivity details = screen.get();
            waitUntil(() -> rowTexts(page(details, FollowRecordFragment.class)).contains("客户希望下周面谈"));
            waitUntil(() -> rowTexts(page(details, CustomerDetailsInfoFragment.class)).contains("男"));
            waitUntil(() -> rowTexts(page(details, CustomerLoanNeedFragment.class)).contains("12个月"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void addsFollowUpRecordAndShowsIt() throws Exception {
        CustomerDetailsActivity details = details("202");
        // Waits for the adapter, so the empty-state view has been set before its visibility is
        // checked.
        waitUntil(() -> page(details, FollowRecordFragment.class).getAdapter() != null);
        View follow = fragmentView(details, FollowRecordFragment.class);
        assertEquals(View.VISIBLE, follow.findViewById(R.id.ll_empty_record).getVisibility());
        follow.findViewById(R.id.tv_empty_follow_record).performClick();
        Intent intent = started(details);
        assertEquals(AddFollowRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("202", intent.getStringExtra("id"));

        AddFollowRecordActivity add = open(AddFollowRecordActivity.class, intent);
        TagFlowLayout tags = add.findViewById(R.id.tf_layout);
        waitUntil(() -> tags.getChildCount() == 4);
        // Validation order is tag first, then text: with neither set, the tag toast shows.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        // The first tag is the one saved as "已联系" below.
        tags.getChildAt(0).performClick();
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写跟进内容", ShadowToast.getTextOfLatestToast());
        // Neither refused submit stores a record.
        assertEquals(0, client("202").getAsJsonArray("dealFollowUpLogList").size());

        ((EditText) add.findViewById(R.id.et_input)).setText("已电话沟通，明天面签");
        add.findViewById(R.id.btn_submit).performClick();
        // The add screen finishes only after a submit succeeds, which marks the record as saved.
        waitUntil(add::isFinishing);
        JsonArray logs = client("202").getAsJsonArray("dealFollowUpLogList");
        assertEquals(1, logs.size());
        assertEquals("已联系", logs.get(0).getAsJsonObject().get("label").getAsString());
        waitUntil(() -> rowTexts(page(details, FollowRecordFragment.class)).contains("已电话沟通，明天面签"));
        // The details header takes the new record's label, so it changes from the earlier value to
        // "已联系".
        waitUntil(() -> "已联系".equals(((TextView) details.findViewById(R.id.tv_follow_record)).getText().toString()));
    }

    @Test
    public void sharesCustomerLinkThroughShareDialog() throws Exception {
        CustomerDetailsActivity details = details("201");
        // The share entry shows once the stand-in has given the customer's share link.
        waitUntil(() -> {
            // Each pass taps the menu again, and lastWindow is the newest popup, so a popup opened
            // before the link arrived is not the one read.
            details.findViewById(R.id.iv_more).performClick();
            return lastWindow().findViewById(R.id.tv_share_order).getVisibility() == View.VISIBLE;
        });
        lastWindow().findViewById(R.id.tv_share_order).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "微信").performClick();
        // With no WeChat package installed, the share is refused with a toast.
        assertEquals("您未安装微信，请安装！", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing com.tencent.mm in the shadow package manager gets past the install check, and
        // setShareResult(true) makes the share report success.
        Shadows.shadowOf(details.getPackageManager()).installPackage(wechat);
        UMShareAPI.setShareResult(true);
        details.findViewById(R.id.iv_more).performClick();
        lastWindow().findViewById(R.id.tv_share_order).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈").performClick();
        settle();
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsAndTextsTheCustomer() throws Exception {
        CustomerDetailsActivity details = details("201");
        // Calling goes through a confirm dialog, and the dial intent is only started after tv_ok
        // is tapped.
        details.findViewById(R.id.iv_call_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent dial = started(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13922220001", dial.getDataString());

        // Texting has no confirm dialog and starts the SMS intent at once, with a prefilled
        // greeting.
        details.findViewById(R.id.iv_send_msg).performClick();
        Intent sms = started(details);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13922220001", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("您好！我是来自"));
    }

    @Test
    public void requestsRefundForBoughtCustomerOnce() throws Exception {
        CustomerDetailsActivity details = details("201");
        details.findViewById(R.id.tv_charge_back).performClick();
        // The refund screen is started only some time after the tap, so the test waits for the
        // intent before reading it.
        waitUntil(() -> Shadows.shadowOf(details).peekNextStartedActivity() != null);
        Intent intent = started(details);
        assertEquals(ApplyCancelOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("orderId"));

        ApplyCancelOrderActivity apply = open(ApplyCancelOrderActivity.class, intent);
        apply.findViewById(R.id.btn_submit_apply).performClick();
        // An empty reason is refused before anything is sent.
        assertEquals("请填写退款理由！", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_reason)).setText("电话空号");
        apply.findViewById(R.id.btn_submit_apply).performClick();
        waitUntil(apply::isFinishing);
        // The stored reason is the preset category, and the typed text is kept apart as the
        // remark.
        JsonObject refund = server.table("refunds").get(0).getAsJsonObject();
        assertEquals("201", refund.get("largeCreditDealId").getAsString());
        assertEquals("客户电话号码空号或停机", refund.get("refundReason").getAsString());
        assertEquals("电话空号", refund.get("refundReasonRemark").getAsString());

        details.findViewById(R.id.tv_charge_back).performClick();
        // A second request for the same customer gets a toast, and no screen is started.
        waitUntil(() -> "该客户已申请过退款".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(details));
    }

    @Test
    public void addedCustomerHasNoRefundAndPostsAsTransfer() throws Exception {
        CustomerDetailsActivity details = details("202");
        // The added customer has no refund entry, but the menu offers posting it.
        assertEquals(View.GONE, details.findViewById(R.id.tv_charge_back).getVisibility());
        details.findViewById(R.id.iv_more).performClick();
        lastWindow().findViewById(R.id.tv_go_post_order).performClick();
        Intent intent = started(details);
        assertEquals(IWantPostOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("202", intent.getStringExtra("largeCreditDealId"));

        IWantPostOrderActivity post = open(IWantPostOrderActivity.class, intent);
        // The post form is prefilled from the customer, and the city arrives in a later reply, so
        // the test waits for it.
        waitUntil(() -> texts(post.getWindow().getDecorView()).contains("深圳市"));
        assertTrue(texts(post.getWindow().getDecorView()).contains("企业主"));
    }
}
