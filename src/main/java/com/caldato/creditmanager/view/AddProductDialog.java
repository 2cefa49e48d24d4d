/*
 * Collects a product name and description in two text fields and hands them to an OnOkListener
 * after checking them. The layout is inflated in the constructor, so setTitle and setContent can
 * fill the fields before show(). Neither button closes the dialog itself, and each callback
 * receives the title field along with the values.
 */
package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.caldato.creditmanager.R;

public class AddProductDialog extends Dialog implements View.OnClickListener {

    private OnOkListener listener;

    private Context context;
    private EditText et_product_title;
    private EditText et_product_content;

    public AddProductDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        iniView();
    }

    private void iniView() {
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_add_product, null);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_save).setOnClickListener(this);
        et_product_title = (EditText) dialog.findViewById(R.id.et_product_title);
        et_product_content = (EditText) dialog.findViewById(R.id.et_product_content);
        setContentView(dialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_cancel) {
            if(listener != null) {
                // Cancel only reports to the listener; the dialog stays open unless it is touched
                // outside.
                listener.onCancel(et_product_title);
            }
        } else if (vId == R.id.tv_save) {
            // With no listener set, Save does nothing, not even the checks below.
            if(listener != null) {
                String title = et_product_title.getText().toString();
                String content = et_product_content.getText().toString();
                if(TextUtils.isEmpty(title)){
                    Toast.makeText(context,"产品名称不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(content)){
                    Toast.makeText(context,"产品描述不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Length counts UTF-16 chars, so a nine-character description is rejected while a
                // ten-character one passes.
                if(content.length()<10){
                    Toast.makeText(context,"产品描述不能少于10个字",Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onOk(et_product_title,title,content);
            }
        }
    }

    public void setTitle(String title){
        et_product_title.setText(title);
        // Puts the cursor after the last character of the preset name.
        et_product_title.setSelection(title.length());
    }

    public void setContent(String content){
        // Turns literal backslash-r and backslash-n pairs into real carriage returns and line
        // feeds, so the four characters a, backslash, n, b become two lines, a and b.
        String repContent = content.replace("\\r","\r").replace("\\n","\n");
        et_product_content.setText(repContent);
        et_product_content.setSelection(repContent.length());
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOk(EditText product_title, String title, String content);

        void onCancel(EditText product_title);
    }
}
