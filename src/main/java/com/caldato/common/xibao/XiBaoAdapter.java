package com.caldato.common.xibao;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.common.Constants;
import com.caldato.haoqidai.R;

import org.jetbrains.annotations.NotNull;

/**
 * Good-news cards, for the horizontal strips and for XiBaoListActivity. The layout must hold
 * tv_name and tv_title; tv_content, tv_time and the picture iv_head are filled when present.
 * Load-more stays off until a load-more listener is set.
 */
public class XiBaoAdapter extends BaseQuickAdapter<XiBaoRequest.DataBean.PageDateBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public XiBaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, XiBaoRequest.DataBean.PageDateBean.ListBean item) {
        // tv_name and tv_title are looked up as required views, so every layout given to this
        // adapter must have both.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_title, item.getTitle());
        // Optional views let one adapter serve both the small and the large card layouts. A
        // missing view is skipped.
        TextView tvContent = helper.getViewOrNull(R.id.tv_content);
        if (tvContent != null) {
            tvContent.setText(item.getContent());
        }
        TextView tvTime = helper.getViewOrNull(R.id.tv_time);
        if (tvTime != null) {
            tvTime.setText(item.getCreateTime());
        }
        ImageView ivHead = helper.getViewOrNull(R.id.iv_head);
        // With no imgUrl nothing is loaded or cleared, and the picture is left as it is.
        if (ivHead != null && !TextUtils.isEmpty(item.getImgUrl())) {
            // imgUrl is relative. For example, "a.png" loads from XINDAIKE_COMMON_PART + "a.png".
            Glide.with(getContext()).load(Constants.XINDAIKE_COMMON_PART + item.getImgUrl()).into(ivHead);
        }
    }
}
