/*
 * Shows a list of strings in a RecyclerView with a single row kind, TOP, whose layout holds one
 * text view. getItemViewType decides the kind and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the holder back and writes the string at that position into it.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldato.creditmanager.R;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> list;
    /**
     * currentType starts at TOP and is only ever set to TOP, so every position reports TOP. This
     * includes positions after 0, for which the switch has no case.
     */
    private static final int TOP = 0;
    private int currentType = TOP;

    public ServiceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // TOP is the only type getItemViewType produces, and it gets the circle_top_adapter_item
        // layout.
        if (i == TOP) {
            View view = View.inflate(context, R.layout.circle_top_adapter_item, null);
            return new TopViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        switch (type) {
            case TOP:
                // The cast holds because TOP rows are always created as TopViewHolder.
                TopViewHolder tvh = (TopViewHolder) viewHolder;
                tvh.setData(list.get(i));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                currentType = TOP;
                break;

        }
        return currentType;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions. RecyclerView only uses them when stable ids are turned on.
        return position;
    }

    //置顶的ViewHolder
    class TopViewHolder extends RecyclerView.ViewHolder {
        TextView tv_circle_top_content;//置顶内容
        private String data;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_circle_top_content = itemView.findViewById(R.id.tv_content);
        }

        /**
         * Keeps the string on the holder as well as showing it in the text view.
         */
        public void setData(String data) {
            this.data = data;
            tv_circle_top_content.setText(data);
        }
    }
}
