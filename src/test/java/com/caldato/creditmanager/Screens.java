package com.caldato.creditmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** View helpers for the job tests: frames that lay out lists and pagers, finding views by text, popups, tabs. */
public final class Screens {

    /**
     * Static and shared across tests until closeAll clears it.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    /** Starts the activity (created, started, resumed); closeAll ends it after the test. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Unlike OrderJobTest.open, this does not settle: replies have not arrived on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Ends the activities the test opened, so their EventBus subscriptions do not reach later tests. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            try {
                // Throwable is caught so one failing controller does not stop the rest from being
                // ended.
                controller.pause().stop().destroy();
            } catch (Throwable ignored) {
                // an activity that already ended itself
            }
        }
        OPEN.clear();
    }

    /** Lets the main looper's clock run a few frames, so lists and pagers lay out what they were given. */
    public static void frames() {
        // Advances the looper clock by 100 ms and runs what falls due in that time, which idle()
        // alone would not.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The row at the adapter position, scrolled into view and laid out (rows can be taller than the list). */
    public static View row(RecyclerView list, int position) {
        // Null if no holder is bound at the position after the scroll, e.g. a position past the
        // end.
        list.scrollToPosition(position);
        frames();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static View row(ListView list, int position) {
        list.setSelection(position);
        frames();
        // The child index counts from the first visible row. getChildAt gives null when it is out
        // of range.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The texts of all rows, each scrolled into view in turn. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A list without an adapter counts as empty. Rows still unbound after the scroll are
        // skipped.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            if (row != null) {
                out.addAll(AppTest.texts(row));
            }
        }
        return out;
    }

    public static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            if (row != null) {
                out.addAll(AppTest.texts(row));
            }
        }
        return out;
    }

    /** The row showing the text, scrolled into view, or null. */
    public static View rowWithText(RecyclerView list, String text) {
        // Scrolls from the top and leaves the list at the match.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            if (row != null && withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The first visible view under root whose text is exactly text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The root view of the window opened last, e.g. a popup menu. */
    public static View lastWindow() throws Exception {
        // mViews holds windows in the order they were added, so the last is the newest. With no
        // window, list.get(-1) throws.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<?> list = (List<?>) views.get(instance);
        return (View) list.get(list.size() - 1);
    }

    /** The view of the activity's fragment of the given class, or null. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // The first match in the manager's list. getView() is null if its view is not created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }
}
