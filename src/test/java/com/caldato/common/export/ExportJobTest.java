/*
 * Tests the customer export flow end to end against the test server: the default date range,
 * creating an export, listing it, and sending it by e-mail. Each case logs in first and closes all
 * screens afterwards. The test walks from screen to screen, opening each next activity with the
 * intent the previous screen started. It reads and changes the server tables directly, both to set
 * up data and to check what the app wrote.
 */
package com.caldato.common.export;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.haoqidai.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static com.caldato.creditmanager.Screens.closeAll;
import static com.caldato.creditmanager.Screens.frames;
import static com.caldato.creditmanager.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J11: exporting customers — date range, the export list, sending an export to an e-mail address. */
public class ExportJobTest extends AppTest {

    @Before
    public void logIn() {
        UserInfo.token = server.login("13800000001");
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void exportsRecentCustomersAndSendsExportByEmail() throws Exception {
        // One of the user's customers was added today; the other is a year old.
        server.table("clients").get(1).getAsJsonObject().addProperty("createTime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The expected default start of the range is 30 days before today, in the yyyy-MM-dd form
        // the screen shows.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -30);
        String startDay = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());

        ExportActivity export = open(ExportActivity.class);
        TextView from = export.findViewById(R.id.tv_time_start);
        // The screen fills its start date asynchronously, so the test waits for it instead of
        // reading it at once.
        waitUntil(() -> startDay.equals(from.getText().toString()));
        export.findViewById(R.id.tv_export).performClick();
        waitUntil(() -> org.robolectric.Shadows.shadowOf(export).peekNextStartedActivity() != null);
        Intent listIntent = started(export);
        assertEquals(ExportListActivity.class.getName(), listIntent.getComponent().getClassName());
        JsonObject saved = server.table("exports").get(0).getAsJsonObject();
        // The saved export starts at midnight of the start day, and its count of 1 matches the
        // single client made recent above.
        assertEquals(startDay + " 00:00:00", saved.get("startTime").getAsString());
        assertEquals("1", saved.get("largeCreditDealCount").getAsString());

        ExportListActivity list = open(ExportListActivity.class, listIntent);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // frames() runs pending frames on each poll so the RecyclerView lays out rows as the list
        // loads.
        waitUntil(() -> {
            frames();
            return texts(rows).contains("客户：1");
        });
        rows.getChildAt(0).findViewById(R.id.tv_send).performClick();
        Intent mailIntent = started(list);
        assertEquals(SendEmailActivity.class.getName(), mailIntent.getComponent().getClassName());
        // The send screen receives the saved export's id as the "id" extra.
        assertEquals(saved.get("id").getAsString(), mailIntent.getStringExtra("id"));

        SendEmailActivity mail = open(SendEmailActivity.class, mailIntent);
        EditText address = mail.findViewById(R.id.input_mail);
        address.setText("boss@example");
        mail.findViewById(R.id.tv_send).performClick();
        // An address without a domain suffix is rejected with a toast, and nothing is recorded on
        // the export.
        assertEquals("请正确填写您的邮箱地址！", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.has("emails"));

        address.setText("boss@example.com");
        mail.findViewById(R.id.tv_send).performClick();
        waitUntil(mail::isFinishing);
        // A valid address records exactly one e-mail entry on the export and closes the screen.
        JsonArray emails = saved.getAsJsonArray("emails");
        assertEquals(1, emails.size());
        assertEquals("boss@example.com", emails.get(0).getAsJsonObject().get("emailAddress").getAsString());

        // Opening the send screen again fills in the last address used.
        SendEmailActivity next = open(SendEmailActivity.class, mailIntent);
        assertEquals("boss@example.com", ((EditText) next.findViewById(R.id.input_mail)).getText().toString());
    }
}
