/*
 * Offers a choice between taking a photo and picking one from the gallery, then closes itself
 * after any tap on its options or its root view. The fragment and request code captured at
 * construction steer which UCrop overload runs. The layout differs from the company logo dialog,
 * but the view ids and the click flow are the same.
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

public class PersonalCardImageSelectDialog extends AlertDialog implements View.OnClickListener {

    private Activity context;
    private Fragment fragment;
    /**
     * Values of zero or below, including the default, select the UCrop overloads that take no
     * request code.
     */
    private int code = 0;

    public PersonalCardImageSelectDialog(Activity context) {
        super(context, R.style.base_dialog_style);
        this.context = context;
    }

    public PersonalCardImageSelectDialog(Activity context, Fragment fragment) {
        super(context, R.style.base_dialog_style);
        this.context = context;
        this.fragment = fragment;
    }

    public PersonalCardImageSelectDialog(Activity context, Fragment fragment, int code) {
        super(context, R.style.base_dialog_style);
        this.context = context;
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the dialog window use the soft keyboard, which AlertDialog can otherwise block
        // through this flag.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.dialog_personal_card_image_select);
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
            // Tapping the root view picks nothing but still reaches the dismiss below, which acts
            // as a close-on-background tap.
            case R.id.dialog_image_select_root:
                break;
        }
        dismiss();
    }


    /**
     * 图片相册
     */
    private void pickPhoto() {
        // A non-null fragment selects the fragment overloads; code only decides whether the
        // request code is appended, so code 7 without a fragment calls pickImage(context, 7).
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
        // Mirrors pickPhoto: the fragment presence and whether code is positive together choose
        // one of four takeImage calls.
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
