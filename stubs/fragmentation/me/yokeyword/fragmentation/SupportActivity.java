/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves.
 * Only what the app calls is here; it runs on androidx fragments.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that loads a set of root fragments into one container and switches between them.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the fragments to the container and shows the one at showPosition; the others are added
     * hidden.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportTransactions.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows the fragment and hides the others in its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        SupportTransactions.showHide(getSupportFragmentManager(), showFragment);
    }

    /**
     * The fragment of this class the activity holds (e.g. one restored after recreation), or null.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportTransactions.find(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Back goes through onBackPressedSupport, which subclasses override.
     */
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The default back handling: pop the fragment back stack if there is one, else finish.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
