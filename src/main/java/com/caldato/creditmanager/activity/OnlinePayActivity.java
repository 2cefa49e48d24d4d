/*
 * Lets the user pay the amount passed in the "money" intent extra through Alipay or WeChat Pay,
 * and for VIP purchases also shows the VIP validity period. The pay button asks the server for an
 * order on the chosen channel. The Alipay order string goes to PayTask on a background thread, and
 * the result comes back to the main thread through mHandler. The WeChat order parameters are
 * passed to the WeChat app through api. isLoading guards against double taps: it is cleared when a
 * request starts and set again once the server replies or fails. A successful Alipay payment posts
 * a RefreshBalanceEvent carrying the amount, and a WXPayEvent received on the main thread closes
 * the screen.
 */
package com.caldato.creditmanager.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.OrderInfoBean;
import com.caldato.creditmanager.bean.WXOrderInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.event.WXPayEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.caldato.creditmanager.zhifubao.AuthResult;
import com.caldato.creditmanager.zhifubao.PayResult;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 在线充值
 */
public class OnlinePayActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle, mTvMore, tv_money;
    private RelativeLayout ll_zfb, ll_wx;
    private Button btn_pay;
    /**
     * Amount taken from the "money" extra, shown with a yuan suffix and sent as rechargeMoney; an
     * empty value blocks payment.
     */
    private String money;
    private ImageView iv_zfb_select, iv_wx_select;
    /**
     * True means no order request is in flight, so a tap on btn_pay may start one.
     */
    private boolean isLoading = true;
    /**
     * Selected channel; false, the default, means Alipay. Tapping ll_zfb or ll_wx sets it and
     * swaps the two check icons.
     */
    private boolean isWxPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_pay);
        initView();
        initData();
        setListener();
    }


    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.ll_back);
        ll_zfb = findViewById(R.id.ll_zfb);
        ll_wx = findViewById(R.id.ll_wx);
        iv_zfb_select = findViewById(R.id.iv_zfb_select);
        iv_wx_select = findViewById(R.id.iv_wx_select);
        mTvMore = findViewById(R.id.tv_more);
        tv_money = findViewById(R.id.tv_money);
        btn_pay = findViewById(R.id.btn_pay);

        mTvTitle.setText("在线支付");
        mTvMore.setVisibility(View.GONE);

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, null);

        //将应用的appId注册到微信
        api.registerApp(getString(R.string.wechat_app_id));

    }

    @Override
    public void initData() {
        money = getIntent().getStringExtra("money");
        if (!TextUtils.isEmpty(money)) {
            tv_money.setText(money + "元");
        }

        // Only when the "vip" extra is true does the screen make the extra request for the
        // validity period.
        boolean isVip = getIntent().getBooleanExtra("vip", false);
        if (isVip) {
            getVIPData();
        }
    }

    private void getVIPData() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getVipTimePeriod";
        requestData(url, null, new RequestInter.RequestListener() {
            @Override
            public void startLoading() {
                showLoading();
            }

            @Override
            public void parseData(String interData) {
                dismissLoading();
                try {
                    findViewById(R.id.ll_vip_detail).setVisibility(View.VISIBLE);
                    String time = "有效时间：" + new JSONObject(interData).getJSONObject("data").getString("vipStartDay")
                            + "-" + new JSONObject(interData).getJSONObject("data").getString("vipEndDay");
                    TextView textView = findViewById(R.id.tv_vip_time);
                    textView.setText(time);
                } catch (Exception e) {

                }
            }

            @Override
            public void parseErrorData(String errorData) {
                dismissLoading();
            }
        });
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.btn_pay:
                // Payment needs an amount; without one the user only sees an error toast.
                if (!TextUtils.isEmpty(money)) {
                    if (!isWxPay) {
                        // Clearing isLoading before the call makes a second tap do nothing until
                        // the server answers.
                        if (isLoading) {
                            isLoading = false;
                            rechargeByZhifuBao();//发起支付请求
                        }
                    } else {
                        if (isWxPay) {
                            if (isLoading) {
                                isLoading = false;
                                rechargeByWX();
                            }
                        }
                    }

                } else {
                    Toast.makeText(this, "充值出错了，请重新试试", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_zfb:
                isWxPay = false;
                iv_zfb_select.setImageResource(R.drawable.pay_select);
                iv_wx_select.setImageResource(R.drawable.pay_un_select);
                break;

            case R.id.ll_wx:
                isWxPay = true;
                iv_zfb_select.setImageResource(R.drawable.pay_un_select);
                iv_wx_select.setImageResource(R.drawable.pay_select);
                break;
        }
    }

    /**
     * WeChat API handle created in initView and used by parseWXOrderInfo.
     */
    private IWXAPI api;

    private void rechargeByWX() {
        // Each tap builds a new RequestInter, so its listener serves only this request.
        RequestInter inter = new RequestInter(this);
        // The WeChat and Alipay requests send the same three parameters; only the endpoint
        // differs.
        String url = Constants.XINDAIKE_CONSUME_URL + "wxpayRecharge";
        Map<String, String> map = new HashMap<>();
        map.put("rechargeMoney", money);
        map.put("appServiceName", getString(R.string.get_wechat_app_name));
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String interData) {
                KLog.e(interData);
                parseWXOrderInfo(interData);
            }

            @Override
            public void parseErrorData(String errorData) {
                KLog.e(errorData);
                // A failed order request re-enables the pay button.
                isLoading = true;
            }
        });
    }

    private void parseWXOrderInfo(String interData) {
        WXOrderInfoBean bean = new Gson().fromJson(interData, WXOrderInfoBean.class);
        if (bean.isSuccess()) {
            WXOrderInfoBean.DataBean.OrderParamMapBean orderParamMap = bean.getData().getOrderParamMap();
            // isLoading is set back to true on both branches, so the button can start another
            // attempt once the server has answered.
            isLoading = true;
            // Each PayReq field is copied one to one from orderParamMap; packageValue comes from
            // getPackageX.
            PayReq request = new PayReq();
            request.appId = orderParamMap.getAppid();
            request.partnerId = orderParamMap.getPartnerid();
            request.prepayId = orderParamMap.getPrepayid();
            request.packageValue = orderParamMap.getPackageX();
            request.nonceStr = orderParamMap.getNoncestr();
            request.timeStamp = orderParamMap.getTimestamp();
            request.sign = orderParamMap.getSign();
            api.sendReq(request);
        } else {
            isLoading = true;
        }
    }

    private void rechargeByZhifuBao() {
        RequestInter inter = new RequestInter(this);
        String url = Constants.XINDAIKE_CONSUME_URL + "recharge";
        Map<String, String> map = new HashMap<>();
        map.put("rechargeMoney", money);
        map.put("appServiceName", getString(R.string.get_wechat_app_name));
        map.put("platform", UserInfo.platformAndPhoneModelAndChannel);
        inter.getData(url, false, map);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void startLoading() {

            }

            @Override
            public void parseData(String interData) {
                KLog.e(interData);
                parseInterData(interData);
            }

            @Override
            public void parseErrorData(String errorData) {
                KLog.e(errorData);
                isLoading = true;
            }
        });
    }

    private void parseInterData(String interData) {
        OrderInfoBean bean = new Gson().fromJson(interData, OrderInfoBean.class);
        if (bean.isSuccess()) {
            String orderString = bean.getData().getOrderString();
            // An empty order string skips payment but still re-enables the button.
            if (!TextUtils.isEmpty(orderString)) {
                payByZhiFuBao(orderString);
            }

            isLoading = true;
        } else {
            isLoading = true;
        }
    }

    /**
     * Message codes that tell mHandler which result type msg.obj holds.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("TAG", "resultInfo---" + resultInfo);
                    Log.e("TAG", "resultInfo---" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the amount is broadcast so balance views can update; every
                        // outcome shows a toast and closes the screen.
                        RefreshBalanceEvent refreshBalanceEvent = new RefreshBalanceEvent();
                        refreshBalanceEvent.setMoney(money);
                        EventBus.getDefault().post(refreshBalanceEvent);
                        Toast.makeText(OnlinePayActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(OnlinePayActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Auth results are read the same way as pay results and reported only by
                    // toast.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OnlinePayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OnlinePayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private void payByZhiFuBao(final String orderInfo) {
        // payV2 runs on a new thread, and its result map is handed to mHandler with SDK_PAY_FLAG
        // instead of touching views from that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OnlinePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Delivered on the main thread; any non-null WXPayEvent closes the screen, whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeSuccessByWX(WXPayEvent event) {
        if (event != null) {
            finish();
        }
    }
}
