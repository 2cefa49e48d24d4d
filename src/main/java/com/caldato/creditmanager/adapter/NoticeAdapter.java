/*
 * Binds one notice per BaseQuickAdapter row: the title and time always, then either the short text
 * or an image, with read notices coloured grey. Tapping the content area greys the row and opens
 * NoticeDetailActivity with the notice id. The supplied context provides the colours, drives Glide
 * and starts the activity.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.NoticeDetailActivity;
import com.caldato.creditmanager.bean.NoticeBean;
import com.caldato.creditmanager.common.Constants;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Context context;

    public NoticeAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean.PageDateBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        if (!TextUtils.isEmpty(item.getTextContentShort())) {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            // Text containing "/p" is parsed as HTML, so "<p>hi</p>" renders as "hi"; anything
            // else is shown literally.
            if (item.getTextContentShort().contains("/p")) {
                helper.setText(R.id.tv_content, Html.fromHtml(item.getTextContentShort()));
            } else {
                helper.setText(R.id.tv_content, item.getTextContentShort());
            }
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        }
        // An image takes precedence: when imgUrl is set, the text view is hidden even if text was
        // bound above.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.iv_content).setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(Constants.XINDAIKE_COMMON_PART + item.getImgUrl())
                    .into((ImageView) helper.getView(R.id.iv_content));
        } else {
            helper.getView(R.id.iv_content).setVisibility(View.GONE);
        }
        // Notices already read are shown in grey, unread ones in the layout's black.
        if (item.isReaded()) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.application_text_color_gray));
            ((TextView) helper.getView(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.application_text_color_gray));
        } else {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.application_text_color_black));
            ((TextView) helper.getView(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.application_text_color_black));
        }
        final String id = item.getId();
        // The id is captured at bind time, and the listener is replaced on every bind so a
        // recycled row opens its current notice.
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) helper.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.application_text_color_gray));
                ((TextView) helper.getView(R.id.tv_content)).setTextColor(context.getResources().getColor(R.color.application_text_color_gray));
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                // The detail screen receives the notice id under the key "id".
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }
}
