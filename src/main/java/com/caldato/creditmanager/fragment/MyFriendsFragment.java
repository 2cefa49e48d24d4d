/*
 * Inflates the friends layout and calls initData and setListener, both of them empty, so the
 * screen shows only its static layout and loads no data.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.caldato.creditmanager.R;

/**
 * 我的朋友
 */
public class MyFriendsFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_friends_fragment, container, false);
        initData();
        setListener();
        return view;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }
}
