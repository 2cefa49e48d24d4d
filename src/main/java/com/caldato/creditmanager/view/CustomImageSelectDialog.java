/*
 * Offers a choice between taking a photo and picking an existing image, hands the chosen action to
 * UCrop, then closes. A tap on the root container only closes the dialog. The UCrop overload is
 * chosen by whether a fragment is held and whether a positive request code is set.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.caldato.creditmanager.R;
import com.caldato.creditmanager.view.ucrop.UCrop;

public class CustomImageSelectDialog extends AlertDialog implements View.OnClickListener {
    private Activity context;
    private Fragment fragment;
    /**
     * Zero or less selects the UCrop overloads that take no request code.
     */
    private int code = 0;

    public CustomImageSelectDialog(@NonNull Activity context) {
        super(context, R.style.base_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the flag that keeps the window from interacting with the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.dialog_custom_image_select);
        setCanceledOnTouchOutside(true);
        iniView();
    }

    private void iniView() {
        findViewById(R.id.dialog_image_select_take_tv).setOnClickListener(this);
        findViewById(R.id.dialog_image_select_pick_tv).setOnClickListener(this);
        // The root container also listens, so a tap on it matches no case and just falls through
        // to dismiss.
        findViewById(R.id.dialog_image_select_root).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.dialog_image_select_take_tv:
                takePhoto();
                break;
            case R.id.dialog_image_select_pick_tv:
                pickPhoto();
                break;
        }
        // Runs for every click, after any UCrop call has returned.
        dismiss();
    }


    /**
     * Four-way choice: fragment with code, fragment alone, activity with code, activity alone.
     */
    private void pickPhoto() {
        if (fragment != null) {
            if (code > 0) {
                UCrop.pickImage(context, fragment, code);
            } else {
                UCrop.pickImage(context, fragment);
            }
        } else {
            if (code > 0) {
                UCrop.pickImage(context, code);
            } else {
                UCrop.pickImage(context);
            }
        }
    }

    /**
     * Same four-way selection as pickPhoto, but calls UCrop's capture entry points.
     */
    private void takePhoto() {
        if (fragment != null) {
            if (code > 0) {
                UCrop.takeImage(context, fragment, code);
            } else {
                UCrop.takeImage(context, fragment);
            }
        } else {
            if (code > 0) {
                UCrop.takeImage(context, code);
            } else {
                UCrop.takeImage(context);
            }
        }
    }

}
