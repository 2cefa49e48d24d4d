/*
 * Builds the rows of a list widget from red packets using the red_packet_hint_item layout. Each
 * row is inflated once, its views are cached in a ViewHolder held in the row's tag, and on every
 * bind it is filled with the packet's amount, expiry date and days left. With isOrder set, a tap
 * posts a RedPacketEvent on the default EventBus carrying the chosen packet's id and either its
 * free flag or its money. Without isOrder, taps are ignored. addData extends the constructor's
 * list object directly and refreshes the widget.
 */
package com.caldato.creditmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.bean.ValidRedPacket;
import com.caldato.creditmanager.event.RedPacketEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPacketHintAdapter extends BaseAdapter {
    private Context context;
    private List<ValidRedPacket.DataBean.RedPacket> list;
    //是否是用于选择红包的
    private boolean isOrder;

    public RedPacketHintAdapter(Context context, List<ValidRedPacket.DataBean.RedPacket> list, boolean isOrder) {
        this.context = context;
        this.list = list;
        this.isOrder = isOrder;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions serve as ids. They identify slots, not packets.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // The inflate and lookups run only when there is no view to recycle. Reused rows take
        // their holder back from the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.red_packet_hint_item, null);
            holder = new ViewHolder();
            holder.ll_red_packet = convertView.findViewById(R.id.ll_red_packet);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_dead_line = convertView.findViewById(R.id.tv_dead_line);
            holder.iv_rmb = convertView.findViewById(R.id.iv_rmb);
            holder.tv_valid_days = convertView.findViewById(R.id.tv_valid_days);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ValidRedPacket.DataBean.RedPacket rp = list.get(i);

        //红包金额
        final String money = rp.getMoney();
        //红包类型
        final String type = rp.getType();
        //红包id
        final String redPacketId = rp.getId();
        // The display depends on the type string. "REDPACKET_FREE" hides the currency icon and
        // shows a fixed label at size 25. "REDPACKET_AMOUNT" with money "10" shows the icon and
        // "10牛币" at size 30. Other types skip both branches.
        if ("REDPACKET_FREE".equals(type)) {
            //免单红包
            holder.iv_rmb.setVisibility(View.GONE);
            holder.tv_money.setText("免单红包");
            holder.tv_money.setTextSize(25);
        } else if ("REDPACKET_AMOUNT".equals(type)) {
            //金额红包
            holder.iv_rmb.setVisibility(View.VISIBLE);
            holder.tv_money.setText(money+"牛币");
            holder.tv_money.setTextSize(30);
        }

        //最左边有效时间
        String validTimeLeft = rp.getValidTimeLeft();
        //最右边有效时间
        final String validTimeRight = rp.getValidTimeRight();
        // The row shows only the end of the validity period.
        holder.tv_dead_line.setText("有效期至:" + validTimeRight);

        int remainedValidDays = rp.getRemainedValidDays();
        // For example, 7 days left gives "剩余7天过期".
        holder.tv_valid_days.setText("剩余" + remainedValidDays + "天过期");


        // The listener is replaced on each bind because it closes over this row's own type, money
        // and id. A recycled row must not report its previous packet.
        holder.ll_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is only built in selection mode. The free branch sets the free flag
                // and id, the amount branch sets money and id, and an unknown type posts the event
                // with neither set.
                if(isOrder) {
                    RedPacketEvent event = new RedPacketEvent();
                    if ("REDPACKET_FREE".equals(type)) {
                        event.setFree(true);
                        event.setRedPacketId(redPacketId);
                    } else if ("REDPACKET_AMOUNT".equals(type)) {
                        event.setMoney(money);
                        event.setRedPacketId(redPacketId);
                    }
                    EventBus.getDefault().post(event);
                }

            }
        });

        return convertView;
    }

    /**
     * Child views found once per inflated row and reused on rebinding.
     */
    class ViewHolder {
        private TextView tv_money;
        private TextView tv_dead_line;
        private TextView tv_valid_days;
        private RelativeLayout ll_red_packet;
        private ImageView iv_rmb;
    }

    /**
     * Adds to the list object the caller passed in, which must be non-null, then tells the widget
     * to redraw.
     */
    public void addData(List<ValidRedPacket.DataBean.RedPacket> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
