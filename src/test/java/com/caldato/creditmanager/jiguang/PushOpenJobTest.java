/*
 * Simulates tapping a JPush notification by sending the opened broadcast straight to `MyReceiver`,
 * then reads which activity the receiver started from the application's shadow. The push's type
 * and id travel as a JSON string in the JPush extra.
 */
package com.caldato.creditmanager.jiguang;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.activity.CustomerMsgDetailsActivity;
import com.caldato.creditmanager.activity.MyBuyOrderDetailsActivity;
import com.caldato.creditmanager.activity.MyPostOrderDetailsActivity;
import com.caldato.creditmanager.activity.NoticeDetailActivity;
import com.caldato.creditmanager.activity.OrderDetailsActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J15 push: a tapped JPush notification reaches MyReceiver, which opens the screen of the push's type. */
public class PushOpenJobTest extends AppTest {

    /** Sends the NOTIFICATION_OPENED broadcast JPush sends, and returns the screen it opened, or null. */
    private static Intent tapNotification(String type, String id) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app, MyReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"id\":\"" + id + "\"}"));
        // Runs the main looper until idle, so the receiver has finished before the start queue is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * When `idExtra` is given, the pushed id must also arrive under that extra name.
     */
    private static void opens(Class<?> screen, String idExtra, String type, String id) {
        Intent opened = tapNotification(type, id);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        if (idExtra != null) {
            assertEquals(id, opened.getStringExtra(idExtra));
        }
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        opens(NoticeDetailActivity.class, "id", "info", "1501");
        opens(CustomerMsgDetailsActivity.class, "id", "personalMessage", "1601");
        opens(OrderDetailsActivity.class, "id", "largeCredit", "11");
        opens(MyPostOrderDetailsActivity.class, "id", "largeCreditTransfer", "21");
        // The transferAccept type passes its id under `transferAcceptId` instead of `id`.
        opens(MyBuyOrderDetailsActivity.class, "transferAcceptId", "transferAccept", "31");
        // The seckill push opens its screen without any id extra.
        opens(SecondKillActivity.class, null, "secKill", "");
        // An unknown type starts no activity.
        assertNull(tapNotification("unknown", "1"));
    }
}
