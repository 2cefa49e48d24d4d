/*
 * Steps through three images in one image view: each tap shows the next image, and a tap on the
 * last image closes the dialog. The step count lives in the instance and is not reset when the
 * dialog closes.
 */
package com.caldato.creditmanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caldato.creditmanager.R;

public class ExpandDemoOneDialog extends AlertDialog implements View.OnClickListener {
    private Activity context;
    /**
     * 1 shows the layout's first image, 2 the second, 3 the third.
     */
    private int step=1;//第几步

    public ExpandDemoOneDialog(@NonNull Activity context) {
        super(context,R.style.step_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.dialog_expand_demo_one);
        // iv_next exists only after onCreate, which runs on the first show.
        iniView();
    }

    private void iniView() {

        iv_next = (ImageView) findViewById(R.id.iv_next);
        iv_next.setOnClickListener(this);
    }

    private ImageView iv_next;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_next:

                // Each branch returns so one tap advances one step; without the return, step 1
                // would fall into the step 2 check and jump straight to the third image.
                if(step==1){
                    iv_next.setImageResource(R.drawable.expand_demo_two);
                    step++;
                    return;
                }

                if(step==2){
                    iv_next.setImageResource(R.drawable.expand_demo_three);
                    step++;
                    return;
                }

               // Reached only on step 3. Because step stays at 3, the same instance shown again
               // opens on the third image and closes on the first tap.
               dismiss();
                break;
        }
    }


    private OnOkListener listener;

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk();
    }
}
