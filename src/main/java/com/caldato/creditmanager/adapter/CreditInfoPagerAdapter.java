package com.caldato.creditmanager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldato.creditmanager.bean.InfoTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * News category pages. Titles and fragments pair by index, so both lists must keep the same order
 * and the titles list must be at least as long.
 */
public class CreditInfoPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private List<InfoTypeBean.DataBeanX.DataBean> titles;

    public CreditInfoPagerAdapter(FragmentManager fm) {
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
    public void setTitles(List<InfoTypeBean.DataBeanX.DataBean> titles) {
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
