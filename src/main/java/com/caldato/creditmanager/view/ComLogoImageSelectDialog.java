/*
 * Shows a two-option image picker whose clicks hand off to UCrop: one option takes a photo, the
 * other picks an existing image, and the surrounding root view only closes the dialog. The
 * constructor that is used fixes the fragment and request code. pickPhoto and takePhoto read those
 * fields later to choose a UCrop overload, and they run only from onClick after onCreate has wired
 * the listeners.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.ucrop.UCrop;

/**
 * 企业Logo图片对话框选择框
 *
 */
public class ComLogoImageSelectDialog extends AlertDialog implements View.OnClickListener {

    private Activity context;
    private Fragment fragment;
    /**
     * Zero (the default left by the one- and two-argument constructors) or any negative value
     * means no code is forwarded to UCrop; only values above zero are passed on.
     */
    private int code = 0;

    public ComLogoImageSelectDialog(Activity context) {
        super(context, R.style.base_dialog_style);
        this.context = context;
    }

    public ComLogoImageSelectDialog(Activity context, Fragment fragment) {
        super(context, R.style.base_dialog_style);
        this.context = context;
        this.fragment = fragment;
    }

    public ComLogoImageSelectDialog(Activity context, Fragment fragment, int code) {
        super(context, R.style.base_dialog_style);
        this.context = context;
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog may flag its window as not needing the input method; clearing that flag lets
        // this window interact with the soft keyboard.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.dialog_com_logo_image_select);
        setCanceledOnTouchOutside(true);
        iniView();
    }

    private void iniView() {
        findViewById(R.id.dialog_image_select_take_tv).setOnClickListener(this);
        findViewById(R.id.dialog_image_select_pick_tv).setOnClickListener(this);
        findViewById(R.id.dialog_image_select_root).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_image_select_pick_tv:
                pickPhoto();
                break;
            case R.id.dialog_image_select_take_tv:
                takePhoto();
                break;
            case R.id.dialog_image_select_root:
                break;
        }
        // Runs after every branch, so any handled click, including the root view, closes the
        // dialog once the UCrop call has returned.
        dismiss();
    }


    /**
     * 图片相册
     */
    private void pickPhoto() {
        // Example: fragment set and code 3 calls pickImage(context, fragment, 3); no fragment and
        // code 0 calls pickImage(context).
        if (fragment != null) {
            if (code > 0) {
                UCrop.pickImage(context, fragment, code);
            } else {
                UCrop.pickImage(context, fragment);
            }

        } else {
            if (code > 0)
                UCrop.pickImage(context, code);
            else
                UCrop.pickImage(context);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The same four-way choice as pickPhoto, applied to the takeImage overloads.
        if (fragment != null) {
            if (code > 0)
                UCrop.takeImage(context, fragment, code);
            else
                UCrop.takeImage(context, fragment);
        } else {
            if (code > 0)
                UCrop.takeImage(context, code);
            else
                UCrop.takeImage(context);
        }
    }


}
