package com.caldato.creditmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.caldato.creditmanager.common.Domain;
import com.caldato.creditmanager.common.UserInfo;
import com.lorritor.ulog.LogEngine;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests. One backend stand-in serves the whole test JVM (Constants reads the domain once,
 * when it loads, and Robolectric keeps statics); each test starts from the stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started once per JVM: values read at class load keep the first base URL, so every test must
     * reuse this server.
     */
    protected static StubServer server;
    /** UserInfo's statics as the app's start leaves them; Robolectric keeps statics from test to test. */
    private static Map<Field, Object> startUserInfo;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (server == null) {
            server = StubServer.start("stubs/server/sample-data.json", 0);
        }
        // Reset before each test, so data changes such as server.user(...).addProperty do not
        // carry over.
        server.reset();
        // Restores UserInfo to the snapshot taken before the first test touched it.
        keepStartUserInfo();
        // The canned results of the login, share and identity stubs go back to these defaults
        // every test: no auth result, share fails, AUDIT_NOT.
        UMShareAPI.setAuthResult(null);
        UMShareAPI.setShareResult(false);
        CloudRealIdentityTrigger.setResult(ALRealIdentityResult.AUDIT_NOT, -1, null);
        // The URLs are set again each test, after the reset, in case a test changed them.
        Domain.setDomain(server.baseUrl());
        Domain.setConfigUrl(server.baseUrl() + "/domain?key=xindainiuniu");
        com.lorritor.util.Constants.setBaseUrl(server.baseUrl() + "/lorritor/");
        LogEngine.URL_LOG = server.baseUrl() + "/lorritor/log/%s";
        LogEngine.URL_LOG_CLOCK = server.baseUrl() + "/lorritor/clock/%s";
    }

    /** Lets no request of this test answer into the next one (the stand-in's state is reset in between):
     * what they posted to the main looper is dropped with it. */
    @After
    public void endRequests() throws Exception {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Cancels the calls, then waits up to 5 s for running ones to end. After that it goes on
        // anyway.
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // screens of this test stay registered with the default bus: the next test gets a bus of its own
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The first call records every static, non-final field; every call writes them back. Only
     * references are kept, so an object changed in place is not restored.
     */
    private static void keepStartUserInfo() throws IllegalAccessException {
        if (startUserInfo == null) {
            startUserInfo = new HashMap<>();
            for (Field f : UserInfo.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    startUserInfo.put(f, f.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> e : startUserInfo.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    /** Runs the main looper until the condition holds: replies come from the stand-in on OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // An exception from the condition ends the wait at once. Fails after 10 s.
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
        // A fixed 15 rounds of about 20 ms each, with no condition, so a reply slower than about
        // 300 ms is missed; use waitUntil for those. The last idle runs what arrived during the
        // final sleep.
        for (int i = 0; i < 15; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, or null. */
    protected static Intent started(Activity activity) {
        // Removes the intent from the queue, so each call returns the next one.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Every text shown under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Children of a view that is not VISIBLE are skipped too. Empty texts are left out.
     */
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
