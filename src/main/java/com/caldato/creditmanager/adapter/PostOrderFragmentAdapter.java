/*
 * Hands the ViewPager the fragments of the list given at construction, by index. The list is kept
 * by reference, so its order is the page order.
 */
package com.caldato.creditmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the post-order screens, straight from the given fragment list.
 */
public class PostOrderFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public PostOrderFragmentAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is not reached with it.
        return fragments == null ? 0 : fragments.size();
    }
}
