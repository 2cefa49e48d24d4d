/*
 * Shows organization search results as one text row per entry, using the entry's name. A tap is
 * handed to an optional OnOrgClickListener along with that entry's id and name. The list is kept
 * as the same object passed in; addData appends further results to it and refreshes the rows.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.SearchOrganizationBean;

import java.util.List;

public class SearchOrganizationAdapter extends BaseAdapter {

    private Context context;
    private List<SearchOrganizationBean.DataBean.PageDateBean.ListBean> list;
    private OnOrgClickListener onOrgClickListener;

    /**
     * Callback a screen registers to learn which organization was tapped. It receives the id and
     * display name captured when the row was bound.
     */
    public interface OnOrgClickListener{
        void onOrgClick(String id,String name);
    }

    public void setOnOrgClickListener(OnOrgClickListener onOrgClickListener){
        this.onOrgClickListener=onOrgClickListener;
    }

    public SearchOrganizationAdapter(Context context, List<SearchOrganizationBean.DataBean.PageDateBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as having no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // The row is inflated once and its TextView cached in the tag. Recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_organization_item, null);
            holder = new ViewHolder();
            holder.tv_org_name = convertView.findViewById(R.id.tv_org_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchOrganizationBean.DataBean.PageDateBean.ListBean listBean = list.get(i);
        final String com_name = listBean.getCom_name();
        final String id = listBean.getId();
        holder.tv_org_name.setText(com_name);
        // The listener is reset on every bind so a recycled row reports its current entry. The
        // listener field is read at click time, so setOnOrgClickListener also takes effect for
        // rows already shown.
        holder.tv_org_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, the tap is ignored.
                if (onOrgClickListener!=null){
                    onOrgClickListener.onOrgClick(id,com_name);

                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView tv_org_name;
    }

    /**
     * Grows the constructor's list in place, so that list must not be null, then redraws.
     */
    public void addData(List<SearchOrganizationBean.DataBean.PageDateBean.ListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
