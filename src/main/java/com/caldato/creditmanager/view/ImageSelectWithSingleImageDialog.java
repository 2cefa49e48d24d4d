/*
 * Builds the same bottom upload sheet as ImageSelectWithBannerDialog, but with one wider example
 * picture. It reuses that class's padded label indent and addChoices rows, so the choices behave
 * identically.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldato.creditmanager.R;

/**
 * Upload sheet like ImageSelectWithBannerDialog, with one example picture.
 */
public class ImageSelectWithSingleImageDialog extends Dialog {

    /**
     * @param sample drawable of the example picture
     * @param title  what to upload
     */
    public ImageSelectWithSingleImageDialog(Activity context, int sample, String title) {
        super(context, R.style.loading_dialog);
        LinearLayout panel = DialogViews.panel(context, true);
        panel.addView(DialogViews.button(context, title, DialogViews.TEXT_BLACK));
        panel.addView(DialogViews.text(context, "示例", 13, DialogViews.TEXT_GRAY),
                ImageSelectWithBannerDialog.padded(context));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(sample);
        int margin = DialogViews.dp(context, 8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DialogViews.dp(context, 200), DialogViews.dp(context, 130));
        // The gravity centres the picture horizontally inside the vertical panel, since its width
        // is fixed rather than full-width.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(margin, margin, margin, margin);
        panel.addView(imageView, params);
        ImageSelectWithBannerDialog.addChoices(this, context, panel);
        setContentView(panel);
        // A tap outside the sheet closes it, as in the banner sheet.
        setCanceledOnTouchOutside(true);
        // Passing true gives the full-width bottom placement that matches the top-rounded panel.
        DialogViews.place(this, true);
    }
}
