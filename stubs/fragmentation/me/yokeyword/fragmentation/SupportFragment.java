/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves.
 * Only what the app calls is here; it runs on androidx fragments.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * A fragment that hears each time it becomes visible to the user: when it resumes while shown,
 * when showHideFragment (or any hide/show) shows it, when a ViewPager makes it the current page,
 * and when its parent fragment becomes visible again. It also loads and switches child fragments.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean supportVisible;

    /**
     * Called each time the fragment becomes visible to the user.
     */
    @Override
    public void onSupportVisible() {
    }

    /**
     * Adds the fragments to a container of this fragment's view and shows the one at showPosition.
     * May be called from onCreateView: the transaction runs after the view is returned.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportTransactions.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * The child fragment of exactly this class, or null.
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportTransactions.find(getChildFragmentManager(), fragmentClass);
    }

    /**
     * Shows the child fragment and hides the others in its container.
     */
    public void showHideFragment(ISupportFragment showFragment) {
        SupportTransactions.showHide(getChildFragmentManager(), showFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    private boolean isShownToUser() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        }
        // Child fragments follow: they become visible with this one (if they are shown themselves)
        // and invisible with it.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible && ((SupportFragment) child).isShownToUser());
                }
            }
        }
    }
}
