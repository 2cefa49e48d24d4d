package com.caldato.creditmanager.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Share sheet for the invitation bill: a preview of the bill (inviter's name, red packet text and
 * the QR code of the invitation link) above the same targets as ShareDialog. Its listener is a
 * ShareDialog.OnPayListener.
 */
public class ShareBillDialog extends ShareDialog {

    private View preview;

    public ShareBillDialog(Context context) {
        super(context);
    }

    /**
     * Shows the bill preview; a later call replaces it.
     *
     * @param content the invitation link put into the QR code
     */
    public void setData(Activity activity, String name, String redDesc, String content) {
        // Removing the previous bill first keeps exactly one preview at the top when setData runs
        // again.
        if (preview != null) {
            panel.removeView(preview);
        }
        LinearLayout bill = new LinearLayout(activity);
        bill.setOrientation(LinearLayout.VERTICAL);
        bill.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DialogViews.dp(activity, 16);
        // Bottom padding is 0 because the share header sits directly under the bill.
        bill.setPadding(padding, padding, padding, 0);
        TextView tvName = DialogViews.text(activity, name, 17, DialogViews.TEXT_BLACK);
        tvName.setTypeface(Typeface.DEFAULT_BOLD);
        bill.addView(tvName);
        TextView tvDesc = DialogViews.text(activity, redDesc, 14, DialogViews.TEXT_GRAY);
        tvDesc.setGravity(Gravity.CENTER);
        bill.addView(tvDesc);
        // 150dp in pixels, e.g. 450px at density 3. The same size is used for the bitmap and the
        // ImageView, so the code is shown unscaled.
        int size = DialogViews.dp(activity, 150);
        // A null link skips CodeUtils. Whenever no bitmap results, the bill still shows the name
        // and description, only without the code image.
        Bitmap qrCode = content == null ? null : CodeUtils.createImage(content, size, size, null);
        if (qrCode != null) {
            ImageView ivCode = new ImageView(activity);
            ivCode.setImageBitmap(qrCode);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.topMargin = DialogViews.dp(activity, 8);
            bill.addView(ivCode, params);
        }
        preview = bill;
        // Index 0 puts the bill above the share header and the targets.
        panel.addView(bill, 0);
    }

    public interface OnPayListener extends ShareDialog.OnPayListener {
    }
}
