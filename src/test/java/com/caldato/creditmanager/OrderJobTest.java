package com.caldato.creditmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the loan-order job tests (browse, buy, seckill, auto-buy): the login state (Session), the screens a
 * test opens (closed after it, so none of them hears the next test's events), and checks that wait for the
 * stand-in's replies.
 */
public abstract class OrderJobTest extends AppTest {

    /**
     * Per instance; each test's screens are ended in closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // Runs after the screens are destroyed, so none of them sees the cleared session.
        logOut();
    }

    /** Logs the user in at the stand-in and stores the session as the app does after a login. */
    protected static void logIn(String phone) throws Exception {
        Session.logIn(server, phone);
    }

    protected static void logOut() {
        Session.logOut();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    public interface Check {
        void run() throws Exception;
    }

    /** Runs the check until it passes, letting the stand-in's replies arrive; after 10 s its failure stands. */
    protected static void eventually(Check check) throws Exception {
        // Each round settles first (about 300 ms), so the total can pass 10 s by one round.
        // RuntimeExceptions are retried too, e.g. an NPE from a view not yet bound.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            try {
                check.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    /** Measures and lays the view out 720 px wide, as tall as given, so lists bind the rows that fit. */
    protected static <V extends View> V layOut(V view, int height) {
        // Both sides are EXACTLY: 720 px wide and the given height. A taller height binds more
        // rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, height);
        return view;
    }

    /**
     * Depth-first and including root. Unlike texts(), invisible views are included too.
     */
    protected static <V> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Taps the first text showing exactly this, or the row around it that takes the tap. */
    protected static void clickText(View root, String text) {
        // Walks up from a matching text to the first view with a click listener. A match with no
        // clickable ancestor is skipped, and the next match is tried.
        for (TextView tv : find(root, TextView.class)) {
            if (text.equals(tv.getText().toString())) {
                for (View v = tv; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.hasOnClickListeners()) {
                        v.performClick();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("nothing to tap shows " + text + " in " + texts(root));
    }

    protected static String text(Activity activity, int id) {
        // Fails with ClassCastException if the view is not a TextView, or NullPointerException if
        // the id is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
