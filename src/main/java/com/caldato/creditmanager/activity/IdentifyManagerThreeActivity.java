/*
 * Screen whose onCreate only calls the superclass and whose view, data, listener and click hooks
 * are all empty, so it sets no layout or behaviour here.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;

@Deprecated
public class IdentifyManagerThreeActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
