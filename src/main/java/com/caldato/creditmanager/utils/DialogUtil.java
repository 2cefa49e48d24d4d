/*
 * Builds and shows three custom AlertDialogs: a GIF promotion popup and two two-button choice
 * dialogs, one with an optional close icon and no title. Each call inflates its layout, sets it on
 * the builder before create, fills in the views and click handlers, then styles the window and
 * shows it. Back and outside touches cannot cancel these dialogs, so only their own controls close
 * them; each action control calls the caller's callback first and then dismisses, while the close
 * icon only dismisses.
 */
package com.caldato.creditmanager.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.caldato.creditmanager.R;

public class DialogUtil {


    //首页活动弹窗
    public static void showActivityDialog(final Context context, String url, final View.OnClickListener onClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_home_activity, null);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        // The url is loaded as an animated GIF into the same ImageView that serves as the tap
        // target below.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(((ImageView) dialogView.findViewById(R.id.iv_bg)));

        // The tapped view is handed to the caller's listener before the dialog is dismissed.
        dialogView.findViewById(R.id.iv_bg).setOnClickListener(v -> {
            onClickListener.onClick(v);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());

        //-设置点击返回键和点击对话框外部不能取消对话框
        dialog.setCancelable(false);
        // getWindow is read after create, once the dialog exists; the window is centred, given a
        // transparent background and given the show animation.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.transparent_background);
        window.setWindowAnimations(R.style.DialogShowStyle);


        dialog.show();
    }



    //普通选择弹窗 带关闭X
    public static void showNormalOptionDialogWithCloseNoTitile(Context context, boolean isClose, String messageText, String leftText, int leftColor, String rightText, int rightColor, final SimpleOptionDialogListener listener) {
        // leftColor and rightColor go to setTextColor, so they must be color values, not color
        // resource ids.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_normal_option_with_close, null);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();

        ((TextView) dialogView.findViewById(R.id.tv_dialog_message)).setText(messageText);

        ((TextView) dialogView.findViewById(R.id.tv_dialog_left)).setText(leftText);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_left)).setTextColor(leftColor);

        ((TextView) dialogView.findViewById(R.id.tv_dialog_right)).setText(rightText);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_right)).setTextColor(rightColor);

        dialogView.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        (dialogView.findViewById(R.id.iv_close)).setVisibility(isClose ? View.VISIBLE : View.GONE);
        // The listener runs before dismiss, while the dialog is still showing.
        dialogView.findViewById(R.id.tv_dialog_left).setOnClickListener(v -> {
            listener.onLeftClick();
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tv_dialog_right).setOnClickListener(v -> {
            listener.onRightClick();
            dialog.dismiss();
        });

        //-设置点击返回键和点击对话框外部不能取消对话框
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.transparent_background);
        window.setWindowAnimations(R.style.DialogShowStyle);


        dialog.show();
    }

    //普通选择弹窗
    public static void showNormalOptionDialog(Context context, String titleText, String messageText, String leftText, int leftColor, String rightText, int rightColor, final SimpleOptionDialogListener listener) {
        // Same flow as the variant above but with a title view and no close icon, so one of the
        // two buttons must be tapped to leave.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_normal_option, null);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();

        ((TextView) dialogView.findViewById(R.id.tv_dialog_title)).setText(titleText);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_message)).setText(messageText);

        ((TextView) dialogView.findViewById(R.id.tv_dialog_left)).setText(leftText);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_left)).setTextColor(leftColor);

        ((TextView) dialogView.findViewById(R.id.tv_dialog_right)).setText(rightText);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_right)).setTextColor(rightColor);


        dialogView.findViewById(R.id.tv_dialog_left).setOnClickListener(v -> {
            listener.onLeftClick();
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tv_dialog_right).setOnClickListener(v -> {
            listener.onRightClick();
            dialog.dismiss();
        });

        //-设置点击返回键和点击对话框外部不能取消对话框
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.transparent_background);
        window.setWindowAnimations(R.style.DialogShowStyle);


        dialog.show();
    }
}
