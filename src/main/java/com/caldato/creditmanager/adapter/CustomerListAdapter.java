/*
 * Binds one customer record per list row, filling name, tag, time, amount, term, gender icon and
 * phone, and wires the row to open the details screen or to request deletion. When a field is
 * missing, a label chosen by the record's source code in from is shown instead. Two Helper checks,
 * isQiangDDD2 and isCrediteconomy, change parts of the row. Because they run after the plain
 * values are set, their branches overwrite those values. Deletion is not done here: the row only
 * posts a DeleteCustomerEvent on the default EventBus.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.CustomerDetailsActivity;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.event.DeleteCustomerEvent;
import com.caldato.creditmanager.utils.DateDistanceUtils;
import com.caldato.creditmanager.utils.Helper;
import com.caldato.creditmanager.utils.IdCardInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing DraggableModule lets the library's drag and swipe module be used with this adapter.
 */
public class CustomerListAdapter extends BaseQuickAdapter<CustomerListBean.DataBean.PageDateBean.ListBean, BaseViewHolder> implements DraggableModule {
    /**
     * Launches the details screen and feeds the isCrediteconomy check; the isQiangDDD2 checks use
     * the adapter's own getContext() instead.
     */
    private Context context;

    public CustomerListAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerListBean.DataBean.PageDateBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.DataBean.PageDateBean.ListBean item) {
        // With no name, the source code picks a placeholder. "autoBuy" and any unknown source
        // leave tv_name untouched here, unlike the tag branch below.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_name,item.getName());
        }else {
            String from=item.getFrom();
            if ("largeCreditMain".equals(from)){
                helper.setText(R.id.tv_name,"新接单");
            }else if ("transfer".equals(from)){
                helper.setText(R.id.tv_name,"甩单客户");
            }else if ("itself".equals(from)){
                helper.setText(R.id.tv_name,"新增客户");
            }else if ("secKill".equals(from)){
                helper.setText(R.id.tv_name,"秒单客户");
            }else if ("personCard".equals(from)){
                helper.setText(R.id.tv_name,"名片客户");
            }
        }
        String from=item.getFrom();
        // The latest follow-up label wins. Only when it is empty does the source code pick the tag
        // text, so source "transfer" with no label shows "甩单客户".
        if (!TextUtils.isEmpty(item.getLastestDealFollowUpLogLable())){
            helper.setText(R.id.tv_tag,item.getLastestDealFollowUpLogLable());
        }else{ if ("largeCreditMain".equals(from)){
            helper.setText(R.id.tv_tag,"新接单");
        }else if ("transfer".equals(from)){
            helper.setText(R.id.tv_tag,"甩单客户");
        }else if ("itself".equals(from)){
            helper.setText(R.id.tv_tag,"新增客户");
        }else if ("secKill".equals(from)){
            helper.setText(R.id.tv_tag,"秒单客户");
        }else if ("personCard".equals(from)){
            helper.setText(R.id.tv_tag,"名片客户");
        }else if ("autoBuy".equals(from)){
            helper.setText(R.id.tv_tag,"自动派单");
        }
        }
        // The deal creation time is preferred over createTime. When isQiangDDD2 is true, the raw
        // string is replaced by the text DateDistanceUtils.getDateDistance derives from it, so the
        // first setText only remains when that check is false.
        if (!TextUtils.isEmpty(item.getLargeCreditDealCreateTime())){
            helper.setText(R.id.tv_time,item.getLargeCreditDealCreateTime());
            if(Helper.isQiangDDD2(getContext())){
                helper.setText(R.id.tv_time, DateDistanceUtils.getDateDistance(item.getLargeCreditDealCreateTime()));
            }
        } else {
            if (!TextUtils.isEmpty(item.getCreateTime()))
                helper.setText(R.id.tv_time,item.getCreateTime());
            if(Helper.isQiangDDD2(getContext()))
                helper.setText(R.id.tv_time, DateDistanceUtils.getDateDistance(item.getCreateTime()));
        }

        // Under isQiangDDD2 the amount gets a "金额：" prefix and the view is hidden when empty.
        // setGone(false) on the filled path is needed because a recycled row may have been hidden
        // by an earlier empty record.
        if(!TextUtils.isEmpty((item.getMoney_description()))){
            helper.setText(R.id.tv_money, item.getMoney_description());
            if(Helper.isQiangDDD2(getContext())){
                helper.setText(R.id.tv_money, "金额："+item.getMoney_description());
                helper.setGone(R.id.tv_money, false);
            }
        }else {
            helper.setText(R.id.tv_money, "--");
            if(Helper.isQiangDDD2(getContext()))
                helper.setGone(R.id.tv_money, true);
        }
        // Same pattern as the amount, with a "期限：" prefix for the term.
        if(!TextUtils.isEmpty((item.getLimit_description()))){
            helper.setText(R.id.tv_dead_line, item.getLimit_description());
            if(Helper.isQiangDDD2(getContext())){
                helper.setText(R.id.tv_dead_line, "期限：" + item.getLimit_description());
                helper.setGone(R.id.tv_dead_line, false);
            }
        }else {
            helper.setText(R.id.tv_dead_line, "--");
            if (Helper.isQiangDDD2(getContext()))
                helper.setGone(R.id.tv_dead_line, true);
        }
        // A non-empty carModel reuses tv_dead_line for a loan yes/no answer and overwrites the
        // deadline set above. car "2" shows "否"; "1", null and any other value show "是". Other
        // rows get the layout's empty title back, as a recycled row may hold the question.
        if(!TextUtils.isEmpty((item.getCarModel()))){
           helper.setText(R.id.tv_time_title,"是否有贷款：");
           if("1".equals(item.getCar()))
            helper.setText(R.id.tv_dead_line,"是");
           else if("2".equals(item.getCar()))
               helper.setText(R.id.tv_dead_line,"否");
           else helper.setText(R.id.tv_dead_line,"是");
        } else helper.setText(R.id.tv_time_title, "");
        // Gender comes from the record's sex field first: "female" gives the girl icon and any
        // other non-empty value gives the boy icon. Only an empty sex falls back to the gender
        // IdCardInfoUtils reads from the ID number, where "女" gives the girl icon and anything
        // else the boy icon. The IdCardInfoUtils object is built either way.
        String id_card=item.getId_card();
        String sex=new IdCardInfoUtils(id_card).getGender();
        String gender=item.getSex();
        if (!TextUtils.isEmpty(gender)){
            if ("female".equals(gender)){
                ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.drawable.order_details_head_girl);
            }else  ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.drawable.order_details_head_boy);
        } else{
            if ("女".equals(sex)){
                ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.drawable.order_details_head_girl);
            }else  ((ImageView) helper.getView(R.id.iv_sex)).setImageResource(R.drawable.order_details_head_boy);
        }
        // A new listener is set on each bind, so a click opens the record now bound to this row
        // and passes its id as the "id" extra.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CustomerDetailsActivity.class);
                intent.putExtra("id",item.getId());
                context.startActivity(intent);
            }
        });
        // The position is read when the button is clicked, not captured at bind time, so it
        // follows the row if it has moved since binding.
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteCustomerEvent event = new DeleteCustomerEvent();
                event.setId(item.getId());
                event.setPosition(helper.getLayoutPosition());
                EventBus.getDefault().post(event);
            }
        });
        // In this mode the phone and a source icon are shown. The tag is reset to the follow-up
        // label alone and hidden when that label is empty, which discards the source fallback set
        // above.
        if(Helper.isCrediteconomy(context)){
            helper.setText(R.id.tv_phone,item.getMobile());
            if ("largeCreditMain".equals(from)){
                helper.setImageResource(R.id.iv_state,R.mipmap.icon_cc_qiandan2);
            }else if ("transfer".equals(from)){
                helper.setImageResource(R.id.iv_state,R.mipmap.icon_cc_shuaidan);
            }else if ("itself".equals(from)){
                helper.setImageResource(R.id.iv_state,R.mipmap.icon_cc_xinzeng);
            }else if ("secKill".equals(from)){
                helper.setImageResource(R.id.iv_state,R.mipmap.icon_cc_miaodan);
            }else if ("personCard".equals(from)){
                helper.setImageResource(R.id.iv_state,R.mipmap.icon_cc_minpian);
            }else if ("autoBuy".equals(from)){
                helper.setImageResource(R.id.iv_state,R.mipmap.icon_cc_zidong);
            }
            helper.setText(R.id.tv_tag,item.getLastestDealFollowUpLogLable());
            helper.setGone(R.id.tv_tag,TextUtils.isEmpty(item.getLastestDealFollowUpLogLable()));
        }
        // This check is independent of the one above, so when both are true the phone is set twice
        // with the same value.
        if (Helper.isQiangDDD2(getContext())){
            helper.setText(R.id.tv_phone,item.getMobile());
        }

    }
}
