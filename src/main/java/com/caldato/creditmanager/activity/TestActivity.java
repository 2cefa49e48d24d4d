/*
 * Test screen reached from the hidden settings entry. onCreate binds the title bar and sets its
 * labels, and the shared click handler closes the screen from the back area or opens the system
 * Settings app from the title bar's "more" text.
 */
package com.caldato.creditmanager.activity;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.utils.DeleteFileUtil;
import com.caldato.creditmanager.utils.klog.KLog;
import com.umeng.analytics.AnalyticsConfig;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_test;
    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private Button btn_test;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_test = (TextView) findViewById(R.id.tv_test);
        btn_test = (Button) findViewById(R.id.btn_test);

        // The "more" text is normally hidden on other screens; here it gets a label so it can act
        // as the trigger for goToSet.
        mTvTitle.setText("测试页面");
        mTvMore.setText("测试按钮");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        btn_test.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_more:
                goToSet();
                break;
            default:
                break;
        }
    }

    //接收定时广播，打印当前的系统时间
    private class AlarmBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
            String date = format.format(new Date());//把当前系统时间格式化后赋值给date
            KLog.e("时间：--" + date);
        }
    }

    private void testGetUMChannel() {
        String channel = AnalyticsConfig.getChannel(this);
        tv_test.setText(channel);
    }

    private void testDeleteAPK() {
        String path = "/sdcard/updatedemo/xindainiuniu.apk";
        boolean result = DeleteFileUtil.deleteFile(path);
        if (result) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
        KLog.e("删除结果：" + result);
    }

    private void openCalendar() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            Uri uri = Uri.parse("content://com.android.calendar/");
            intent.setDataAndType(uri, "time/epoch");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "打开日历失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void goToSet() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) { //进入系统设置界面
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //运行系统在5.x环境使用
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }

    private boolean isNotificationEnabled(Context context) {//检查应用的通知权限是否开启
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class<?> appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void getDate() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.REFRESHTEXTVIEW");
        AlarmBroadcastReceiver alarmBroadcastReceiver = new AlarmBroadcastReceiver();
        registerReceiver(alarmBroadcastReceiver, intentFilter);
        switchContent();
    }

    private void switchContent() {
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("action.REFRESHTEXTVIEW");
        pendingIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        int triggerAtTime = 0;//RTC_WAKEUP
        long triggerAtMillis = 5 * 1000;//此闹钟首次执行的时间(单位ms)，如果此时间已过，就立即执行
        long intervalMillis = 5 * 1000;//闹钟两次执行之间的间隔时间(单位ms)
        alarmManager.setRepeating(triggerAtTime, triggerAtMillis, intervalMillis, pendingIntent);
    }

}
