package com.caldato.creditmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldato.creditmanager.bean.LoanTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed pager; titles come from loan types and may be left unset. When set, titles
 * and fragments pair by index, so both lists must keep the same order
 * and the titles list must be at least as long.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<LoanTypeBean.DataBean.ListBean> titles;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself and redraws the pages.
     */
    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so these titles show only when the pager or its tabs next read them.
     */
    public void setTitles(List<LoanTypeBean.DataBean.ListBean> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page has a null title.
        return titles == null ? null : titles.get(position).getTypeName();
    }
}
