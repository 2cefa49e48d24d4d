/*
 * Hosts the app's bottom-tab shell: a RadioGroup of five buttons drives selectFragment, which
 * creates each tab fragment on first use, hides all others and shows the chosen one in fl_main
 * within one transaction. On creation it also asks the server for a feature toggle and stores the
 * open or close result in UserInfo.toggle and SharedPreferences. It also asks for a banner dialog
 * that is shown at most once a day. Push messages arrive through a locally registered receiver
 * that only logs them, and an EventBus ChangePageEvent returns to the home tab. The static
 * isForeground flag follows resume and pause so other code can read it.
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.BannerDataBean;
import com.caldato.creditmanager.bean.SwitchBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.ChangePageEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.fragment.CommunityFragment;
import com.caldato.creditmanager.fragment.CustomerFragment;
import com.caldato.creditmanager.fragment.ExpandBusinessFragment;
import com.caldato.creditmanager.fragment.HomeFragment;
import com.caldato.creditmanager.fragment.MeFragment;
import com.caldato.creditmanager.fragment.PostOrderFragment;
import com.caldato.creditmanager.jiguang.ExampleUtil;
import com.caldato.creditmanager.utils.ACache;
import com.caldato.creditmanager.utils.CheckNewVersionUtils;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.DialogUtil;
import com.caldato.creditmanager.utils.VersionUtils;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.umeng.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/*
 * 主框架界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab fragments are created on first selection and then kept. A null field means that tab was
     * never shown, which hideFragment relies on.
     */
    private HomeFragment homeFragment;
    private CustomerFragment cartFragment;
    private PostOrderFragment postOrderFragment;
    private CommunityFragment orderFragment;
    private MeFragment meFragment;
    private ExpandBusinessFragment expandBusinessFragment;
    private FrameLayout fl_main;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private RadioGroup mRgMain;
    private RadioButton rb_main_home,rb_main_customer,rb_main_post_order,rb_main_community,rb_main_me;
    /**
     * True between onResume and onPause. It is static, so it reflects whichever MainActivity
     * instance last changed it.
     */
    public static boolean isForeground = false;
    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action and extra keys that the local push receiver matches; a sender must use the same
     * values or the receiver ignores the broadcast.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        JPushInterface.init(this);            // 初始化 JPush
        // initView must run before setListener and selectFragment, because both use the views it
        // looks up; selectFragment(0) then shows home and checks its button.
        initView();
        initData();
        setListener();
        registerMessageReceiver();
        selectFragment(0);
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
     * The result is false when any of the four permissions was denied, which only shows a warning;
     * home is reselected either way.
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
                    selectFragment(0);
                });
    }
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered with the local broadcast manager, so only broadcasts sent in-process through
        // it reach this receiver; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Builds "message : <text>" plus an "extras : <text>" line when extras are
                // non-empty, then hands it to setCostomMsg, which only logs it. Any exception is
                // swallowed, so a malformed broadcast is dropped silently.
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
        rb_main_home = findViewById(R.id.rb_main_home);
        rb_main_customer = findViewById(R.id.rb_main_customer);
        rb_main_post_order = findViewById(R.id.rb_main_post_order);
        rb_main_community = findViewById(R.id.rb_main_community);
        rb_main_me = findViewById(R.id.rb_main_me);
        fl_main = findViewById(R.id.fl_main);
        // The toggle request starts during view setup, so the setting is fetched again each time
        // this activity is created.
        settingToggle();
    }

    /**
     * 获取开关配置
     */
    private void settingToggle() {
        RequestInter requestInter = new RequestInter(this);
        // The form carries the app name from resources and the analytics channel, so the server
        // can answer per app and per store.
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
     * Maps the server reply to open or close. A reply yields open only when it succeeds, its
     * content is exactly "open", and its version equals this build's version code. For example,
     * content "open" with version "25" gives open on a local "25" but close on a local "26". Every
     * other reply, a missing data object or any parse failure falls into close.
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
                //配置打开状态
                String isOpen = "open";
                //本机器版本号
                String versionCode = VersionUtils.getVersionCode(this);
                if ("open".equals(toggle)) {
                    if (versionCode.equals(version)) {
                        setToggleVisibleOrGone(isOpen);
                    } else {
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
            setToggleVisibleOrGone("close");
        }
    }

    /**
     * Any value other than exactly "open" stores close. It writes the static UserInfo.toggle for
     * in-memory readers and the "toggle" preference so later launches see the value; commit writes
     * synchronously.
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


    @Override
    public void initData() {
        if (!TextUtils.isEmpty(UserInfo.platformAndPhoneModelAndChannel)) {
        }else {
        }
        // Asks for a promotional banner, which is considered only when both type and skipBannerUrl
        // are non-empty.
        String url = Constants.XINDAIKE_LOAN_URL + "/getSkipBanner";
        requestData(url, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String type = jsonObject.getJSONObject("data").getString("type");
                    String skipBannerUrl = jsonObject.getJSONObject("data").getString("skipBannerUrl");
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(skipBannerUrl)) {
                        //要显示弹窗
                        if (!DateDistanceUtils.getNowTime("yyyy-MM-dd").equals(ACache.get(mContext, "XDNN").getAsString("BannerDialog"))) {
                            ACache.get(mContext,"XDNN").put("BannerDialog",DateDistanceUtils.getNowTime("yyyy-MM-dd"));
                            // Tapping the dialog opens the target through the home-banner jump
                            // logic, using the type sent by the server.
                            DialogUtil.showActivityDialog(MainActivity.this, skipBannerUrl, (View v) -> {
                                ParseActivity.homeBannerJump(MainActivity.this, new BannerDataBean.DataBean.BannerListBean(true,type));
                            });
                        }
                    }
                }catch (Exception e) {

                }
            }

            @Override
            public void parseErrorData(String response) {

            }
        });
    }

    @Override
    public void onResume() {
        // The me tab's data is refreshed on every resume, but only while that tab is the selected
        // one.
        isForeground = true;
        super.onResume();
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
        // Null only if onCreate never reached registerMessageReceiver.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Maps each button to a selectFragment flag. The post-order button uses flag 5, the
        // ExpandBusinessFragment. The me button first posts RefreshBalanceEvent so subscribers
        // reload before the tab appears.
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_main_home:
                        selectFragment(0);
                        break;
                    case R.id.rb_main_customer:
                        selectFragment(1);
                        break;
                    case R.id.rb_main_post_order:
                        selectFragment(5);
                        break;
                    case R.id.rb_main_community:
                        selectFragment(3);
                        break;
                    case R.id.rb_main_me:
                        RefreshBalanceEvent refreshBalanceEvent=new RefreshBalanceEvent();
                        EventBus.getDefault().post(refreshBalanceEvent);
                        selectFragment(4);
                        break;
                    default:
                        break;
                    }
                }
        });
    }

    /**
     * Builds one transaction that hides every existing tab fragment, adds the chosen one on first
     * use and shows it, then checks the matching button.
     */
    private void selectFragment(int flag) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // setChecked below can fire the group listener, which calls selectFragment again and
        // overwrites the transaction field. Keeping this call's transaction in a local makes sure
        // the transaction holding the add is the one committed.
        FragmentTransaction current = transaction;
        hideFragment();
        if (flag == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.fl_main,homeFragment);
            }
            transaction.show(homeFragment);
            rb_main_home.setChecked(true);
        }else if (flag == 1) {
            if (cartFragment == null) {
                cartFragment = new CustomerFragment();
                transaction.add(R.id.fl_main,cartFragment);
            }
            transaction.show(cartFragment);
            rb_main_customer.setChecked(true);
        }else if (flag == 2) {
            if (postOrderFragment == null) {
                postOrderFragment = new PostOrderFragment();
                transaction.add(R.id.fl_main,postOrderFragment);
            }
            transaction.show(postOrderFragment);
            rb_main_post_order.setChecked(true);
        }else if (flag == 3) {
            if (orderFragment == null) {
                orderFragment = new CommunityFragment();
                transaction.add(R.id.fl_main,orderFragment);
            }
            transaction.show(orderFragment);
            rb_main_community.setChecked(true);
        }else if (flag == 4) {
            if (meFragment == null) {
                meFragment = new MeFragment();
                transaction.add(R.id.fl_main,meFragment);
            }
            transaction.show(meFragment);
            rb_main_me.setChecked(true);
        }else if (flag == 5) {
            if (expandBusinessFragment == null) {
                expandBusinessFragment = new ExpandBusinessFragment();
                transaction.add(R.id.fl_main,expandBusinessFragment);
            }
            transaction.show(expandBusinessFragment);
            // Flag 5 checks the post-order button too, so when the listener fires from that button
            // it picks flag 5 again.
            rb_main_post_order.setChecked(true);
        }
        // commitAllowingStateLoss lets this run even after state has been saved, for example from
        // an event callback, at the cost of the change not being kept in the saved state.
        current.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有已添加的fragment
     */
    private void hideFragment() {
        // Only fragments that already exist are hidden; each non-null field was added to the
        // container by an earlier selectFragment.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (postOrderFragment != null) {
            transaction.hide(postOrderFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
        if (expandBusinessFragment != null) {
            transaction.hide(expandBusinessFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the launcher instead of finishing, so this activity and its
        // fragments stay alive in the back stack; returning true consumes the key.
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


    /**
     * Runs on the main thread for EventBus posts. Any non-null ChangePageEvent, whatever it
     * carries, returns to home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLoanTips(ChangePageEvent changePageEvent) {
       if (changePageEvent != null) {
          selectFragment(0);
       }
    }
}
