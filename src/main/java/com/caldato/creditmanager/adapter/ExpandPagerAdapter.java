package com.caldato.creditmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldato.creditmanager.bean.BillTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster category pages. Titles and fragments pair by index, so both lists must keep the same order
 * and the titles list must be at least as long.
 */
public class ExpandPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<BillTypeBean.DataBean.ShowBillPropertyListBean> titles;

    public ExpandPagerAdapter(FragmentManager fm) {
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
    public void setTitles(List<BillTypeBean.DataBean.ShowBillPropertyListBean> titles) {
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
        // With no titles set, every page has a null title.
        return titles == null ? null : titles.get(position).getName();
    }
}
