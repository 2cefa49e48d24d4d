/*
 * Assembles a bottom upload sheet in code from DialogViews parts: a title row, a grey label, a
 * centred row of two fixed-size example pictures, then the shared choice rows. padded and
 * addChoices are package-level helpers that ImageSelectWithSingleImageDialog reuses, so both
 * sheets share the same indent and the same camera, album and cancel behaviour.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.ucrop.UCrop;

/**
 * Upload sheet for a proof photo: a title, two example pictures of acceptable photos, then camera
 * or album through UCrop (results 9163 and 9162 go to the activity). Every choice closes the sheet.
 */
public class ImageSelectWithBannerDialog extends Dialog {

    /**
     * @param title        what to upload
     * @param firstSample  drawable of the first example picture
     * @param secondSample drawable of the second example picture
     */
    public ImageSelectWithBannerDialog(Activity context, String title, int firstSample, int secondSample) {
        super(context, R.style.loading_dialog);
        // Passing true rounds only the top corners, to match the full-width bottom placement set
        // at the end.
        LinearLayout panel = DialogViews.panel(context, true);
        // The title is built as a 50dp full-width centred row but gets no click listener, so
        // tapping it does nothing.
        TextView tvTitle = DialogViews.button(context, title, DialogViews.TEXT_BLACK);
        panel.addView(tvTitle);
        panel.addView(DialogViews.text(context, "示例", 13, DialogViews.TEXT_GRAY), padded(context));

        LinearLayout samples = new LinearLayout(context);
        samples.setGravity(Gravity.CENTER);
        // The size is converted from dp to pixels and truncated. At density 2.75, 130dp gives
        // 357px and the 8dp margin gives 22px, so each picture takes 146dp of width and the pair
        // takes 292dp.
        int size = DialogViews.dp(context, 130);
        int margin = DialogViews.dp(context, 8);
        // The two drawables are shown in argument order, left then right.
        for (int sample : new int[]{firstSample, secondSample}) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(sample);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            samples.addView(imageView, params);
        }
        panel.addView(samples);
        addChoices(this, context, panel);
        setContentView(panel);
        // A tap outside closes the sheet, unlike the confirm dialogs, which ignore it.
        setCanceledOnTouchOutside(true);
        // Passing true makes the window the full screen width, pinned to the bottom, with a
        // wrap-content height.
        DialogViews.place(this, true);
    }

    /**
     * Wrap-content params with a 16dp left margin, used to indent the grey label from the panel
     * edge.
     */
    static LinearLayout.LayoutParams padded(Activity context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = DialogViews.dp(context, 16);
        return params;
    }

    /**
     * Appends 拍照 / 从相册选择 / 取消 to the panel.
     */
    static void addChoices(Dialog dialog, Activity activity, LinearLayout panel) {
        // Each action starts the picker first and then dismisses the sheet, so the sheet is gone
        // when the picker appears.
        TextView take = DialogViews.button(activity, "拍照", DialogViews.TEXT_BLACK);
        take.setOnClickListener(v -> {
            UCrop.takeImage(activity);
            dialog.dismiss();
        });
        TextView pick = DialogViews.button(activity, "从相册选择", DialogViews.TEXT_BLACK);
        pick.setOnClickListener(v -> {
            UCrop.pickImage(activity);
            dialog.dismiss();
        });
        TextView cancel = DialogViews.button(activity, "取消", DialogViews.TEXT_GRAY);
        cancel.setOnClickListener(v -> dialog.dismiss());
        // A divider goes before each of the three rows, so the first one also separates the
        // samples from the choices.
        panel.addView(DialogViews.divider(activity));
        panel.addView(take);
        panel.addView(DialogViews.divider(activity));
        panel.addView(pick);
        panel.addView(DialogViews.divider(activity));
        panel.addView(cancel);
    }
}
