/*
 * Binds coin task rows. Each item's icon, title, description, points and action label go into a
 * CoinTaskHolder. The action button is then either active, passing taps to the given
 * ItemClickListener by adapter position, or shown grey as already done.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CoinTaskItem;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.common.ItemClickListener;

//金币任务列表
public class CoinTaskAdapter extends BaseQuickAdapter<CoinTaskItem, CoinTaskHolder> {
    private ItemClickListener listener;
    private Context context;

    public CoinTaskAdapter(int layoutResId, Context context, ItemClickListener itemClickListener) {
        super(layoutResId);
        this.listener = itemClickListener;
        this.context = context;
    }

    @Override
    protected void convert(CoinTaskHolder helper, final CoinTaskItem item) {
        // The image path is appended to a common base URL; if loading fails, the theme blue colour
        // fills the logo instead.
        Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + item.getImgUrl()).error(R.color.application_theme_blue).into(helper.ivLogo);

        helper.tvLabel.setText(item.getTitle());
        helper.tvDetail.setText(item.getDescription());
        helper.tvCoin.setText(item.getPoints());
        helper.tvAction.setText(item.getBehaviorName());
        helper.tvAction.setVisibility(View.VISIBLE);
        // Holders are recycled, so every branch sets the click listener, text and background
        // together. A sign-in, share or large-credit task that is no longer available loses its
        // listener and shows a grey done label. A row reused from such a task is restored in the
        // else branch.
        if ("signIn".equals(item.getBehavior()) && !item.isAvailable()) {
            helper.tvAction.setOnClickListener(null);
            helper.tvAction.setText("已签到");
            helper.tvAction.setBackgroundResource(R.drawable.text_box_gray_c9);
        } else if ("share".equals(item.getBehavior()) && !item.isAvailable()) {
            helper.tvAction.setOnClickListener(null);
            helper.tvAction.setText("已分享");
            helper.tvAction.setBackgroundResource(R.drawable.text_box_gray_c9);
        } else if ("largeCredit".equals(item.getBehavior()) && !item.isAvailable()) {
            helper.tvAction.setOnClickListener(null);
            helper.tvAction.setText("已接单");
            helper.tvAction.setBackgroundResource(R.drawable.text_box_gray_c9);
        } else {
            // The position is read at tap time, not at bind time, so it matches the row's current
            // place in the list.
            helper.tvAction.setOnClickListener(v -> listener.onItemClick(helper.getAdapterPosition()));
            helper.tvAction.setText(item.getBehaviorName());
            helper.tvAction.setBackgroundResource(R.drawable.text_box_yellow_bg_ffaa07);
        }
    }
}
