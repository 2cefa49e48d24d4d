/*
 * Shows loan types as tappable tags in a list where at most one tag is selected at a time, and
 * tapping the selected tag again clears it. The fields haveSelect and prePosition hold that
 * selection for the whole list and are shared by every row's click listener. A tap updates those
 * fields, posts the type code through sendTypeCode when a tag becomes selected, and calls
 * notifyDataSetChanged so getView restyles every visible row from the fields. Clearing a selection
 * posts nothing.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.event.PushSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户Adapter
 */
public class LoanTypeAdapter extends BaseAdapter {
    private Context context;
    private List<LoanTypeBean.DataBean.ListBean> selects;
    /**
     * True only while the row at prePosition is selected; with it false, no row is highlighted
     * even if prePosition is set.
     */
    private boolean haveSelect=false;
    /**
     * Starts at -1, which no position equals, so the first tap on any row takes the branch that
     * selects it.
     */
    private int prePosition=-1;//记录上一次的位置
    public LoanTypeAdapter(Context context, List<LoanTypeBean.DataBean.ListBean> selects) {
        this.context = context;
        this.selects = selects;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return selects == null ? 0 : selects.size();
    }

    @Override
    public Object getItem(int position) {
        return selects.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row view is inflated only when there is no recycled one; the holder kept in the
        // view's tag saves the findViewById lookup on reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.select_customer_item,
                    null);
            holder = new ViewHolder();
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LoanTypeBean.DataBean.ListBean listBean = selects.get(position);
        // Declared final so the click listener below can use this row's values.
        final String typeName = listBean.getTypeName();
        final String typeCode = listBean.getTypeCode();
        holder.tv_tag.setText(typeName);
        // Only the last tapped row shows as selected, and only while it is; a recycled view
        // drops the highlight of the row it held.
        boolean selected = haveSelect && prePosition == position;
        holder.tv_tag.setBackgroundResource(selected ? R.drawable.check_select_bg : R.drawable.check_bg);
        holder.tv_tag.setTextColor(selected ? Color.WHITE : context.getResources().getColor(R.color.customer_select_text_color));
        // The anonymous listener can only capture a final local, so the holder is copied into one.
        final ViewHolder finalViewHolder = holder;
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: first tap on row 2 finds prePosition -1, selects it and posts its code;
                // a second tap deselects and posts nothing; a third selects it again and posts the
                // code again.
                if(prePosition==position) {//如果与上一次位置相同，取反选择状态
                    if (!haveSelect) {
                        finalViewHolder.tv_tag.setBackgroundResource(R.drawable.check_select_bg);
                        finalViewHolder.tv_tag.setTextColor(Color.WHITE);
                        haveSelect = true;
                        sendTypeCode(typeCode);
                    } else {
                        finalViewHolder.tv_tag.setBackgroundResource(R.drawable.check_bg);
                        finalViewHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.customer_select_text_color));
                        haveSelect = false;
                    }
                }else {
                    // Tapping a different row selects it straight away; the old row loses its
                    // highlight when the list is redrawn.
                    finalViewHolder.tv_tag.setBackgroundResource(R.drawable.check_select_bg);
                    finalViewHolder.tv_tag.setTextColor(Color.WHITE);
                    haveSelect = true;
                    sendTypeCode(typeCode);
                }
              // This is recorded after both branches, so the next tap on this same row toggles
              // instead of selecting again. Redrawing clears the previous row's highlight.
              prePosition=position;
              notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * 发送事件
     * @param typeCode
     */
    private void sendTypeCode(String typeCode) {
        // The event carries only the type code, posted on the default bus for any registered
        // subscriber.
        PushSelectEvent selectEvent = new PushSelectEvent();
        selectEvent.setTypeCode(typeCode);
        EventBus.getDefault().post(selectEvent);
    }


    /**
     * Caches the row's tag TextView so a recycled view is rebound without searching it again.
     */
    class ViewHolder {
        public TextView tv_tag;

    }
}
