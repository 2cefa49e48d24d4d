package com.caldato.creditmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caldato.creditmanager.activity.MainActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs and the screens their entries open, as a user goes through them. */
public final class Home {

    private Home() {
    }

    /** The home screen, switched to one of its tabs (rb_main_*). */
    public static MainActivity tab(int tab) throws Exception {
        // Settles before the click so the start's replies land before the tab switches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.settle();
        main.findViewById(tab).performClick();
        AppTest.settle();
        return main;
    }

    /** Taps the view with this id on the screen and shows the screen it starts, which must be the given one. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        View entry = from.findViewById(id);
        assertNotNull(entry);
        entry.performClick();
        return next(from, screen);
    }

    /**
     * Shows the screen the activity started last, which must be the given one. What the home screen started on its
     * own (a permission request) is passed over.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent;
        // Intents with no component, such as a permission request, are passed over. The assertion
        // fails once the queue runs out.
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started " + screen.getSimpleName(), intent);
        } while (intent.getComponent() == null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so its extras reach the screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
