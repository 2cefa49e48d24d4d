package com.caldato.creditmanager.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The two pages of the trade record screen (recharges, then payments), in the given order.
 */
public class TradeRecordAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    /**
     * Keeps the list by reference. Page order follows it, and a null list gives no pages.
     */
    public TradeRecordAdapter(Context context, List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
