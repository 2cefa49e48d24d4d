/*
 * Feeds a classic ViewPager with fragments the caller can swap out through updateData. Tab titles
 * come from a separate type list at the same index. FragmentStatePagerAdapter normally reuses
 * pages it has already built, so the overrides work together. getItemPosition marks fragments no
 * longer in the list as gone, destroyItem removes those through the fragment manager, and
 * instantiateItem replaces a cached page that differs from the current entry. saveState returns
 * null, so this adapter saves no page state.
 */
package com.caldato.creditmanager.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerHomePagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    private ArrayList<T> fragments;
    private List<LoanTypeBean.DataBean.ListBean> list;
    private FragmentManager fragmentManager;

    public ViewPagerHomePagerAdapter(FragmentManager fragmentManager, List<LoanTypeBean.DataBean.ListBean> list) {
        super(fragmentManager);
        if (this.list != null) {
            this.list.clear();
        }
        this.fragmentManager = fragmentManager;
        this.list = list;
        fragments = new ArrayList<>();
    }

    /**
     * Ignores null. Otherwise it replaces every page and makes the pager call getItemPosition
     * again for each fragment it shows.
     */
    public void updateData(List<T> list) {
        if (list == null) {
            return;
        }
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 重写这个方法，将设置每个Tab的页面
     *
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the fragment it already holds for this slot if it has one, which after
        // updateData may be an old one. The reference comparison decides whether it can be kept.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment fragmentUpdate = fragments.get(position);
        if (fragment == fragmentUpdate) {
            return fragment;
        } else {
            //重新设置
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //将新的Fragment添加
            transaction.add(container.getId(), fragmentUpdate);
            // Committing now attaches the new fragment before the pager uses the returned object.
            // Allowing state loss lets this run even after the activity has saved its state.
            transaction.commitNowAllowingStateLoss();
            return fragmentUpdate;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // A fragment still in the list reports its new index so the pager can move it. Anything
        // else gets POSITION_NONE, which tells the pager to destroy it and instantiate that slot
        // again.
        if (fragment.isAdded() && fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Current fragments go through the normal path, which keeps their state for the slot.
        // Stale ones are removed outright through their own transaction.
        if (fragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title for page n comes from list entry n, so list needs an entry for every page
        // whose title is requested.
        return list.get(position).getTypeName();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
