package com.caldato.creditmanager.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldato.creditmanager.AppTest;
import com.caldato.creditmanager.Session;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * What the transfer-order job tests (J8 post, J9 take, J10 rate) share: a login as the login screen
 * stores it, screens opened from the intents the app starts, a laid-out view tree to read and click.
 * Sample users: 13800000001 (张三, verified, 200 coins, red packets, took transfer 401 as accept 501 and
 * rated its poster), 13800000002 (李四, verified, 5 coins, posted 401), 13800000003 (unverified).
 */
public abstract class TransferJobTest extends AppTest {
    static final String ZHANG = "13800000001";
    static final String LI = "13800000002";
    static final String NEW_USER = "13800000003";

    /**
     * Every screen opened is kept here so closeScreens can tear it down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // setup() leaves a screen resumed, so it is paused, stopped and destroyed in that
            // order.
            c.pause().stop().destroy();
        }
    }

    /** Logs in as the login screen does: the stand-in's login goes through LoginUtils. */
    static void loginAs(String phone) throws Exception {
        Session.logIn(server, phone);
    }

    /** Starts the screen (closed again after the test), lets the stand-in answer and lays it out. */
    <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        // Let the server answer before layout, so the measured views already hold the data.
        settle();
        layout(c.get());
        return c.get();
    }

    /** Opens the screen the activity started last, which must be of the given class. */
    <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent next = started(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /** Measures and lays out the tree, so pagers make their pages and lists their rows. */
    static void layout(View root) {
        // Robolectric does no layout of its own. Without this fixed 1080×1920 pass, pagers make no
        // pages and lists no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out again until its texts hold the text. */
    static List<String> shown(Activity activity, String text) throws Exception {
        waitUntil(() -> {
            // Layout is redone on every poll, since data that arrives later only turns into rows
            // on a new layout.
            layout(activity);
            return texts(activity.getWindow().getDecorView()).contains(text);
        });
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> shownIn(Activity activity) {
        layout(activity);
        return texts(activity.getWindow().getDecorView());
    }

    /** The first shown view under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        // Hidden or gone subtrees are skipped, so hidden copies of a text never match. The search
        // is depth-first in child order.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with the text in the dialog. */
    static void tap(Dialog dialog, String text) {
        TextView view = withText(dialog.getWindow().getDecorView(), text);
        // Fails with the missing text named rather than with a NullPointerException.
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
    }
}
