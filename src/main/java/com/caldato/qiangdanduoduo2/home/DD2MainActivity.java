package com.caldato.qiangdanduoduo2.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.haoqidai.R;

/**
 * Home screen of the qiangdanduoduo2 variant (Helper.getHomeActivity): DD2HomeFragment in
 * fl_main, and a bottom bar whose customer tab opens DD2CustomerActivity, after which the bar
 * returns to home.
 */
public class DD2MainActivity extends BaseActivity {

    private RadioGroup mRgMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d2_main);
        // After a restore the fragment manager already holds the home fragment.
        if (findFragment(DD2HomeFragment.class) == null) {
            // The home fragment is the only root, shown at index 0.
            loadMultipleRootFragment(R.id.fl_main, 0, DD2HomeFragment.newInstance());
        }
        initView();
        setListener();
    }

    @Override
    public void initView() {
        mRgMain = findViewById(R.id.rg_main);
    }

    @Override
    public void setListener() {
        // Only the customer id is handled; every other checked id does nothing.
        mRgMain.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_main_customer) {
                // The customer tab is not a page here; it opens its own activity.
                startActivity(new Intent(this, DD2CustomerActivity.class));
                // Rechecking home fires the listener again with rb_main_home, which is ignored, so
                // home is selected on return.
                mRgMain.check(R.id.rb_main_home);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher instead of finishing the home screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
