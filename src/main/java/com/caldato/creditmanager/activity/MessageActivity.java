package com.caldato.creditmanager.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.NoticeAndMessageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.NewMessageEvent;
import com.caldato.creditmanager.event.ReadMsgEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitle;
    private LinearLayout mIvBack;
    private TextView mTvMore;
    private RelativeLayout rl_notification;
    private TextView tv_toggle;
    private RelativeLayout rl_notice_msg;
    private TextView tv_notice_count;
    private TextView tv_notice_content;
    private RelativeLayout rl_customer_msg;
    private TextView tv_msg_count;
    private TextView tv_msg_content;

    private RequestInter inter = new RequestInter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        //标题布局
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        rl_notification = (RelativeLayout) findViewById(R.id.rl_notification);
        tv_toggle = (TextView) findViewById(R.id.tv_toggle);

        rl_notice_msg = (RelativeLayout) findViewById(R.id.rl_notice_msg);
        tv_notice_count = (TextView) findViewById(R.id.tv_notice_count);
        tv_notice_content = (TextView) findViewById(R.id.tv_notice_content);

        rl_customer_msg = (RelativeLayout) findViewById(R.id.rl_customer_msg);
        tv_msg_count = (TextView) findViewById(R.id.tv_msg_count);
        tv_msg_content = (TextView) findViewById(R.id.tv_msg_content);

        mTvTitle.setText("消息");
        mTvMore.setVisibility(View.GONE);
        // The banner starts hidden in the layout state and is made visible only when notifications
        // are not allowed.
        if (!isNotificationEnabled(this)) {
            rl_notification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getInfoAndPersonalMessage";
        inter.getData(url, false, null);
        // Each call to initData sets the listener again, so a refetch from readedMsg goes through
        // the same parsing.
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String json) {
                KLog.e(json);
                parseInterData(json);
            }

            @Override
            public void parseErrorData(String errorMsg) {
                KLog.e(errorMsg);
            }
        });
    }

    private void parseInterData(String json) {
        Gson gson = new Gson();
        NoticeAndMessageBean messageBean = gson.fromJson(json, NoticeAndMessageBean.class);
        // A response that does not report success leaves every view unchanged.
        if (messageBean.isSuccess()) {
            NoticeAndMessageBean.DataBean bean = messageBean.getData();
            NoticeAndMessageBean.DataBean.InfoBean infoBean = bean.getInfo();
            NoticeAndMessageBean.DataBean.PersonalMessageBean messageBeen = bean.getPersonalMessage();
            String infoCount = bean.getInfoCount();
            String personalMessageCount = bean.getPersonalMessageCount();
            // When the info object is absent, the notice preview keeps its current text and
            // visibility.
            if (infoBean != null) {
                String title = infoBean.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tv_notice_content.setText(title);
                    tv_notice_content.setVisibility(View.VISIBLE);
                } else {
                    tv_notice_content.setVisibility(View.GONE);
                }
            }

            if (messageBeen != null) {
                String title = messageBeen.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tv_msg_content.setText(title);
                    tv_msg_content.setVisibility(View.VISIBLE);
                } else {
                    tv_msg_content.setVisibility(View.GONE);
                }
            }

            // Counts arrive as strings. Only the literal "0" hides a badge; any other string is
            // shown as it is.
            if ("0".equals(infoCount)) {
                tv_notice_count.setVisibility(View.GONE);
            } else {
                tv_notice_count.setVisibility(View.VISIBLE);
                tv_notice_count.setText(infoCount);
            }

            if ("0".equals(personalMessageCount)) {
                tv_msg_count.setVisibility(View.GONE);
            } else {
                tv_msg_count.setVisibility(View.VISIBLE);
                tv_msg_count.setText(personalMessageCount);
            }
            // Posted only when both counts are exactly "0", so the red dot can be cleared. Any
            // other value, including null, posts nothing.
            if ("0".equals(infoCount) && "0".equals(personalMessageCount)) {
                //发消息更新小红点
                EventBus.getDefault().post(new NewMessageEvent());
            }
        }
    }


    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        tv_toggle.setOnClickListener(this);
        rl_notice_msg.setOnClickListener(this);
        rl_customer_msg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_notice_msg:
                //通知消息
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.rl_customer_msg:
                startActivity(new Intent(this, CustomerMsgActivity.class));
                //客户消息
                break;
            case R.id.tv_toggle:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI opens this app's own details page in system settings, where
                // notifications can be switched on.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread because the refresh it starts ends by updating views. Each
     * ReadMsgEvent triggers a fresh fetch, so counts and previews are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readedMsg(ReadMsgEvent event) {
        if (event != null) {
            initData();
        }
    }

    /**
     * Reports whether this app may post notifications, reading AppOpsManager's checkOpNoThrow
     * method and OP_POST_NOTIFICATION constant by reflection. Only MODE_ALLOWED counts as enabled.
     * Any other mode, and any reflection failure, yields false.
     */
    private boolean isNotificationEnabled(Context context) {
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument to get is ignored. The value read is the op
            // code passed to checkOpNoThrow.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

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

        // Reached only after one of the caught reflection exceptions, so the notification banner
        // is shown whenever the check cannot run.
        return false;
    }
}
