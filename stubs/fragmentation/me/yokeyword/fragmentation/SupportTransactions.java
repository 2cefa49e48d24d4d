/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves.
 * Only what the app calls is here; it runs on androidx fragments.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment transactions SupportActivity and SupportFragment share, each on the manager it is
 * given (the activity's, or a fragment's child manager).
 */
final class SupportTransactions {

    private SupportTransactions() {
    }

    /**
     * Adds every fragment to the container, tagged with its class name, and hides all but the one
     * at showPosition. The commit runs after the caller returns, so a fragment may call this from
     * onCreateView for a container in the view it is about to return.
     */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment and hides the others that share its container.
     */
    static void showHide(FragmentManager fm, ISupportFragment show) {
        Fragment target = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(target);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != target && fragment.getId() == target.getId() && !fragment.isHidden()) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The fragment of exactly this class that the manager holds, or null.
     */
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }
}
