/*
 * Inflates the content_fragment layout only; initData and setListener are empty, so the fragment
 * loads no data and binds no listeners.
 */
package com.caldato.creditmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.caldato.creditmanager.R;

public class ContentFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_fragment,container,false);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }
}
