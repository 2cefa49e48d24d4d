/*
 * Shows the user's balance and a list of recharge amounts, loaded from two endpoints when the
 * screen is created. The balance is fetched again when a RefreshBalanceEvent arrives or a
 * WXPayEvent reports errCode 0. A VIP banner follows the static UserInfo.showVIPTip flag and
 * VIPStateChangeEvent. When the screen was opened with the isAd extra, both the back button and
 * the back key start the home activity instead of finishing.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.RechargeMoneyAdapter;
import com.caldato.creditmanager.bean.RechargeMoneyBean;
import com.caldato.creditmanager.bean.UserInfoBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.event.VIPStateChangeEvent;
import com.caldato.creditmanager.event.WXPayEvent;
import com.caldato.creditmanager.utils.Helper;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity
        implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView mTvMore;
    private TextView tv_money;
    private ListView listView;
    private RechargeMoneyAdapter adapter;
    private TextView tv_instruction;

    /**
     * inter serves the balance request and interMoney the amount list, so the two requests issued
     * in initData use separate helpers.
     */
    private RequestInter inter = new RequestInter(this);
    private RequestInter interMoney = new RequestInter(this);
    /**
     * Read from the "isAd" intent extra and false by default; it decides where back navigation
     * goes.
     */
    private boolean isAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_instruction = (TextView) findViewById(R.id.tv_instruction);
        listView = (ListView) findViewById(R.id.listView);
        mTvTitle.setText("充值");
        mTvMore.setText("交易记录");
        // Banner visibility comes from the static flag, so a banner closed on another screen stays
        // hidden here.
        findViewById(R.id.cl_tip_vip).setVisibility(UserInfo.showVIPTip ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_vip_message)).setText("成为VIP,享600元红包及每日可秒单2次");
        findViewById(R.id.cl_tip_vip).setOnClickListener(
                v -> ParseActivity.toWebActivity(this, Helper.getVIPUrl(this)));
        // Closing the banner clears the shared flag and broadcasts the change; vipStateChange
        // receives the event and hides the banner.
        findViewById(R.id.iv_vip_close).setOnClickListener(
                v -> {
                    UserInfo.showVIPTip = false;
                    EventBus.getDefault().post(new VIPStateChangeEvent(UserInfo.showVIPTip));
                });
    }

    /**
     * Event handler declared in BaseActivity. It applies the new banner visibility and rebinds the
     * same message and click handlers as initView.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipStateChange(VIPStateChangeEvent event) {
        findViewById(R.id.cl_tip_vip).setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_vip_message)).setText("成为VIP,享600元红包及每日可秒单2次");
        findViewById(R.id.cl_tip_vip).setOnClickListener(
                v -> ParseActivity.toWebActivity(this, Helper.getVIPUrl(this)));
        findViewById(R.id.iv_vip_close).setOnClickListener(
                v -> {
                    UserInfo.showVIPTip = false;
                    EventBus.getDefault().post(new VIPStateChangeEvent(UserInfo.showVIPTip));
                });
    }

    @Override
    public void initData() {
        isAd = getIntent().getBooleanExtra("isAd", false);
        getBalance();
        getRechargeMoneyList();
    }

    /**
     * Loads the selectable recharge amounts. Error replies are ignored, so the list simply stays
     * empty.
     */
    private void getRechargeMoneyList() {
        String url = Constants.XINDAIKE_SYSTEM_URL + "getAllRewardStandardList";
        interMoney.getData(url, false, null);
        interMoney.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                parseRechargeMoney(result);

            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {

            }
        });
    }

    private void parseRechargeMoney(String result) {
        RechargeMoneyBean rechargeMoneyBean = new Gson().fromJson(result, RechargeMoneyBean.class);
        // The adapter is only set for a successful reply with at least one entry; otherwise the
        // list keeps whatever it showed before.
        if (rechargeMoneyBean.isSuccess()) {
            List<RechargeMoneyBean.DataBean.ListBean> list = rechargeMoneyBean.getData().getList();
            if (list != null && list.size() > 0) {
                adapter = new RechargeMoneyAdapter(this, list);
                listView.setAdapter(adapter);
            }
        }
    }

    private void getBalance() {
        String url = Constants.XINDAIKE_CONSUME_URL + "getConsumeUser";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                parseUserInfoData(result);

            }

            @Override
            public void parseErrorData(String result) {

            }

            @Override
            public void startLoading() {
            }
        });
    }

    /**
     * Shows the balance from data.user.consumeMoney.money when it is non-empty. If it differs from
     * the cached UserInfo.money, it posts a RefreshBalanceEvent so balance listeners reload.
     */
    private void parseUserInfoData(String result) {
        UserInfoBean userInfoBean = new Gson().fromJson(result, UserInfoBean.class);
        if (userInfoBean.isSuccess()) {
            String money = userInfoBean.getData().getUser().getConsumeMoney().getMoney();
            if (!TextUtils.isEmpty(money)) {
                tv_money.setText(money);
                if (!money.equals(UserInfo.money)){
                    RefreshBalanceEvent refreshBalanceEvent = new RefreshBalanceEvent();
                    EventBus.getDefault().post(refreshBalanceEvent);
                }

            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        tv_instruction.setOnClickListener(this);
    }

    /**
     * Back handling matches onKeyDown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                if (isAd) {
                    startActivity(new Intent(this, Helper.getHomeActivity(this)));
                } else {
                    finish();
                }
                break;
            case R.id.tv_instruction:
                startActivity(new Intent(this, RechargeInstructionActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent(this, TradeRecordActivity.class));
                break;
        }
    }

    /**
     * Takes over the hardware back key and returns true so the default back behavior does not also
     * run; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAd) {
                startActivity(new Intent(this, Helper.getHomeActivity(this)));
            } else {
                finish();
            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Any non-null RefreshBalanceEvent reloads the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeSuccess(RefreshBalanceEvent refreshBalanceEvent) {
        if (refreshBalanceEvent!=null){
            getBalance();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeSuccessByWX(WXPayEvent wxPayEvent) {
        // Only a WeChat pay result with errCode 0 reloads the balance; other codes are ignored.
        if (wxPayEvent!=null&&wxPayEvent.getErrCode()==0){
            getBalance();
        }
    }
}
