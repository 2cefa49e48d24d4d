/*
 * Receives WeChat payment results and closes itself after each one. The incoming intent goes to
 * the WeChat API in both onCreate and onNewIntent, and the API calls back onResp on this activity.
 * A toast reports success, error or cancel. A WXPayEvent is posted on EventBus only on success.
 */
package com.caldato.qiangdanduoduo.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.caldato.creditmanager.activity.BaseActivity;
import com.caldato.creditmanager.event.WXPayEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.haoqidai.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
    private IWXAPI api;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// api must exist before handleIntent, and onNewIntent reuses this same instance.
		api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id));
		api.handleIntent(getIntent(), this);
		initView();
		initData();
		setListener();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one, not the one
		// that started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			KLog.e("onPayFinish,errCode-----------" + resp.errCode);
			// Code 0 is success, -1 error and -2 cancel. Any other pay code shows no toast but
			// still finishes.
			if (resp.errCode == 0) {
				WXPayEvent wxPayEvent = new WXPayEvent();
				wxPayEvent.setErrCode(resp.errCode);
				EventBus.getDefault().post(wxPayEvent);
				Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
			} else if (resp.errCode == -1) {
				Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
			} else if (resp.errCode == -2) {
				Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Non-pay responses are only logged.
			KLog.e(resp.errCode);
			KLog.e(resp.errStr);
		}
		// Runs for every response, including non-pay ones, so the activity never stays open after
		// a callback.
		finish();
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
}
