/*
 * Receives broadcasts from the push SDK and handles each one by comparing its action string
 * against a fixed set of actions. Custom messages are passed on to MainActivity through a local
 * broadcast, but only while that activity is in the foreground. A notification that arrives posts
 * a NewMessageEvent on EventBus. A notification the user taps opens a detail screen chosen by the
 * "type" field of its extras JSON, and passes along that JSON's "id". Both notification branches
 * store the parsed extras in the shared jsonObject field.
 */
package com.caldato.creditmanager.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caldato.creditmanager.activity.CustomerMsgDetailsActivity;
import com.caldato.creditmanager.activity.MainActivity;
import com.caldato.creditmanager.activity.MyBuyOrderDetailsActivity;
import com.caldato.creditmanager.activity.MyPostOrderDetailsActivity;
import com.caldato.creditmanager.activity.NoticeDetailActivity;
import com.caldato.creditmanager.activity.OrderDetailsActivity;
import com.caldato.creditmanager.activity.SecondKillActivity;
import com.caldato.creditmanager.event.NewMessageEvent;
import com.caldato.creditmanager.utils.klog.KLog;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Reassigned by both notification branches before "type" and "id" are read from it.
     */
    private JSONObject jsonObject;

    /**
     * Extras are logged first through printBundle, then the action is matched. All of the work
     * sits inside one try whose catch is empty, so any exception ends handling without a trace.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            KLog.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // Only the registration id is read here; nothing further is done with it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                KLog.e("接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                KLog.e("接收到推送下来的通知");
                // The notification id is read as an int and used only in the log line below.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                KLog.e("接收到推送下来的通知的ID: " + notifactionId);
                String string = bundle.getString("cn.jpush.android.EXTRA");
                try {
                    jsonObject = new JSONObject(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // optString returns "" for a missing key, so a payload with no "type" matches none
                // of the checks. For example, {"type":"info","id":"7"} yields type "info" and id
                // "7".
                String type = jsonObject.optString("type");
                String id = jsonObject.optString("id");
                // Only "info" and "personalMessage" react to a received notification, and both
                // post the raw extras string; any other type is ignored here.
                if ("info".equals(type)) {
                    //资讯
                    NewMessageEvent newMessageEvent = new NewMessageEvent();
                    newMessageEvent.setMessage(string);
                    EventBus.getDefault().post(newMessageEvent);
                } else if ("personalMessage".equals(type)) {
                    //个人消息
                    NewMessageEvent newMessageEvent = new NewMessageEvent();
                    newMessageEvent.setMessage(string);
                    EventBus.getDefault().post(newMessageEvent);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                KLog.e("用户点击打开了通知");
                // A tapped notification carries the same extras JSON as a received one, so the
                // same type and id fields pick the screen to open.
                String string = bundle.getString("cn.jpush.android.EXTRA");
                try {
                    jsonObject = new JSONObject(string);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String type = jsonObject.optString("type");
                String id = jsonObject.optString("id");
                if ("info".equals(type)) {
                    Intent intent1 = new Intent(
                            context,
                            NoticeDetailActivity.class);
                    intent1.putExtra("id", id);
                    // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a
                    // receiver's context rather than an activity. CLEAR_TOP reuses an existing
                    // instance of the target activity and clears anything above it.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                    //资讯
                    NewMessageEvent newMessageEvent = new NewMessageEvent();
                    newMessageEvent.setMessage(string);
                    EventBus.getDefault().post(newMessageEvent);
                } else if ("personalMessage".equals(type)) {
                    //个人消息
                    Intent messageIntent = new Intent(
                            context,
                            CustomerMsgDetailsActivity.class);
                    messageIntent.putExtra("id", id);
                    messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(messageIntent);
                    //个人消息
                    NewMessageEvent newMessageEvent = new NewMessageEvent();
                    newMessageEvent.setMessage(string);
                    EventBus.getDefault().post(newMessageEvent);
                } else if ("largeCredit".equals(type)) {
                    //大额征信订单详情
                    Intent intent1 = new Intent(
                            context,
                            OrderDetailsActivity.class);
                    intent1.putExtra("id", id);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if ("largeCreditTransfer".equals(type)) {
                    //转让单详情
                    Intent intent1 = new Intent(
                            context,
                            MyPostOrderDetailsActivity.class);
                    intent1.putExtra("id", id);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if ("transferAccept".equals(type)) {
                    //转让单申请详情
                    Intent intent1 = new Intent(
                            context,
                            MyBuyOrderDetailsActivity.class);
                    // This screen takes the id under the key "transferAcceptId", not "id".
                    intent1.putExtra("transferAcceptId", id);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);

                } else if ("secKill".equals(type)) {
                    //秒杀专场活动
                    Intent intent1 = new Intent(context, SecondKillActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                KLog.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: \" + bundle.getString(JPushInterface.EXTRA_EXTRA)");

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                KLog.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                KLog.e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        // Messages are forwarded only while MainActivity reports itself in the foreground;
        // otherwise they are dropped.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // Any receiver must register for this exact action string to get the message.
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // Extras are attached only if they parse to a non-empty object; "{}" has
                    // length 0 and is left off.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // LocalBroadcastManager delivers only to receivers registered in this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
