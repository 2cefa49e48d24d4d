/*
 * Shows one credit manager's header and, below it, the ratings that manager received. onCreate
 * calls initView, initData and setListener in that order, so every view exists before initData
 * fills it and before any listener is attached. initData picks its data source from the intent and
 * fills the header. It then writes the manager's id to the shared UserInfo.creditMangerId, and
 * only after that adds the ratings fragment that reads the field. This screen loads no ratings
 * itself: a pull-up posts a RefreshEvent(true) on the default EventBus for any subscriber to
 * handle.
 */
package com.caldato.creditmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.creditmanager.event.RefreshEvent;
import com.caldato.creditmanager.fragment.CreditManagerEvaluateFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 信贷经理信息: a credit manager's name, score, rating flags and phone as the caller passes them
 * ("id", "name", "judgeScore", "judgeFlags", "phone"), or the user's own ("from" = "myInfo"), and
 * below them the ratings the manager received (CreditManagerEvaluateFragment, which reads the
 * manager's id from UserInfo.creditMangerId). Pulling up loads more ratings.
 */
public class CreditManagerInfoActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mIvBack;
    private TextView mTvTitle;
    private TextView tv_target;
    private TextView tv_name;
    private TextView tv_score;
    private TagFlowLayout tf_layout;
    private TextView tv_phone_num;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_manager_info);
        initView();
        initData();
        setListener();
    }

    @Override
    public void initView() {
        mIvBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_title);
        tv_target = findViewById(R.id.tv_target);
        tv_name = findViewById(R.id.tv_name);
        tv_score = findViewById(R.id.tv_score);
        tf_layout = findViewById(R.id.tf_layout);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-down refresh is disabled because the header is filled once from the intent; only
        // pull-up stays active, and it loads more ratings.
        refreshLayout.setEnableRefresh(false);
        mTvTitle.setText("信贷经理信息");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String id;
        String name;
        String phone;
        // Only the non-myInfo branch sets judgeScore and judgeFlags, so in myInfo mode the score
        // view is hidden and no tags are shown.
        String judgeScore = null;
        String judgeFlags = null;
        // Calling equals on the literal means a missing "from" extra (null) falls into the else
        // branch instead of throwing.
        if ("myInfo".equals(intent.getStringExtra("from"))) {
            id = UserInfo.userId;
            name = UserInfo.realName;
            phone = UserInfo.phone;
        } else {
            id = intent.getStringExtra("id");
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            judgeScore = intent.getStringExtra("judgeScore");
            judgeFlags = intent.getStringExtra("judgeFlags");
        }
        if (!TextUtils.isEmpty(name)) {
            // The first character of the name serves as the avatar.
            tv_target.setText(name.substring(0, 1));
            tv_name.setText(name);
        }
        if (!TextUtils.isEmpty(judgeScore)) {
            // Rounds to one decimal: "4.36" becomes 43.6, rounds to 44, then 4.4, shown as "4.4分".
            // A whole number such as "4" shows as "4.0分", because a float prints with its decimal.
            float score = Math.round(Float.parseFloat(judgeScore) * 10) / 10f;
            tv_score.setText(score + "分");
        } else {
            tv_score.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(judgeFlags)) {
            final LayoutInflater mInflater = LayoutInflater.from(this);
            // Each comma-separated flag becomes one tag; for example "守信,专业" gives two tags.
            tf_layout.setAdapter(new TagAdapter<String>(judgeFlags.split(",")) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The label takes its layout params from tf_layout but is not attached here,
                    // because attachToRoot is false.
                    TextView tv = (TextView) mInflater.inflate(R.layout.right_angle_blue_label, tf_layout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        if (!TextUtils.isEmpty(phone)) {
            tv_phone_num.setText(phone);
        } else {
            tv_phone_num.setVisibility(View.GONE);
        }
        // The ratings fragment loads the ratings of this manager.
        UserInfo.creditMangerId = id;
        // The check stops a second fragment from being added when the activity is recreated and
        // the fragment manager has already restored the first one.
        if (findFragment(CreditManagerEvaluateFragment.class) == null) {
            loadMultipleRootFragment(R.id.fl_content, 0, new CreditManagerEvaluateFragment());
        }
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Loading is done by the event's subscriber; finishLoadMore runs at once and does not
            // wait for that load, so the footer spinner closes immediately.
            EventBus.getDefault().post(new RefreshEvent(true));
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
