/*
 * Hosts a four-tab main shell built on the Fragmentation library: all four tab fragments are
 * loaded at once into fl_main with the expand-business fragment shown first, and the RadioGroup
 * listener switches between them with showHideFragment. On creation it also requests permissions,
 * checks for a new version and fetches the server feature toggle, saving open or close to
 * UserInfo.toggle and SharedPreferences. A local broadcast receiver logs push messages. An
 * EventBus ChangePageEvent selects a tab by position by checking its button, which routes through
 * the same listener.
 */
package com.caldato.creditmanager.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.SwitchBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.ChangePageEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.fragment.KeCustomerFragment;
import com.caldato.creditmanager.fragment.KeExpandBusinessFragment;
import com.caldato.creditmanager.fragment.KeHomeFragment;
import com.caldato.creditmanager.fragment.KeMeFragment;
import com.caldato.creditmanager.jiguang.ExampleUtil;
import com.caldato.creditmanager.utils.CheckNewVersionUtils;
import com.caldato.creditmanager.utils.VersionUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainKeActivity extends BaseActivity {

    private RadioGroup mRgMain;
    private RadioButton rb_main_me;
    /**
     * Indexed 0 expand business, 1 home, 2 customer, 3 me; the tab listener relies on this order.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * True between onResume and onPause. It is static, so it reflects whichever instance last
     * changed it.
     */
    public static boolean isForeground = false;
    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action and extra keys that the local push receiver matches; a sender must use the same
     * values.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ke);
        JPushInterface.init(this);            // 初始化 JPush

        // findFragment returns null on a fresh start, so the fragments are created and loaded.
        // After recreation the restored instances are looked up instead, so no duplicates are
        // added to fl_main.
        if (findFragment(KeExpandBusinessFragment.class) == null) {
            mFragments[0] = KeExpandBusinessFragment.newInstance();
            mFragments[1] = KeHomeFragment.newInstance();
            mFragments[2] = KeCustomerFragment.newInstance();
            mFragments[3] = KeMeFragment.newInstance();
            ISupportFragment[] fragments = new ISupportFragment[4];
            fragments[0] = mFragments[0];
            fragments[1] = mFragments[1];
            fragments[2] = mFragments[2];
            fragments[3] = mFragments[3];
            // The 0 is the index shown first, so the expand-business fragment is visible at
            // startup while the other three are loaded hidden.
            loadMultipleRootFragment(R.id.fl_main,0,fragments);
        } else {
            mFragments[0] = findFragment(KeExpandBusinessFragment.class);
            mFragments[1] = findFragment(KeHomeFragment.class);
            mFragments[2] = findFragment(KeCustomerFragment.class);
            mFragments[3] = findFragment(KeMeFragment.class);
        }
        // initView must come before setListener, because the listener is attached to the group
        // that initView finds.
        initView();
        initData();
        setListener();
        registerMessageReceiver();
        requestPermissions();
        checkNewVersion();
    }

    /**
     * 检查版本信息
     */
    private void checkNewVersion() {
        CheckNewVersionUtils newVersionUtils = new CheckNewVersionUtils();
        newVersionUtils.getNewVersion(this);
    }
    /**
     * The result is false when any of the four permissions was denied, which only shows a warning.
     */
    private void requestPermissions() {
        getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        showMessage("拒绝授予权限将会导致部分功能无法使用！");
                    }
                });
    }
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with the local broadcast manager, so only in-process broadcasts sent through
        // it arrive; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Builds a message line plus an extras line when extras are non-empty and only
                // logs it; exceptions are swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initView() {
        mRgMain = findViewById(R.id.rg_main);
        rb_main_me = findViewById(R.id.rb_main_me);
        // Starts the toggle request during view setup, so it runs each time this activity is
        // created.
        settingToggle();
    }

    /**
     * 获取开关配置
     */
    private void settingToggle() {
        RequestInter requestInter = new RequestInter(this);
        String url = Constants.XINDAIKE_SYSTEM_URL + "getAndroidCreditSetting";
        Map<String, String> formBody = new HashMap<>();
        //应用名称
        formBody.put("name", getString(R.string.get_wechat_app_name));
        //渠道号
        formBody.put("storeName", AnalyticsConfig.getChannel(this));
        requestInter.getData(url,false,formBody);

        requestInter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                KLog.e(response);
                parseToggleData(response);
            }

            @Override
            public void parseErrorData(String response) {

            }
        });
    }
    /**
     * A reply yields open only when it succeeds, its content is non-empty and contains "open", and
     * its version is non-empty and equals this build's version code. For example, content
     * "open_all" with version "30" gives open on a local "30" but close on a local "31". Every
     * other reply gives close.
     */
    private void parseToggleData(String response) {
        try {
            KLog.e(response);
            Gson gson = new Gson();
            SwitchBean switchBean = gson.fromJson(response, SwitchBean.class);
            if (switchBean.isSuccess()) {
                SwitchBean.SwitchDataBean.DataBean dataBean = switchBean.getData().getData();
                String toggle = dataBean.getContent();
                String version = dataBean.getVersion();


                if (!TextUtils.isEmpty(toggle)) {
                    if (toggle.contains("open")) {
                        //本机器版本号
                        String versionCode = VersionUtils.getVersionCode(this);
                        if (!TextUtils.isEmpty(version)) {
                            if (version.equals(versionCode)) {
                                //配置打开状态
                                String isOpen = "open";
                                setToggleVisibleOrGone(isOpen);
                            }else {
                                setToggleVisibleOrGone("close");
                            }
                        }else {
                            setToggleVisibleOrGone("close");
                        }
                    }else {
                        setToggleVisibleOrGone("close");
                    }
                }else {
                    setToggleVisibleOrGone("close");
                }
            }else {
                setToggleVisibleOrGone("close");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any value other than exactly "open" stores close, in both the static UserInfo.toggle and the
     * "toggle" preference; commit writes synchronously.
     */
    public void setToggleVisibleOrGone(String string) {
        SharedPreferences sp = getSharedPreferences("toggle", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (string.equals("open")) {
            UserInfo.toggle = "open";
            edit.putString("toggle", "open");
            edit.commit();
        }else {
            UserInfo.toggle = "close";
            edit.putString("toggle", "close");
            edit.commit();
        }
    }


    /**
     * Nothing is loaded here at startup.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
        // The me tab's data is refreshed on every resume, but only while that tab is selected.
        if(rb_main_me.isChecked()){
            getPointTotal();
        }
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Maps each button to a fragment: home to 1, customer to 2, post order to 0, and me to 3
        // after posting RefreshBalanceEvent. showHideFragment shows the target and hides the one
        // currently shown.
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_home:
                        showHideFragment(mFragments[1]);
                        break;
                    case R.id.rb_main_customer:
                        showHideFragment(mFragments[2]);
                        break;
                    case R.id.rb_main_post_order:
                        showHideFragment(mFragments[0]);
                        break;
                    case R.id.rb_main_me:
                        RefreshBalanceEvent refreshBalanceEvent=new RefreshBalanceEvent();
                        EventBus.getDefault().post(refreshBalanceEvent);
                        showHideFragment(mFragments[3]);
                        break;
                    default:
                        break;
                    }
                }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher instead of finishing, keeping this activity alive;
        // returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //模拟Home键操作
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void setCostomMsg(String msg) {
        KLog.e(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLoanTips(ChangePageEvent changePageEvent) {
        // Position 1 selects home, 2 customer, 3 me, and anything else post order. check fires the
        // listener only when the selection changes, so asking for the current tab does nothing.
        if (changePageEvent != null) {
            switch (changePageEvent.getPosition()) {
                case 1:
                    mRgMain.check(R.id.rb_main_home);
                    break;
                case 2:
                    mRgMain.check(R.id.rb_main_customer);
                    break;
                case 3:
                    mRgMain.check(R.id.rb_main_me);
                    break;
                default:
                    mRgMain.check(R.id.rb_main_post_order);
                    break;
            }
        }
    }
}
