/*
 * Lists the user's own posted orders. convert shows the accept count, job, city, description, a
 * new-accept notice and a state badge, and turns the order's asset fields into tag labels shown in
 * a TagFlowLayout. Three touch targets lead to goToMyMyPostOrderDetails: the tags and the row open
 * details with "fromDetails", while the post-details area passes "fromBuy". Each of the three also
 * hides the notice view.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.MyPostOrderDetailsActivity;
import com.caldato.creditmanager.bean.MyPostOrderBean;
import com.caldato.creditmanager.utils.MyPostOrderStateUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的-我的发单”列表
 */
public class MyPostOrderAdapter extends BaseQuickAdapter<MyPostOrderBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;

    public MyPostOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MyPostOrderBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyPostOrderBean.DataBean.PageDateBean.ListBean item) {

        helper.setText(R.id.tv_buy_count, item.getTimes() + "人已接单");
        helper.setText(R.id.tv_work_type, item.getProfession_description());
        // The city name is wrapped in full-width brackets.
        helper.setText(R.id.tv_address, "【" + item.getWork_city_name() + "】");
        helper.setText(R.id.tv_customer_desc, item.getDescribeContent());

        item.getUserInformationBase();
        if (!TextUtils.isEmpty(item.getDescribeContent())) {
            helper.setText(R.id.tv_customer_desc, item.getDescribeContent());
        }
        final String flag = item.getFlag();

        boolean hasNewAccept = item.isHasNewAccept();
        // The notice is set visible or gone on every bind from the item's hasNewAccept flag.
        if (hasNewAccept) {
            //有新的接单
            helper.getView(R.id.tv_notice).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_notice).setVisibility(View.GONE);
        }

        //社保
        int sb_security = item.getSb_security();
        //房产
        int house = item.getHouse();
        //车产
        int car = item.getCar();
        //保单
        int zy_insurance = item.getZy_insurance();
        //微粒贷
        int wld_money = item.getWld_money();

        int sb_fund = item.getSb_fund();

        // Each asset field above zero adds one label, in this fixed order: social security,
        // housing fund, house, car, policy, then the loan product. For example, sb_security 1 and
        // car 2 with the rest 0 give two labels. When none apply, a single no-assets label is
        // added so the tag row is never empty.
        List<String> selects = new ArrayList();
        if (sb_security > 0) {
            selects.add("有社保");
        }

        if (sb_fund > 0) {
            selects.add("有公积金");
        }

        if (house > 0) {
            selects.add("有房产");
        }
        if (car > 0) {
            selects.add("有车产");
        }

        if (zy_insurance > 0) {
            selects.add("保单");
        }

        if (wld_money > 0) {
            selects.add("微粒贷");
        }
        if (selects.size()==0){
            selects.add("无资产");
        }
        // getState maps the flag to display text. The badge gets the available background only
        // when that text equals the active state string; every other state, including unknown
        // flags, gets the other background.
        helper.setText(R.id.tv_order_state, MyPostOrderStateUtils.getState(flag));
        if ("甩单中".equals(MyPostOrderStateUtils.getState(flag))) {
            helper.getView(R.id.tv_order_state).setBackgroundResource(R.drawable.can_get_oder_bg);

        } else {
            helper.getView(R.id.tv_order_state).setBackgroundResource(R.drawable.can_not_get_oder_bg);
        }

        final TagFlowLayout tf_label = (TagFlowLayout) helper.getView(R.id.tf_layout);

        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        // The list is copied into an array for TagAdapter; each tag inflates a gray label view for
        // the flow layout without attaching it.
        tf_label.setAdapter(new TagAdapter<String>(selects.toArray(new String[selects.size()])) {
            @Override
            public View getView(FlowLayout parent, int position, String msg) {
                TextView tv = (TextView) mInflater.inflate(R.layout.circle_gray_label,
                        tf_label, false);
                tv.setText(msg);
                return tv;
            }
        });
        // Returning true marks the tag click as handled.
        tf_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //跳转详情
                goToMyMyPostOrderDetails(item.getId(), "fromDetails");
                // Only the notice view is hidden; the item's hasNewAccept is not changed here, so
                // a rebind shows the notice again while the flag stays true.
                helper.getView(R.id.tv_notice).setVisibility(View.GONE);
                return true;
            }
        });
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到“我的-我的发单”详情
                goToMyMyPostOrderDetails(item.getId(), "fromDetails");
                helper.getView(R.id.tv_notice).setVisibility(View.GONE);
            }
        });
        helper.getView(R.id.rl_post_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到“我要买单”详情
                goToMyMyPostOrderDetails(item.getId(), "fromBuy");
                helper.getView(R.id.tv_notice).setVisibility(View.GONE);
            }
        });

    }

    /**
     * 跳转到“我要买单”或“我的发单”下的详情
     *
     * @param id
     * @param from
     */
    private void goToMyMyPostOrderDetails(String id, String from) {
        // Any value other than exactly "fromBuy", including null, sends "fromDetails" as the table
        // extra, so the details screen only ever receives those two values.
        Intent intent = new Intent(context, MyPostOrderDetailsActivity.class);
        if ("fromBuy".equals(from)) {
            intent.putExtra("table", "fromBuy");
        } else {
            intent.putExtra("table", "fromDetails");
        }
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
