/*
 * Binds each accepted-order entry to a row showing the accepting user's name, that name's first
 * character in an avatar slot, and a time text built by DateDistanceUtils from the create time.
 * Each item carries two nested records. The user base record supplies the id and name, and the
 * account base record supplies score, flags and phone. All five values go to
 * CreditManagerInfoActivity as intent extras when the row is tapped.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CreditManagerInfoActivity;
import com.caldato.creditmanager.bean.AcceptsDetailsBean;
import com.caldato.creditmanager.utils.DateDistanceUtils;

import java.util.List;

public class PostOrderAcceptsAdapter extends BaseQuickAdapter<AcceptsDetailsBean.DataBean.ListDataBean, BaseViewHolder> {

    /**
     * Used to build and start the detail activity from row clicks.
     */
    private Context context;

    public PostOrderAcceptsAdapter(@LayoutRes int layoutResId, @Nullable List<AcceptsDetailsBean.DataBean.ListDataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AcceptsDetailsBean.DataBean.ListDataBean item) {

        //用户基本信息实体对象
        AcceptsDetailsBean.DataBean.ListDataBean.UserInformationBaseBean userInformationBase = item.getUserInformationBase();

        //经理人基本信息实体对象
        AcceptsDetailsBean.DataBean.ListDataBean.AccountUserForBaseInfoBean accountUserForBaseInfo = item.getAccountUserForBaseInfo();
        //获取相应字段来存储

        final String id = userInformationBase.getUserId();
        // These locals are final so the anonymous click listener below can capture them; each bind
        // creates a new listener holding this item's values.
        final String name = userInformationBase.getName();
        String time = item.getCreateTime();
        final String judgeScore = accountUserForBaseInfo.getJudgeScore();
        final String judgeFlags = accountUserForBaseInfo.getJudgeFlags();
        final String phone = accountUserForBaseInfo.getPhone();

        if (!TextUtils.isEmpty(name)) {

            // Only the first character goes in the avatar slot, e.g. a name "Ab" gives "A"; the
            // empty check above keeps substring from throwing on a null or empty name.
            helper.setText(R.id.tv_target, name.substring(0, 1));
            helper.setText(R.id.tv_name, name);

        }
        if (!TextUtils.isEmpty(time)) {

            // The raw create time string is turned into display text by
            // DateDistanceUtils.getDateDistance.
            helper.setText(R.id.tv_time, DateDistanceUtils.getDateDistance(time));

        }

//接单列表点击相对应的item,跳转到业务经理个人信息页面
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are keyed "id", "name", "judgeScore", "judgeFlags" and "phone"; id
                // and name come from the user record, the other three from the account record.
                Intent intent = new Intent(context, CreditManagerInfoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("judgeScore",judgeScore);
                intent.putExtra("judgeFlags",judgeFlags);
                intent.putExtra("phone",phone);
                context.startActivity(intent);

            }
        });
    }
}
