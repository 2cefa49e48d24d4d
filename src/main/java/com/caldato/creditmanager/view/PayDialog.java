/*
 * Builds a payment sheet in code with DialogViews helpers. It has a title bar with a centred title
 * and a "×" close, a divider, three label/value rows made by row, and a full-width accent pay
 * button. The five TextView fields are the only views the setters touch, so callers can fill in
 * the title, order type, price, red-packet text and amount after construction. Both tap handlers
 * read the single listener field when the tap happens, so setOnPayListener only has to come before
 * the tap.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Payment sheet for an order: order type and price, the red packet in use (tap to choose another)
 * and the amount to pay. The pay button only calls OnPayListener.onPay, which dismisses; the red
 * packet row calls selectRedPacket. The setters may be called before or after show.
 */
public class PayDialog extends Dialog {

    /**
     * These are final and assigned in the constructor, so a setter never finds them null.
     */
    private final TextView tv_tittle;
    private final TextView tv_order_type;
    private final TextView tv_order_price;
    private final TextView tv_red_packet;
    private final TextView tv_pay_money;
    /**
     * Stays null until setOnPayListener is called; both tap handlers check it, so taps with no
     * listener do nothing.
     */
    private OnPayListener listener;

    public PayDialog(Context context) {
        super(context, R.style.loading_dialog);
        // One accent colour is shared by the red-packet value, the amount and the pay button
        // background.
        int accent = context.getResources().getColor(R.color.application_theme_blue);
        LinearLayout panel = DialogViews.panel(context, true);

        FrameLayout titleBar = new FrameLayout(context);
        // The default title is "支付" until setTittle replaces it.
        tv_tittle = DialogViews.text(context, "支付", 17, DialogViews.TEXT_BLACK);
        titleBar.addView(tv_tittle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView close = DialogViews.text(context, "×", 22, DialogViews.TEXT_GRAY);
        // The 16dp padding on each side widens the close target beyond the glyph.
        close.setPadding(DialogViews.dp(context, 16), 0, DialogViews.dp(context, 16), 0);
        // Close dismisses directly, while the pay button and red-packet row go only through the
        // listener.
        close.setOnClickListener(v -> dismiss());
        titleBar.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        // The title bar is fixed at 50dp, the same height as the rows.
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogViews.dp(context, 50)));
        panel.addView(DialogViews.divider(context));

        tv_order_type = DialogViews.text(context, "订单类型", 15, DialogViews.TEXT_GRAY);
        // The price, red-packet and amount values start empty and show nothing until their setters
        // run.
        tv_order_price = DialogViews.text(context, "", 15, DialogViews.TEXT_BLACK);
        panel.addView(row(context, tv_order_type, tv_order_price));
        TextView redPacketLabel = DialogViews.text(context, "红包", 15, DialogViews.TEXT_GRAY);
        tv_red_packet = DialogViews.text(context, "", 15, accent);
        // The whole row takes the click, not only the value text.
        LinearLayout redPacketRow = row(context, redPacketLabel, tv_red_packet);
        redPacketRow.setOnClickListener(v -> {
            if (listener != null) {
                listener.selectRedPacket();
            }
        });
        panel.addView(redPacketRow);
        TextView payLabel = DialogViews.text(context, "实付", 15, DialogViews.TEXT_GRAY);
        tv_pay_money = DialogViews.text(context, "", 18, accent);
        panel.addView(row(context, payLabel, tv_pay_money));

        TextView pay = DialogViews.button(context, "确认支付", Color.WHITE);
        pay.setBackgroundColor(accent);
        pay.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPay();
            }
        });
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogViews.dp(context, 48));
        int margin = DialogViews.dp(context, 16);
        // A 16dp margin on all four sides keeps the button off the panel edges.
        payParams.setMargins(margin, margin, margin, margin);
        panel.addView(pay, payParams);

        setContentView(panel);
        DialogViews.place(this, true);
    }

    /**
     * A 50dp row with the label on the left and the value on the right.
     */
    private static LinearLayout row(Context context, TextView label, TextView value) {
        // The label gets width 0 with weight 1 and takes all free space, which pushes the
        // wrap-content value to the right edge.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DialogViews.dp(context, 16);
        row.setPadding(padding, 0, padding, 0);
        // The row carries its own LayoutParams, so the constructor's panel.addView(row) without
        // params still keeps the 50dp height.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogViews.dp(context, 50)));
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setTittle(String tittle) {
        tv_tittle.setText(tittle);
    }

    /**
     * Label of the price row, e.g. "接单" or "独享接单".
     */
    public void setOderType(String type) {
        tv_order_type.setText(type);
    }

    public void setOderPrice(String price) {
        tv_order_price.setText(price);
    }

    /**
     * Text of the red packet row, e.g. "3个红包可用" or the chosen packet.
     */
    public void setRedPacket(String redPacket) {
        // Appends " >" to every text, so "3个红包可用" shows as "3个红包可用 >"; pass the text without the
        // arrow.
        tv_red_packet.setText(redPacket + " >");
    }

    public void setPayMoney(String money) {
        tv_pay_money.setText(money);
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * onPay comes from the pay button and selectRedPacket from the red-packet row; neither dialog
     * handler dismisses the sheet.
     */
    public interface OnPayListener {
        void onPay();

        void selectRedPacket();
    }
}
