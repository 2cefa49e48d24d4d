/*
 * Shows frequently asked questions as an expandable list in which tapping a question toggles the
 * content panel under it. The open or closed state lives on each data item through isShow and
 * setShow, so a recycled row shows the state of the item it now displays. Row views are reused
 * through a ViewHolder stored as the view's tag.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.FrequentlyQuestionBean;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {

    private Context mContext;
    private List<FrequentlyQuestionBean.DataBean.ListDataBean> data;

    public QuestionAdapter(Context context, List<FrequentlyQuestionBean.DataBean.ListDataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (data==null){
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View view = convertView;

        if (view == null) {
            view = View.inflate(mContext, R.layout.item_frequently_question, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_question = (TextView) view.findViewById(R.id.tv_question);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tv_question.setText(data.get(position).getName());

        String content = data.get(position).getContent();
        if(!TextUtils.isEmpty(content)){
            // Turns literal two-character escape text into real line breaks, e.g. content holding
            // a backslash followed by n gets a newline there.
            String newContent = content.replace("\\r", "\r").replace("\\n", "\n");
            viewHolder.tv_content.setText(newContent);
        }

        // Visibility is set from the item on every bind, because a reused view may still carry the
        // previous item's panel state.
        viewHolder.ll_content.setVisibility(data.get(position).isShow() ? View.VISIBLE : View.GONE);

        // A new listener is set on each bind, replacing the old one, so a reused view toggles the
        // item at its current position; the view and the item flag are both updated so they stay
        // in step.
        viewHolder.tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).isShow()){
                    viewHolder.ll_content.setVisibility(View.GONE);
                    data.get(position).setShow(false);
                } else {
                    viewHolder.ll_content.setVisibility(View.VISIBLE);
                    data.get(position).setShow(true);
                }
            }
        });

        return view;
    }

    /**
     * Caches the row's views so findViewById runs only when a view is first inflated.
     */
    class ViewHolder {
        TextView  tv_question;
        TextView  tv_content;
        LinearLayout ll_content;

    }
}
