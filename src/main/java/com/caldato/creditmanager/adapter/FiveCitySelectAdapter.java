/*
 * Feeds an AdapterView from a list of CustomerSelectBean, with one TextView per row showing the
 * bean's content. Tapping that text posts a new CitySelectEvent carrying the shown text on the
 * default EventBus, so the choice reaches whichever subscriber is registered instead of a callback
 * on this adapter.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.CustomerSelectBean;
import com.caldato.creditmanager.event.CitySelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :城市选择列表，点击后通过EventBus发送所选城市
 */
public class FiveCitySelectAdapter extends BaseAdapter {
    private List<CustomerSelectBean> selects;
    private Context context;

    public FiveCitySelectAdapter(Context context, List<CustomerSelectBean> selects) {
        this.context = context;
        this.selects = selects;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem and getView do not check for null, so they rely
        // on being called only for positions below this count.
        return selects == null ? 0 : selects.size();
    }

    @Override
    public Object getItem(int position) {
        return selects.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused through the ViewHolder kept in the view's tag, so inflation happens only
        // for new views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.five_city_select_item, null);
            holder = new ViewHolder();
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String content = selects.get(position).getContent();
        holder.tv_tag.setText(content);
        // The listener is replaced on every bind so a recycled row posts its current text, not the
        // text of an earlier row.
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySelectEvent citySelectEvent = new CitySelectEvent();
                citySelectEvent.setCityName(content);
                EventBus.getDefault().post(citySelectEvent);
            }
        });
        return convertView;
    }


    class ViewHolder {
        public TextView tv_tag;
    }
}
