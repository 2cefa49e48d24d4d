/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves.
 * Only what the app calls is here; it runs on androidx fragments.
 */
package me.yokeyword.fragmentation;

/**
 * A fragment the Support* helpers can load, show and hide; it hears when it becomes visible.
 */
public interface ISupportFragment {

    /** Called each time the fragment becomes visible to the user. */
    void onSupportVisible();
}
