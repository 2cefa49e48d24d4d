/*
 * Shows a full-width menu dropped below an anchor view with two actions. Each action runs its
 * listener first and then closes the popup. Tapping the dismiss area only closes it.
 */
package com.caldato.common.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldato.haoqidai.R;

public class PopupWindowUtils {


    public static void showCustomerOptions(Context context, View anchorView, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {


        View contentView = LayoutInflater.from(context).inflate(R.layout.cutomer_option, null);
        final PopupWindow dropPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.ll_dismiss).setOnClickListener(v -> dropPop.dismiss());
        contentView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            onClickListener1.onClick(v);
            dropPop.dismiss();
        });
        contentView.findViewById(R.id.tv_out).setOnClickListener(v -> {
            onClickListener2.onClick(v);
            dropPop.dismiss();
        });
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the menu, or the back key, dismiss the popup.
        dropPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dropPop.setAnimationStyle(R.style.popup_style_alpha);
        dropPop.setOutsideTouchable(true);
        dropPop.setFocusable(true);

        // Placed directly below anchorView with no x or y offset.
        dropPop.showAsDropDown(anchorView, 0, 0);


    }

}
