/*
 * Binds each review row into the row layout, appending 分 to the score and turning the
 * comma-separated tag string into double-space-separated text. The tag view's visibility is set in
 * both branches because rows are recycled, and a row hidden for one item must reappear for the
 * next.
 */
package com.caldato.creditmanager.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CreditManagerJudgeBean;

import java.util.List;

/**
 * Reviews a credit manager received: score, tags, text and date. Rows with no tags hide the tag
 * line.
 */
public class JudgeAdapter extends BaseQuickAdapter<CreditManagerJudgeBean.DataBean.PageDateBean.ListBean, BaseViewHolder> {
    private Activity context;

    public JudgeAdapter(@LayoutRes int layoutResId, @Nullable List<CreditManagerJudgeBean.DataBean.PageDateBean.ListBean> data, Activity context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditManagerJudgeBean.DataBean.PageDateBean.ListBean item) {
        // Plain string concatenation, so a score of 5 shows as "5分".
        helper.setText(R.id.tv_score, item.getJudgeScore() + "分");
        // Null and empty tag strings both hide the tag line.
        if (TextUtils.isEmpty(item.getJudgeFlags())) {
            helper.getView(R.id.tv_flags).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_flags).setVisibility(View.VISIBLE);
            // Tags arrive comma-joined, e.g. "专业,靠谱".
            helper.setText(R.id.tv_flags, item.getJudgeFlags().replace(",", "  "));
        }
        // Content and time are set as given, with no null or empty check.
        helper.setText(R.id.tv_content, item.getJudgeContent());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
