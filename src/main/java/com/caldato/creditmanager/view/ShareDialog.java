package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;

/**
 * Share sheet with four targets: WeChat chat, WeChat moments, QQ and QQ zone. A target tap calls
 * the matching listener method, which does the sharing, and closes the sheet; 取消 calls onDismiss
 * (or just closes when no listener is set).
 */
public class ShareDialog extends Dialog {

    /**
     * The sheet's content; ShareBillDialog puts its bill preview on top of it.
     */
    final LinearLayout panel;
    private OnPayListener listener;

    public ShareDialog(Context context) {
        super(context, R.style.loading_dialog);
        panel = DialogViews.panel(context, true);
        panel.addView(DialogViews.button(context, "分享到", DialogViews.TEXT_GRAY));
        LinearLayout targets = new LinearLayout(context);
        // The order of names fixes the index that share() switches on: 0 WeChat chat, 1 moments, 2
        // QQ, anything else QQ zone. Reordering names needs the switch to follow.
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间"};
        for (int i = 0; i < names.length; i++) {
            // Copied into a final local so each lambda keeps its own index.
            final int target = i;
            TextView view = DialogViews.text(context, names[i], 15, DialogViews.TEXT_BLACK);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                // The listener runs while the sheet is still showing. The sheet closes afterwards
                // even when no listener is set.
                share(target);
                dismiss();
            });
            // Zero width with weight 1 gives each of the four targets an equal share of the row,
            // 70dp high.
            targets.addView(view, new LinearLayout.LayoutParams(0, DialogViews.dp(context, 70), 1f));
        }
        panel.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(DialogViews.divider(context));
        TextView cancel = DialogViews.button(context, "取消", DialogViews.TEXT_GRAY);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            } else {
                dismiss();
            }
        });
        panel.addView(cancel);
        setContentView(panel);
        // A touch outside closes the sheet without calling onDismiss.
        setCanceledOnTouchOutside(true);
        DialogViews.place(this, true);
    }

    private void share(int target) {
        if (listener == null) {
            return;
        }
        switch (target) {
            case 0:
                listener.shareWX();
                break;
            case 1:
                listener.shareWXFriend();
                break;
            case 2:
                listener.shareQQ();
                break;
            // Every index from 3 up lands here.
            default:
                listener.shareQzone();
                break;
        }
    }

    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }

    public interface OnPayListener {
        void shareWX();

        void shareWXFriend();

        void shareQQ();

        void shareQzone();

        void onDismiss();
    }
}
