/*
 * Shows each poster with its name, usage count and image. It keeps a separate reference to the
 * whole page list so that a tap can pass that list to PosterDetailsActivity; CCHomeFragment
 * therefore calls setData with the list it displays. A tap needs a non-empty UserInfo.token and
 * goes to login otherwise. With a token, UserInfo.userInformationStateId chooses between opening
 * the details, showing a toast that the review is still in progress, and calling
 * ParseActivity.goIdentify with a code and a message.
 */
package com.caldato.crediteconomy.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.activity.PosterDetailsActivity;
import com.caldato.creditmanager.bean.BillPageBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.haoqidai.R;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 海报列表
 */
public class CCHomePosterAdapter extends BaseQuickAdapter<BillPageBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Passed whole to the detail screen as a Serializable extra, so the list object given to
     * setData must be Serializable at runtime.
     */
    private List<BillPageBean.DataBean.PageDateBean.ListBean> data;

    public void setData(List<BillPageBean.DataBean.PageDateBean.ListBean> data) {
        this.data = data;
    }

    public CCHomePosterAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BillPageBean.DataBean.PageDateBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getShowBill().getName());
        // Appends the usage suffix to the count; a count of 12 shows as "12人使用".
        holder.setText(R.id.tv_use_number, item.getShowBill().getUsedCount() + "人使用");
        // The loading drawable stays in place until the image arrives or the request fails.
        Glide.with(context)
                .load(Constants.XINDAIKE_COMMON_PART + item.getShowBill().getPicUrl())
                .placeholder(R.drawable.icon_bill_loading)
                .into((ImageView) holder.getView(R.id.iv_image));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(UserInfo.token)) {
                    // Only state "1" opens the details; "0" shows a toast saying the certification
                    // is still under review.
                    if ("1".equals(UserInfo.userInformationStateId)) {
                        Intent intent = new Intent(context, PosterDetailsActivity.class);
                        intent.putExtra("bills", (Serializable) data);
                        // billId marks which poster in the passed list was tapped.
                        intent.putExtra("billId", item.getShowBill().getId());
                        context.startActivity(intent);
                    } else if ("0".equals(UserInfo.userInformationStateId)) {
                        Toast.makeText(getContext(), "您的信贷经理认证正在审核中，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else if ("-1".equals(UserInfo.userInformationStateId)) {
                        // State "-1" is passed on unchanged, with a prompt to complete the
                        // certification details.
                        ParseActivity.goIdentify(context, UserInfo.userInformationStateId, "您的认证资料还未完善 \n 请前往完善");
                    } else if (TextUtils.isEmpty(UserInfo.userInformationStateId)) {
                        // A missing state is mapped to "-10" with a prompt to get certified. Any
                        // other value falls through to "-100" with a prompt saying the review did
                        // not pass.
                        ParseActivity.goIdentify(context, "-10", "您还未认证成为信贷经理 \n 请前往认证");
                    } else {
                        ParseActivity.goIdentify(context, "-100", "您的认证审核未通过 \n 请重新提交认证");
                    }
                } else {
                    ParseActivity.toLogin(context);
                }
            }
        });

    }
}
