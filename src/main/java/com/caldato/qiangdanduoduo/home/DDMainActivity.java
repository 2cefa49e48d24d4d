package com.caldato.qiangdanduoduo.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.event.ChangePageEvent;
import com.caldato.haoqidai.R;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen of the qiangdanduoduo variant (Helper.getHomeActivity): four tabs in fl_main, in a
 * fixed order: 0 home, 1 customers, 2 credit circle, 3 mine. The bottom radio group switches
 * between them.
 */
public class DDMainActivity extends BaseActivity {

    private RadioGroup mRgMain;
    /**
     * Slots match the radio buttons in setListener (0 home, 1 customer, 2 community, 3 me); keep
     * the order when adding a tab.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_d_main);
        // On a fresh start the four tabs are created and loaded; after a restore the fragment
        // manager already holds them, so they are looked up instead.
        if (findFragment(DDHomeFragment.class) == null) {
            mFragments[0] = new DDHomeFragment();
            mFragments[1] = new DDCustomerFragment();
            mFragments[2] = new DDCreditCircleFragment();
            mFragments[3] = new DDMineFragment();
            ISupportFragment[] fragments = new ISupportFragment[4];
            System.arraycopy(mFragments, 0, fragments, 0, 4);
            // Index 0 is shown first; the other three are added hidden in fl_main.
            loadMultipleRootFragment(R.id.fl_main, 0, fragments);
        } else {
            // After a restore, a slot stays null if findFragment finds no fragment of that class.
            mFragments[0] = findFragment(DDHomeFragment.class);
            mFragments[1] = findFragment(DDCustomerFragment.class);
            mFragments[2] = findFragment(DDCreditCircleFragment.class);
            mFragments[3] = findFragment(DDMineFragment.class);
        }
        // initView must come before setListener, which uses mRgMain.
        initView();
        setListener();
    }

    @Override
    public void initView() {
        mRgMain = findViewById(R.id.rg_main);
    }

    @Override
    public void setListener() {
        mRgMain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_main_home:
                    // showHideFragment shows the given tab and hides the one shown before, so each
                    // tab keeps its state.
                    showHideFragment(mFragments[0]);
                    break;
                case R.id.rb_main_customer:
                    showHideFragment(mFragments[1]);
                    break;
                case R.id.rb_main_community:
                    showHideFragment(mFragments[2]);
                    break;
                case R.id.rb_main_me:
                    showHideFragment(mFragments[3]);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher instead of finishing the home screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The launcher starts in its own task; this activity stays alive in the background
            // instead of finishing.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A sub page asks for the order list, which is the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLoanTips(ChangePageEvent changePageEvent) {
        if (changePageEvent != null) {
            // Checking fires the listener, which shows tab 0; if home is already checked,
            // RadioGroup reports no change and nothing happens.
            mRgMain.check(R.id.rb_main_home);
        }
    }
}
