/*
 * Binds each credit order the user bought to a row that shows the customer's name, how many people
 * took the order, profession, city and description. Six integer asset flags become text tags in a
 * TagFlowLayout, and a label appears when the order has a shared client. Tapping the row or any
 * tag opens MyBuyOrderDetailsActivity with the deal, transfer and accept ids. An item without a
 * transfer only has its row cleared.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.MyBuyOrderDetailsActivity;
import com.caldato.creditmanager.bean.MyBuyOrderBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 您提交的信贷订单
 */

public class MyBuyOrderAdapter extends BaseQuickAdapter<MyBuyOrderBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    /**
     * Kept so the click handlers can start the details activity.
     */
    private Context context;
    public MyBuyOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MyBuyOrderBean.DataBean.PageDateBean.ListBean> data, Context context) {
        // The base adapter inflates layoutResId for each row and holds the data list, which may be
        // null.
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyOrderBean.DataBean.PageDateBean.ListBean item) {
        //单子发布的人的信息
        MyBuyOrderBean.DataBean.PageDateBean.ListBean.LargeCreditTransferBean largeCreditTransferBean = item.getLargeCreditTransfer();
        // Items without a transfer stop binding here, after this row's text, tags and click
        // handlers are cleared.
        if (largeCreditTransferBean == null) {
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_buy_count, "");
            helper.setText(R.id.tv_work_type, "");
            helper.setText(R.id.tv_address, "");
            helper.setText(R.id.tv_customer_desc, "");
            TagFlowLayout emptyLabel = (TagFlowLayout) helper.getView(R.id.tf_layout);
            // An adapter over an empty array, so a recycled row keeps no tags from the item it
            // showed before.
            emptyLabel.setAdapter(new TagAdapter<String>(new String[0]) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return null;
                }
            });
            emptyLabel.setOnTagClickListener(null);
            helper.getView(R.id.ll_item).setOnClickListener(null);
            return;
        }
        MyBuyOrderBean.DataBean.PageDateBean.ListBean.LargeCreditTransferBean.UserInformationBaseBean userInformationBaseBean = largeCreditTransferBean.getUserInformationBase();
        // These ids are captured by both click handlers below and sent as intent extras.
        final String transferAcceptId = item.getTransferBuyLog().getTransferAcceptId();
        final String largeCreditTransferId = largeCreditTransferBean.getId();//跳转需要的参数

        //账户信息
        final String id = item.getId();
        // Decides whether the tv_order_state label is shown.
        boolean hasShareClient = item.isHasShareClient();//是否有分享的客户

        final  String largeCreditDealId=item.getLargeCreditDealId();
        //单子的信息
        int times = largeCreditTransferBean.getTimes();//接单人数
        String name = userInformationBaseBean.getName();//姓名
        String work_city_name = largeCreditTransferBean.getWork_city_name();//工作城市
        String profession_description = largeCreditTransferBean.getProfession_description();//职业
        //客户留言||要求
        String describeContent = largeCreditTransferBean.getDescribeContent();

        helper.setText(R.id.tv_name, name);
        // For example, times 3 gives "3人已接单".
        helper.setText(R.id.tv_buy_count, times+"人已接单");
        helper.setText(R.id.tv_work_type,profession_description);
        // The city is wrapped in 【】 brackets, e.g. a city name C shows as "【C】".
        helper.setText(R.id.tv_address,"【"+work_city_name+"】");
        helper.setText(R.id.tv_customer_desc, describeContent);

        int sb_security = largeCreditTransferBean.getSb_security();//是否有社保
        int sb_fund = largeCreditTransferBean.getSb_fund();//是否有公积金
        int house = largeCreditTransferBean.getHouse();//是否有房
        int car = largeCreditTransferBean.getCar();//是否有车
        int zy_insurance = largeCreditTransferBean.getZy_insurance();//是否有保单
        int wld_money = largeCreditTransferBean.getWld_money();//是否有微粒贷
        final String pid= largeCreditTransferBean.getId();
        //标签
        List<String> labels = new ArrayList<>();
        // Each flag greater than zero adds one tag, in this fixed order; zero or negative adds
        // none. Example: sb_fund 1 and car 2 with the rest 0 give ["有公积金", "有车产"].
        if (sb_security>0) {
            labels.add("有社保");
        }
        if (sb_fund>0) {
            labels.add("有公积金");
        }
        if (house>0) {
            labels.add("有房产");
        }
        if (car>0) {
            labels.add("有车产");
        }
        if (zy_insurance>0) {
            labels.add("保单");
        }
        if (wld_money>0) {
            labels.add("微粒贷");
        }
        if(hasShareClient){
            helper.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_order_state).setVisibility(View.GONE);
        }
        // With no flag set, the placeholder tag "无资产" is added, but the ll_label container holding
        // the tags is hidden.
        if(labels.size()==0){
            labels.add("无资产");
            helper.getView(R.id.ll_label).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_label).setVisibility(View.VISIBLE);
        }
        final TagFlowLayout tf_label = (TagFlowLayout) helper.getView(R.id.tf_layout);
        // The inflater comes from the base adapter's context and is captured by the tag adapter
        // below.
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tf_label.setAdapter(new TagAdapter<String>(labels.toArray(new String[labels.size()])) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the TagFlowLayout adds the returned view
                // itself.
                TextView tag = (TextView) mInflater.inflate(R.layout.circle_gray_label,
                        tf_label, false);
                tag.setText(s);
                return tag;
            }
        });

        // Tapping any tag opens the same details screen as the row, and returning true marks the
        // tap as handled.
        tf_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(context, MyBuyOrderDetailsActivity.class);
                intent.putExtra("largeCreditDealId",largeCreditDealId);
                intent.putExtra("largeCreditTransferId",largeCreditTransferId);
                intent.putExtra("transferAcceptId",transferAcceptId);
                context.startActivity(intent);
                return true;
            }
        });

        // The whole row opens the details screen with the same three extras as a tag tap.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyBuyOrderDetailsActivity.class);
                intent.putExtra("largeCreditDealId",largeCreditDealId);
                intent.putExtra("largeCreditTransferId",largeCreditTransferId);
                intent.putExtra("transferAcceptId",transferAcceptId);
                context.startActivity(intent);
            }
        });

    }


}
