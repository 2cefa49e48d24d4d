package com.caldato.creditmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.utils.ACache;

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
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View agreement = ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes);
        agreement.performClick();
        Intent guide = started(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        String accepted = server.state().getAsJsonObject("settings").getAsJsonObject("keyValues").get("xindainiuniuPrivacyPolicyChangeTime").getAsString();
        assertEquals(accepted, ACache.get(splash, "XDNN").getAsString("AGREEMENT"));

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        guideActivity.findViewById(R.id.iv_next).performClick();
        Intent home = started(guideActivity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        settle();
        assertNotNull(main.getWindow().getDecorView());
    }
}
