/*
 * Shows each function entry of the home grid as a title and an icon whose URL is
 * XINDAIKE_COMMON_PART plus the entry's picture path, and makes the whole item clickable. A tap
 * opens the entry's URL through ParseActivity.functionJump. For entries flagged as needing login,
 * a user whose UserInfo.token is empty is sent to the login screen instead.
 */
package com.caldato.crediteconomy.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.bean.ExpandLabelBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ParseActivity;
import com.caldato.creditmanager.common.UserInfo;
import com.caldato.haoqidai.R;

public class CCHomeFunAdapter extends BaseQuickAdapter<ExpandLabelBean.DataBean.HeadBoxListBean, BaseViewHolder> {

    /**
     * The context passed in by the fragment, used both for image loading and for navigation.
     */
    private Context context;

    public CCHomeFunAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final ExpandLabelBean.DataBean.HeadBoxListBean item) {
        holder.setText(R.id.tv_title, item.getName());
        Glide.with(context)
                .load(Constants.XINDAIKE_COMMON_PART + item.getPictureUrl())
                .into((ImageView) holder.getView(R.id.iv_logo));
        // A new listener is set on every bind because holders are reused for different entries;
        // the listener captures the item of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is checked only for flagged entries; all other entries open without a
                // login.
                if (item.isNeedLogin()) {
                    if (!TextUtils.isEmpty(UserInfo.token)) {
                        ParseActivity.functionJump(context, item.getUrl());
                    } else {
                        ParseActivity.toLogin(context);
                    }
                } else {
                    ParseActivity.functionJump(context, item.getUrl());
                }
            }
        });

    }
}
