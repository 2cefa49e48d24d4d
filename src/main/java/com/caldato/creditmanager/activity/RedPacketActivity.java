/*
 * Loads the user's valid red packets from getAllRedPacketValid and lists them under a header with
 * their count, or shows an empty view when there are none. The "fromOrder" intent extra switches
 * the adapter to its order mode and skips the balance refresh that the normal path posts. The rule
 * icon opens RedPacketUserRuleActivity, and any RedPacketEvent closes the screen.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.adapter.RedPacketAdapter;
import com.caldato.creditmanager.adapter.RedPacketHintAdapter;
import com.caldato.creditmanager.bean.ValidRedPacket;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.RequestInter;
import com.caldato.creditmanager.event.RedPacketEvent;
import com.caldato.creditmanager.event.RefreshBalanceEvent;
import com.caldato.creditmanager.utils.klog.KLog;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketActivity extends BaseActivity
        implements View.OnClickListener {

    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView tv_more;
    /**
     * Here the top-right control is an image (iv_more) used as the rule icon, while the text
     * action tv_more is hidden.
     */
    private ImageView mTvMore;
    private ListView lv_red;
    private ListView lv_hint;
    private RedPacketAdapter adapter;
    private RedPacketHintAdapter adapterHint;
    private RequestInter inter = new RequestInter(this);
    private List<String> list;
    /**
     * Non-empty when the screen was opened with the "fromOrder" extra; this picks the adapter mode
     * in parseInterData.
     */
    private String fromOrder;
    private LinearLayout ll_empty;
    private LinearLayout ll_content;
    private AVLoadingIndicatorView av_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (LinearLayout) findViewById(R.id.ll_back);
        tv_more = (TextView) findViewById(R.id.tv_more);
        mTvMore = (ImageView) findViewById(R.id.iv_more);
        lv_red = (ListView) findViewById(R.id.lv_red);
        lv_hint = (ListView) findViewById(R.id.lv_hint);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        av_loading = (AVLoadingIndicatorView) findViewById(R.id.av_loading);
        mTvTitle.setText("信贷牛牛红包");
        tv_more.setVisibility(View.GONE);
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setBackgroundResource(R.drawable.icon_red_packet_rule);
    }

    @Override
    public void initData() {
        fromOrder = getIntent().getStringExtra("fromOrder");
        getAllRedPacketValid();

    }

    /**
     * 红包列表
     */

    private void getAllRedPacketValid() {
        String url = Constants.XINDAIKE_LOAN_URL + "getAllRedPacketValid";
        inter.getData(url, false, null);
        inter.setRequestListener(new RequestInter.RequestListener() {
            @Override
            public void parseData(String result) {
                KLog.e(result);
                // The loading indicator is hidden on both success and error, so it never stays on
                // screen after a reply.
                av_loading.setVisibility(View.GONE);
                parseInterData(result);
            }

            @Override
            public void parseErrorData(String result) {
                KLog.e(result);
                av_loading.setVisibility(View.GONE);
            }

            @Override
            public void startLoading() {
            }
        });
    }

    private void parseInterData(String result) {
        ValidRedPacket validRedPacket = new Gson().fromJson(result, ValidRedPacket.class);
        if (validRedPacket.isSuccess()) {
            // Raw List from the bean, passed straight to the adapter.
            List list = validRedPacket.getData().getList();
            if (list != null && list.size() > 0) {
                ll_content.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
                // Order mode passes true to the adapter and skips the balance event; both branches
                // build the same count header.
                if (!TextUtils.isEmpty(fromOrder)) {
                    adapter = new RedPacketAdapter(RedPacketActivity.this, list, true);
                    lv_red.setAdapter(adapter);
                    View inflate1 = View.inflate(this, R.layout.red_packet_head_layout, null);
                    TextView tv_red_packet_count = (TextView) (inflate1
                            .findViewById(R.id.tv_red_packet_count));
                    // The header shows the entry count, for example 3 packets give "可使用红包(3)个".
                    tv_red_packet_count.setText("可使用红包(" + list.size() + ")个");
                    lv_red.addHeaderView(inflate1);
                } else {
                    View inflate = View.inflate(this, R.layout.red_packet_head_layout, null);
                    TextView tv_red_packet_count = (TextView) (inflate
                            .findViewById(R.id.tv_red_packet_count));
                    tv_red_packet_count.setText("可使用红包(" + list.size() + ")个");
                    adapter = new RedPacketAdapter(RedPacketActivity.this, list, false);
                    lv_red.setAdapter(adapter);
                    lv_red.addHeaderView(inflate);
                    //通知我去刷新一下余额
                    RefreshBalanceEvent refreshBalanceEvent = new RefreshBalanceEvent();
                    EventBus.getDefault().post(refreshBalanceEvent);
                }

            } else {
                // Empty list shows the empty view. An unsuccessful reply changes neither view.
                ll_content.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, RedPacketUserRuleActivity.class));
                break;
        }
    }

    /**
     * Any non-null RedPacketEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redpacketSelect(RedPacketEvent redPacketEvent) {
        if (redPacketEvent != null) {
            finish();

        }
    }

}
