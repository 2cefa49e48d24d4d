package com.caldato.creditmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldato.creditmanager.common.Domain;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests. One backend stand-in serves the whole test JVM (Constants reads the domain once,
 * when it loads, and Robolectric keeps statics); each test starts from the stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (server == null) {
            server = StubServer.start("stubs/server/sample-data.json", 0);
        }
        server.reset();
        Domain.setDomain(server.baseUrl());
        Domain.setConfigUrl(server.baseUrl() + "/domain?key=xindainiuniu");
        com.lorritor.util.Constants.setBaseUrl(server.baseUrl() + "/lorritor/");
    }

    /** Runs the main looper until the condition holds: replies come from the stand-in on OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** Lets the stand-in answer what is in flight, then runs what the replies posted. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, or null. */
    protected static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Every text shown under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
