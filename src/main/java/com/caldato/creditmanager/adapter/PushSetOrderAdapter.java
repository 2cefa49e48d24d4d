/*
 * Feeds loan type tags to a FlowTagLayout. It keeps its own list, refilled by onlyAddAll or
 * clearAndAddAll, both of which notify the view, and it reports preselected tags through
 * isSelectedPosition. Items are shown and queried as LoanTypeBean.DataBean.ListBean, and the entry
 * at position 0 is always hidden.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.LoanTypeBean;
import com.caldato.creditmanager.view.FlowTagLayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class PushSetOrderAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final List<T> mDataList;
    private final Context mContext;

    public PushSetOrderAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<T>();
    }

    public int getCount() {
        return mDataList.size();
    }

    public Object getItem(int position) {
        return mDataList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
        TextView tag = (TextView) convertView.findViewById(R.id.tv_tag);

        tag.setVisibility(View.VISIBLE);
        // The first entry takes a slot but is hidden, e.g. a list of A, B, C shows only B and C; a
        // later entry shows its type name only when it is a LoanTypeBean.DataBean.ListBean.
        if (position > 0) {
            tag.setVisibility(View.VISIBLE);
            T t = mDataList.get(position);
            if (t instanceof LoanTypeBean.DataBean.ListBean) {
                tag.setText(((LoanTypeBean.DataBean.ListBean) t).getTypeName());
            }
        } else {
            tag.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clearing and then delegating to onlyAddAll means the view is notified once, with only the
     * new items.
     */
    public void clearAndAddAll(List<T> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }

    /**
     * Casts the item without a check, so every element must be a LoanTypeBean.DataBean.ListBean; a
     * tag starts selected when its isSelect flag is set.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        if (((LoanTypeBean.DataBean.ListBean)mDataList.get(position)).isSelect()){
            return true;
        }
        return false;
    }
}
