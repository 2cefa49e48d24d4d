package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15: MessageActivity's counts, notices (list, read all, detail) and personal messages (list, detail). */
public class MessageJobTest extends AppTest {

    @Before
    public void loggedIn() throws Exception {
        // Runs before each test, so every screen starts with a session.
        Session.logIn(server, "13800000001");
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = started(from);
        // Fails with the class names shown when the tap started some other screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps the content of the list's first row, once the list has rows. */
    private static void tapFirstRow(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Rows arrive by reply, so the test waits for a non-empty adapter first.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Robolectric does no layout pass here, so the list is measured and laid out at 1080 by
        // 1920 by hand, or findViewByPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_content).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesAreListedReadAllAndOpened() throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitUntil(() -> "系统升级公告".equals(text(messages, R.id.tv_notice_content)));
        assertEquals("1", text(messages, R.id.tv_notice_count));
        messages.findViewById(R.id.rl_notice_msg).performClick();

        NoticeActivity notices = open(messages, NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The read notice's row, given the unread one as when it is recycled, turns back from grey.
        RecyclerView.ViewHolder read = list.findViewHolderForAdapterPosition(1);
        // Binding position 0, the unread notice, onto the holder of position 1 reuses that row as
        // when it is recycled.
        list.getAdapter().bindViewHolder(read, 0);
        assertEquals(notices.getResources().getColor(R.color.application_text_color_black),
                ((TextView) read.itemView.findViewById(R.id.tv_title)).getCurrentTextColor());
        notices.findViewById(R.id.tv_more).performClick();
        waitUntil(() -> {
            for (JsonElement info : server.table("infos")) {
                // readBy holds user ids as JSON strings, so the check looks for the quoted "1" in
                // each notice's array.
                if (!info.getAsJsonObject().getAsJsonArray("readBy").toString().contains("\"1\"")) return false;
            }
            return true;
        });
        // The message centre behind the list also hides its notice count once all are read.
        waitUntil(() -> messages.findViewById(R.id.tv_notice_count).getVisibility() == View.GONE);

        tapFirstRow(notices);
        NoticeDetailActivity detail = open(notices, NoticeDetailActivity.class);
        waitUntil(() -> "系统升级公告".equals(text(detail, R.id.tv_title)));
    }

    @Test
    public void personalMessagesAreListedAndOpenedAsRead() throws Exception {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitUntil(() -> "认证通过".equals(text(messages, R.id.tv_msg_content)));
        assertEquals("1", text(messages, R.id.tv_msg_count));
        messages.findViewById(R.id.rl_customer_msg).performClick();

        CustomerMsgActivity list = open(messages, CustomerMsgActivity.class);
        tapFirstRow(list);
        CustomerMsgDetailsActivity detail = open(list, CustomerMsgDetailsActivity.class);
        waitUntil(() -> "认证通过".equals(text(detail, R.id.tv_title)));
        JsonObject message = server.table("personalMessages").get(0).getAsJsonObject();
        assertTrue(message.get("readed").getAsBoolean());
        waitUntil(() -> messages.findViewById(R.id.tv_msg_count).getVisibility() == View.GONE);
    }
}
