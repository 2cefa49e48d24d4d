/*
 * Registers the app with WeChat whenever this receiver gets a broadcast, reading the app id from
 * string resources.
 */
package com.caldato.qiangdanduoduo.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldato.haoqidai.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // The API is created without an app id because the id is passed to registerApp just below.
    IWXAPI api = WXAPIFactory.createWXAPI(context, null);
    // 将该APP注册到微信
    api.registerApp(context.getString(R.string.wechat_app_id));
  }
}
