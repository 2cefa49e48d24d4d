/*
 * Walks the launch sequence with Robolectric, building each next screen from the intent the
 * previous one started, so the chain is checked one hop at a time. A fresh install gets the
 * agreement dialog on SplashActivity, then GuideActivity, then MainActivity. A returning user is
 * prepared by writing the first-login preference and the accepted privacy key. That user gets no
 * dialog and goes to AdvertActivity when the server has an "ads" banner, and straight to
 * MainActivity otherwise.
 */
package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.utils.ACache;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J0: the launcher's chain, splash → agreement → guide → home, and the returning user's ad. */
public class StartTest extends AppTest {

    @Test
    public void newUserAcceptsAgreementPassesGuideAndReachesHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is not read at setup; the test waits until one exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View agreement = ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes);
        agreement.performClick();
        Intent guide = started(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // Accepting stores the server's current privacy key under AGREEMENT in the XDNN cache, and
        // returningUser writes the same key to skip the dialog.
        String accepted = server.state().getAsJsonObject("settings").getAsJsonObject("keyValues").get("xindainiuniuPrivacyPolicyChangeTime").getAsString();
        assertEquals(accepted, ACache.get(splash, "XDNN").getAsString("AGREEMENT"));

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.iv_next).performClick();
        Intent home = started(guideActivity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Only checks that home is built and settled without throwing; its content is not
        // asserted.
        settle();
        assertNotNull(main.getWindow().getDecorView());
    }

    @Test
    public void returningUserWithAdGetsAdvertThenHome() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("place", "ads");
        ad.addProperty("pictureUrl", "img/banner1.png");
        // A banner with place "ads" routes the splash to AdvertActivity, and the advert extra is
        // Constants.XINDAIKE_COMMON_PART followed by the picture path.
        server.table("banners").add(ad);
        returningUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it routes, so isFinishing marks the moment its next intent is
        // available.
        waitUntil(splash::isFinishing);
        Intent advert = started(splash);
        assertEquals(AdvertActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals(Constants.XINDAIKE_COMMON_PART + "img/banner1.png", advert.getStringExtra("advert"));

        AdvertActivity advertActivity = Robolectric.buildActivity(AdvertActivity.class, advert).setup().get();
        advertActivity.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), started(advertActivity).getComponent().getClassName());
    }

    @Test
    public void returningUserWithoutAdWhoAcceptedThePrivacyKeyGoesHomeWithNoDialog() throws Exception {
        returningUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        // No dialog is expected because the cached key equals the server's key.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Saw the guide and accepted the stand-in's current privacy key on an earlier start. */
    private static void returningUser() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before the splash is built.
        app.getSharedPreferences("firstLogin", Context.MODE_PRIVATE).edit().putBoolean("firstLogin", true).commit();
        // The key is read from the server state at call time, so the cache matches whatever key
        // the test server currently holds.
        String key = server.state().getAsJsonObject("settings").getAsJsonObject("keyValues").get("xindainiuniuPrivacyPolicyChangeTime").getAsString();
        ACache.get(app, "XDNN").put("AGREEMENT", key);
    }
}
