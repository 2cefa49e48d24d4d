/*
 * Binds each posted order to a card showing the poster's name, a transfer time, profession, city,
 * description, cooperation type, purchase count and a status badge, plus a row of asset tags. Six
 * numeric asset fields on the item become tag strings, which go to a TagFlowLayout through a fresh
 * TagAdapter on every bind. The card and every tag open PostOrderDetailsActivity with the item's
 * id, so tapping a tag acts like tapping the card. Implementing LoadMoreModule lets
 * BaseQuickAdapter attach its load-more support for paged lists.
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
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.PostOrderDetailsActivity;
import com.caldato.creditmanager.bean.PostOrderBean;
import com.caldato.creditmanager.utils.CooperateTypeUtils;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PostOrderAdapter extends BaseQuickAdapter<PostOrderBean.DataBean.PageDateBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private List<PostOrderBean.DataBean.PageDateBean.ListBean> list;

    /**
     * Used both to start the details activity and to inflate tag views.
     */
    private Context mContext;
    public PostOrderAdapter(@LayoutRes int layoutResId, @Nullable List<PostOrderBean.DataBean.PageDateBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostOrderBean.DataBean.PageDateBean.ListBean item) {
        //获取用户信息基本表：昵称
        helper.setText(R.id.tv_name,item.getUserInformationBase().getName());
        // The transfer time is converted by DateDistanceUtils; below, the city is wrapped in
        // full-width brackets (a city "X" shows as "【X】"), the cooperate type code is mapped to
        // text by CooperateTypeUtils.transformType, and the purchase count follows a fixed prefix.
        helper.setText(R.id.tv_create_time, DateDistanceUtils.getDateDistance(item.getTransferCreateTime()));


        //获取客户填写的专业类型
        helper.setText(R.id.tv_work_type,item.getProfession_description());
        //获取客户填写的地址
        helper.setText(R.id.tv_address,"【"+item.getWork_city_name()+"】");
        //获取客户描述内容
        helper.setText(R.id.tv_customer_desc,item.getDescribeContent());
        //获取合作方式
        helper.setText(R.id.tv_cooperate_type,"合作方式："+CooperateTypeUtils.transformType(item.getCooperateType())) ;
        //获取购买次数
        helper.setText(R.id.tv_buy_count,"获取："+item.getTimes());


        // A valid order gets the "can get" background and the still-posting text; an invalid one
        // gets the other background and the posted-successfully text, so both the text and the
        // background are set on every bind.
        if (item.isIsValid()) {
            helper.setBackgroundResource(R.id.tv_order_state,R.drawable.can_get_oder_bg);
            helper.setText(R.id.tv_order_state,"甩单中");
        } else {
            helper.setBackgroundResource(R.id.tv_order_state,R.drawable.can_not_get_oder_bg);
            helper.setText(R.id.tv_order_state,"甩单成功");
        }
        //item的id
        final String id = item.getId();

        //查看详情部分将id传递给详情下个页面
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PostOrderDetailsActivity.class);
                intent.putExtra("id",id);
                mContext.startActivity(intent);
            }
        });


        //获取是否有社保
        int sb_security = item.getSb_security();
        //获得是否有公积金
        int sb_fund = item.getSb_fund();
        //获取是否有房产
        int house = item.getHouse();
        //获取是否有车产
        int car = item.getCar();
        //获取是否有保单
        int zy_insurance = item.getZy_insurance();
        //获取是否有微粒贷
        int wld_money = item.getWld_money();

        // Each asset field above zero adds one tag, in a fixed order; e.g. sb_fund = 1 and car = 2
        // with the rest 0 yields the fund tag and then the car tag.
        List<String> lables = new ArrayList<String>();

        if (sb_security > 0)
            lables.add("有社保");
        if (sb_fund > 0)
            lables.add("有公积金");
        if (house > 0)
            lables.add("有房产");
        if (car > 0)
            lables.add("有车产");
        if (zy_insurance > 0)
            lables.add("保单");
        if (wld_money > 0)
            lables.add("微粒贷");

        // With no assets, a placeholder tag is added but the whole label row is hidden, so it is
        // not seen. The else branch must set VISIBLE again because a recycled row may have been
        // hidden by an earlier item that had no assets.
        if (lables.size() == 0) {
            lables.add("无资产");
            helper.getView(R.id.ll_label).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_label).setVisibility(View.VISIBLE);
        }

        TagFlowLayout tf_label = helper.getView(R.id.tf_layout);
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A new TagAdapter is built from the label array on each bind, replacing the one left by
        // the view's previous item.
        tf_label.setAdapter(new TagAdapter<String>((String[]) lables.toArray(new String[lables.size()])) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with tf_label as the parent but not attached, so the label layout's
                // params apply and TagFlowLayout adds the view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.circle_gray_label, tf_label, false);
                tv.setText(s);
                return tv;
            }
        });
        tf_label.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(mContext, PostOrderDetailsActivity.class);
                intent.putExtra("id",id);
                mContext.startActivity(intent);
                // Returning true reports the tag click as handled.
                return true;
            }
        });

    }
}
