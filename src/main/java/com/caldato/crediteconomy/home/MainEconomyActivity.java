/*
 * Hosts three bottom tabs (home, orders and account) as fragments in one container, which are
 * shown and hidden rather than replaced. onCreate starts push, wires the radio group, fetches a
 * feature switch saved to UserInfo and SharedPreferences, registers a local receiver for push
 * messages, asks for storage permission and checks for a newer version. The first tab appears only
 * once the permission answer arrives, whether it is granted or refused. The back key sends the
 * user to the launcher instead of finishing, and a ChangePageEvent returns to the home tab.
 */
package com.caldato.crediteconomy.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.bean.SwitchBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.ChangePageEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.jiguang.ExampleUtil;
import com.caldato.creditmanager.utils.CheckNewVersionUtils;
import com.caldato.creditmanager.utils.VersionUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainEconomyActivity extends BaseActivity {
    private RadioGroup rgMain;
    private FrameLayout flMain;
    /**
     * True between onResume and onPause; public static, so it can be read without an instance.
     */
    public static boolean isForeground = false;
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private RadioButton rbCcHome, rbCcOrder, rbCcMine;
    private CCHomeFragment homeFragment;
    private CCOrderFragment orderFragment;
    private CCMineFragment mineFragment;
    private MessageReceiver mMessageReceiver;
    /**
     * The action and extra keys that MessageReceiver matches on.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_economy);
        //推送初始化
        JPushInterface.init(this);

        initView();
        //请求开关设置
        settingToggle();

        //注册推送广播
        registerMessageReceiver();

        //权限请求
        requestThisPermissions();
        //检查版本
        CheckNewVersionUtils newVersionUtils = new CheckNewVersionUtils();
        newVersionUtils.getNewVersion(MainEconomyActivity.this);

        initStateBarView(true);
    }

    private void requestThisPermissions() {
        // The home tab is selected in either outcome, after a notice if the permission was
        // refused.
        getRxPermissions()
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    if (!isGranted) {
                        showMessage("拒绝授予权限将会导致部分功能无法使用！");
                    }
                    selectFragment(0);
                });
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public void initView() {
        flMain = (FrameLayout) findViewById(R.id.fl_main);
        rgMain = (RadioGroup) findViewById(R.id.rg_main);
        rbCcHome = (RadioButton) findViewById(R.id.rb_cc_home);
        rbCcOrder = (RadioButton) findViewById(R.id.rb_cc_order);
        rbCcMine = (RadioButton) findViewById(R.id.rb_cc_mine);
        // Fires on user taps and on the setChecked calls inside selectFragment when the checked
        // button changes.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_cc_home:
                    selectFragment(0);
                    break;
                case R.id.rb_cc_order:
                    selectFragment(1);
                    break;
                case R.id.rb_cc_mine:
                    // Posted on each switch to the account tab, before that fragment is shown.
                    RefreshBalanceEvent refreshBalanceEvent = new RefreshBalanceEvent();
                    EventBus.getDefault().post(refreshBalanceEvent);
                    selectFragment(2);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        // Only while the account tab is selected does resuming call getPointTotal.
        if (rbCcMine.isChecked()) {
            getPointTotal();
        }
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Creates each tab fragment on first selection and adds it to fl_main; later selections only
     * show the same instance. All existing tabs are hidden, then the chosen one is shown, in one
     * transaction. For example, the first switch from home to orders hides home and adds and shows
     * the order fragment. commitAllowingStateLoss allows the commit after state has been saved, as
     * from a late permission callback.
     */
    private void selectFragment(int position) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Holds this call's transaction. The setChecked calls below can fire the radio group
        // listener, which calls selectFragment again and overwrites the transaction field before
        // this call commits.
        FragmentTransaction current = transaction;
        hideFragment();
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new CCHomeFragment();
                transaction.add(R.id.fl_main, homeFragment);
            }
            transaction.show(homeFragment);
            rbCcHome.setChecked(true);
        } else if (position == 1) {
            if (orderFragment == null) {
                orderFragment = new CCOrderFragment();
                transaction.add(R.id.fl_main, orderFragment);
            }
            transaction.show(orderFragment);
            rbCcOrder.setChecked(true);
        } else if (position == 2) {
            if (mineFragment == null) {
                mineFragment = new CCMineFragment();
                transaction.add(R.id.fl_main, mineFragment);
            }
            transaction.show(mineFragment);
            rbCcMine.setChecked(true);
        }
        current.commitAllowingStateLoss();
    }

    /**
     * Works on the transaction field, so it must run after selectFragment has begun a transaction.
     */
    private void hideFragment() {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Sends the app name and the analytics channel. An error reply leaves the toggle as it was; a
     * normal reply always ends in setToggleVisibleOrGone.
     */
    private void settingToggle() {
        RequestInter toggle = new RequestInter(this);
        String settingUrl = Constants.XINDAIKE_SYSTEM_URL + "getAndroidCreditSetting";
        Map params = new HashMap();
        params.put("name", getString(R.string.get_wechat_app_name));
        String channel = AnalyticsConfig.getChannel(this);
        params.put("storeName", channel);
        toggle.getData(settingUrl, false, params);
        toggle.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String s) {
                parseToggleData(s);
            }

            @Override
            public void parseErrorData(String s) {
            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * The toggle opens only when the reply succeeds, its content is "open" and its version equals
     * this build's version code. For example, a server version of "12" with version code 12 opens
     * it. Anything else, including an exception from parsing or from missing nested data, results
     * in "close".
     */
    private void parseToggleData(String s) {
        try {
            KLog.e(s);
            SwitchBean switchBean = new Gson().fromJson(s, SwitchBean.class);
            if (switchBean.isSuccess()) {
                SwitchBean.SwitchDataBean data = switchBean.getData();
                SwitchBean.SwitchDataBean.DataBean data1 = data.getData();
                String state = data1.getContent();
                String version = data1.getVersion();
                String realVersion = VersionUtils.getVersionCode(this);
                if ("open".equals(state) && realVersion.equals(version)) {
                    setToggleVisibleOrGone("open");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setToggleVisibleOrGone("close");
    }

    /**
     * 保存开关状态
     */
    public void setToggleVisibleOrGone(String toggle) {
        // Stores the value in memory as UserInfo.toggle and in the "toggle" preferences file,
        // where commit writes synchronously. Any value other than "open" is stored as "close".
        SharedPreferences sharedPreferences = getSharedPreferences("toggle", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (toggle.equals("open")) {
            UserInfo.toggle = "open";
            editor.putString("toggle", "open");
            editor.commit();
        } else {
            UserInfo.toggle = "close";
            editor.putString("toggle", "close");
            editor.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the launcher's home screen instead of finishing, so this activity and its
        // fragments stay alive in the task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 子页面选择后返回首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLoanTips(ChangePageEvent changePageEvent) {
        // Any ChangePageEvent switches to the home tab.
        if (changePageEvent != null) {
            selectFragment(0);
        }
    }

    /**
     * 推送消息的广播接收器
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only intents with MESSAGE_RECEIVED_ACTION are handled, and any exception in this
                // block is caught and ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }

        }
    }


}
