/*
 * Binds customer rows in a simpler layout than CustomerListAdapter. It turns the numeric loan term
 * into a readable duration and marks gender by toggling two icons based on the ID number. A click
 * opens the details screen, and the delete button posts a DeleteCustomerEvent carrying only the
 * id. Name, time and amount are set only when present; an empty field leaves that view unchanged.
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
import com.caldato.creditmanager.activity.CustomerDetailsActivity;
import com.caldato.creditmanager.bean.CustomerListBean;
import com.caldato.creditmanager.event.DeleteCustomerEvent;
import com.caldato.creditmanager.utils.IdCardInfoUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerListAdapterBack extends BaseQuickAdapter<CustomerListBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;

    public CustomerListAdapterBack(@LayoutRes int layoutResId, @Nullable List<CustomerListBean.DataBean.PageDateBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.DataBean.PageDateBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_name,item.getName());
        }
        // The deal creation time is preferred, and createTime is used only when it is empty.
        if (!TextUtils.isEmpty(item.getLargeCreditDealCreateTime()))
        helper.setText(R.id.tv_time,item.getLargeCreditDealCreateTime());
        else   if (!TextUtils.isEmpty(item.getCreateTime()))
            helper.setText(R.id.tv_time,item.getCreateTime());

        // The amount gets a "元" suffix, so "5" shows as "5元".
        if(!TextUtils.isEmpty((item.getMoney_description()))){
            helper.setText(R.id.tv_money,item.getMoney_description()+"元");
        }
        // Term codes count months: 24, 36, 60 and 120 map to whole years, and 121 means more than
        // ten years. Any other non-empty value shows as months, so "12" becomes "12个月". An empty
        // term sets nothing.
        if("121".equals(item.getLimit())){
            helper.setText(R.id.tv_dead_line,"10年以上");
        }else if("120".equals(item.getLimit())){
            helper.setText(R.id.tv_dead_line,"10年");
        }else if("60".equals(item.getLimit())){
            helper.setText(R.id.tv_dead_line,"5年");
        }else if("36".equals(item.getLimit())){
            helper.setText(R.id.tv_dead_line,"3年");
        }else if("24".equals(item.getLimit())){
            helper.setText(R.id.tv_dead_line,"2年");
        }else if(!TextUtils.isEmpty((item.getLimit()))){
            helper.setText(R.id.tv_dead_line,item.getLimit()+"个月");
        }
        // The tag is cleared explicitly so a recycled row does not keep an earlier label.
        if (!TextUtils.isEmpty(item.getLastestDealFollowUpLogLable()))
        helper.setText(R.id.tv_tag,item.getLastestDealFollowUpLogLable());
        else
            helper.setText(R.id.tv_tag,"");
        // Gender is read only from the ID number. "女" shows the girl icon and every other result
        // shows the boy icon; exactly one of the two icons is visible.
        String id_card=item.getId_card();
        String sex=new IdCardInfoUtils(id_card).getGender();
        if ("女".equals(sex)){
            helper.getView(R.id.iv_sex_boy).setVisibility(View.GONE);
            helper.getView(R.id.iv_sex_girl).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_sex_boy).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_sex_girl).setVisibility(View.GONE);
        }
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CustomerDetailsActivity.class);
                intent.putExtra("id",item.getId());
                context.startActivity(intent);
            }
        });
        // Unlike CustomerListAdapter, the event here is given an id but no position.
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteCustomerEvent event = new DeleteCustomerEvent();
                event.setId(item.getId());
                EventBus.getDefault().post(event);
            }
        });

    }
}
