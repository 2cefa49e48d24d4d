/*
 * Supplies a view pager with a fixed list of fragments and matching tab titles, both looked up by
 * page position.
 */
package com.caldato.creditmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CustomerDetailsAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public CustomerDetailsAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, String[] mTitles) {
        super(fragmentManager);
        mFragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * mTitles needs at least as many entries as there are fragments, or asking for a page past the
     * array's end throws.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
