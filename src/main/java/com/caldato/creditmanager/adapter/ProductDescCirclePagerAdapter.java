/*
 * Supplies a ViewPager with a fixed set of fragments and their tab titles, held as two parallel
 * sequences indexed by page position.
 */
package com.caldato.creditmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ProductDescCirclePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    /**
     * The titles array needs at least as many entries as the fragment list, because getCount uses
     * the list size and getPageTitle indexes the array directly.
     */
    public ProductDescCirclePagerAdapter(FragmentManager fm,
                                         ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
