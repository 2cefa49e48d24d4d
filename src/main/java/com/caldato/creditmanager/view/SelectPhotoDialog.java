/*
 * Shows a camera-or-album sheet from the dialog_custom_image_select layout. onCreate wires three
 * views to this dialog's own onClick, which routes by view id to one of two optional listeners or
 * dismisses. onClick reads the listener fields when it runs, so they may be set at any time before
 * a tap.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.caldato.creditmanager.R;

/**
 * Sheet offering camera or album. Both choices only call their listener, which dismisses and
 * opens the picker; a tap on the root area just closes the sheet.
 */
public class SelectPhotoDialog extends AlertDialog implements View.OnClickListener {

    private OnTackPictureListener tackListener;
    private OnAblumPictureListener ablumListener;

    public SelectPhotoDialog(Activity context) {
        super(context, R.style.base_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog sets this flag on its window; clearing it lets the window work with the soft
        // keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Same sheet as CustomImageSelectDialog: take, pick and the root area.
        setContentView(R.layout.dialog_custom_image_select);
        findViewById(R.id.dialog_image_select_take_tv).setOnClickListener(this);
        findViewById(R.id.dialog_image_select_pick_tv).setOnClickListener(this);
        findViewById(R.id.dialog_image_select_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Neither take nor pick dismisses here, and with no listener set these taps do
            // nothing.
            case R.id.dialog_image_select_take_tv:
                if (tackListener != null) {
                    tackListener.onTack();
                }
                break;
            case R.id.dialog_image_select_pick_tv:
                if (ablumListener != null) {
                    ablumListener.onAblum();
                }
                break;
            // Dismissing here is the only way this class closes itself from a tap.
            case R.id.dialog_image_select_root:
                dismiss();
                break;
        }
    }

    public void setOnTackListener(OnTackPictureListener listener) {
        this.tackListener = listener;
    }

    public void setOnAblumListener(OnAblumPictureListener listener) {
        this.ablumListener = listener;
    }

    public interface OnTackPictureListener {
        void onTack();
    }

    public interface OnAblumPictureListener {
        void onAblum();
    }
}
