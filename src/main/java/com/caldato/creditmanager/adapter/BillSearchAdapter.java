/*
 * Binds poster search results as cards showing a name, a usage count and an image loaded with
 * Glide. Tapping a card opens PosterSearchDetailsActivity and passes it the whole result list
 * along with the id of the tapped poster. Implementing LoadMoreModule lets the list take the
 * library's load-more support for paged results.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldato.creditmanager.R;
import com.caldato.creditmanager.activity.PosterSearchDetailsActivity;
import com.caldato.creditmanager.bean.BillSearchBean;
import com.caldato.creditmanager.common.Constants;
import com.caldato.creditmanager.utils.klog.KLog;

import java.io.Serializable;
import java.util.List;

//海报搜索适配器
public class BillSearchAdapter extends BaseQuickAdapter<BillSearchBean.DataBean.PageDateBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    /**
     * The same list reference given to the constructor is kept here so a click can hand the whole
     * result set to the details screen.
     */
    private List<BillSearchBean.DataBean.PageDateBean.ListBean> data;
    public BillSearchAdapter(@LayoutRes int layoutResId, @Nullable List<BillSearchBean.DataBean.PageDateBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillSearchBean.DataBean.PageDateBean.ListBean item) {
        String name = item.getName();
        String picUrl = item.getPicUrl();
        String id = item.getId();
        String usedCount = item.getUsedCount();
        helper.setText(R.id.tv_banner_name, name);//海报名称
        // The count is joined with a fixed suffix, e.g. usedCount "12" shows "12人使用". A null count
        // prints as "null".
        helper.setText(R.id.tv_bill_use_count, usedCount  + "人使用");
        // The image URL is the shared prefix constant joined directly with picUrl, so picUrl must
        // be the path part without the prefix.
        Glide.with(context).load(Constants.XINDAIKE_COMMON_PART + picUrl).into((ImageView) helper.getView(R.id.iv_bill));
        helper.getView(R.id.ll_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the list size at error level on every tap.
                KLog.e("data.size()---" +data.size());
                Intent intent= new Intent(context,PosterSearchDetailsActivity.class);
                // The list is cast to Serializable for the extra, so it throws ClassCastException
                // at tap time if the list passed in does not implement Serializable.
                intent.putExtra("bills", (Serializable) data);
                // The tapped poster's id is captured at bind time, which lets the details screen
                // pick it out of the full list.
                intent.putExtra("billId", id);
                context.startActivity(intent);
            }
        });
    }
}
