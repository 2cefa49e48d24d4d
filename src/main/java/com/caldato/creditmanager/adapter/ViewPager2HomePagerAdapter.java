/*
 * Supplies fragments to a ViewPager2 from a list the caller replaces wholesale through updateData.
 * FragmentStateAdapter decides whether to keep or recreate a page by its item id. For that reason
 * getItemId and containsItem both use each fragment's hashCode and must stay consistent. A
 * fragment dropped by updateData no longer matches any id, so the pager removes it.
 */
package com.caldato.creditmanager.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2HomePagerAdapter<T extends BaseFragment> extends FragmentStateAdapter {
    private ArrayList<T> fragments;
    private List<LoanTypeBean.DataBean.ListBean> list;

    public ViewPager2HomePagerAdapter(@NonNull FragmentActivity fragmentManager, List<LoanTypeBean.DataBean.ListBean> list) {
        super(fragmentManager);
        if (this.list != null) {
            this.list.clear();
        }
        this.list = list;
        fragments = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands out the caller's existing instance rather than building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (T fragment : fragments) {
            // Must use the same hashCode rule as getItemId, or live pages would be treated as
            // removed.
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    public void updateData(List<T> list) {
        // A null argument keeps the current pages. Otherwise the list is replaced and the pager
        // rechecks every id.
        if (list == null) {
            return;
        }
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

}
