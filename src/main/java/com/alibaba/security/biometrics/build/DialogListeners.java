/*
 * Builds and immediately shows a centered, full-width dialog with a message and up to two buttons.
 * Builder collects the message, texts, colors and callbacks. build passes the builder to the
 * constructor, which inflates the layout, applies the settings and calls show. A button click
 * calls the matching builder callback with the Android Dialog. The dialog is not dismissed on the
 * callback's behalf, so each callback must dismiss it itself.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.security.biometrics.R;

public class DialogListeners {

    /**
     * Defaults: the back key cancels and outside touches do not. Both button texts are empty, so
     * both buttons stay hidden, and both callbacks do nothing.
     */
    public static class Builder {

        public Context context;

        public boolean cancelable = true;

        public boolean canceledOnTouchOutside = false;

        public int contentColor;

        public int positiveColor;

        public int negativeColor;

        public String message;

        public String positiveText = "";

        public DialogCloseCallback positiveCallback = new DialogPositiveCancelListener(this);

        public String negativeText = "";

        public DialogDismissCallback negativeCallback = new DialogNegativeCancelListener(this);


        /**
         * Colors start from the SDK's dialog color resources and can be overridden with setColors.
         */
        public Builder(Context context) {
            this.context = context;
            contentColor = ContextCompat.getColor(context, R.color.rpsdk_ab_face_dialog_content);
            positiveColor = ContextCompat.getColor(context, R.color.rpsdk_ab_face_dialog_positive);
            negativeColor = ContextCompat.getColor(context, R.color.rpsdk_ab_face_dialog_negative);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable,
                                     boolean canceledOnTouchOutside) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * A blank text hides the positive button regardless of the callback.
         */
        public Builder setPositive(String text, DialogCloseCallback callback) {
            this.positiveText = text;
            this.positiveCallback = callback;
            return this;
        }

        public Builder setNegative(String text, DialogDismissCallback callback) {
            this.negativeText = text;
            this.negativeCallback = callback;
            return this;
        }

        public Builder setColors(int contentColor, int positiveColor, int negativeColor) {
            this.contentColor = contentColor;
            this.positiveColor = positiveColor;
            this.negativeColor = negativeColor;
            return this;
        }

        /**
         * Building already shows the dialog; there is no separate show step. The returned object
         * is needed only for dismiss.
         */
        public DialogListeners build() {
            return new DialogListeners(this);
        }
    }

    /**
     * Negative buttons take DialogDismissCallback and positive ones take DialogCloseCallback. The
     * method signatures match, but the two types are not interchangeable.
     */
    public interface DialogDismissCallback {
        void onDialogDismiss(Dialog dialog);
    }

    public interface DialogCloseCallback {
        void onDialogDismiss(Dialog dialog);
    }

    /**
     * Created in the constructor and never reassigned in this class.
     */
    public Dialog dialog;

    public DialogListeners(Builder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the window size is set explicitly below.
        View contentView = LayoutInflater.from(builder.context).inflate(R.layout.face_dialog, null);
        dialog.setContentView(contentView);
        // Copies the current window attributes so that only width, height and gravity change: full
        // width, content height, centered.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        TextView message = contentView.findViewById(R.id.abfl_dialog_content_text);
        Button positiveButton = contentView.findViewById(R.id.abfl_dialog_positive_btn);
        Button negativeButton = contentView.findViewById(R.id.abfl_dialog_negative_btn);
        message.setTextColor(builder.contentColor);
        positiveButton.setTextColor(builder.positiveColor);
        negativeButton.setTextColor(builder.negativeColor);

        // A null or empty message hides the text view.
        if (TextUtils.isEmpty(builder.message)) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(builder.message);
        }

        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.positiveText);
            // The click listener keeps the builder and reads positiveCallback at click time. A
            // setPositive call made on the builder after build therefore still changes what a
            // click does, though not the button text.
            positiveButton.setOnClickListener(new PositiveButtonClickListener(this, builder));
        }

        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText);
            negativeButton.setOnClickListener(new NegativeButtonClickListener(this, builder));
        }

        // Applied just before show, so the cancel settings hold from the first display.
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.show();
    }

    public static Dialog getDialog(DialogListeners dialogListeners) {
        return dialogListeners.dialog;
    }

    /**
     * Dismisses the shown dialog. Callbacks receive the raw Dialog instead and dismiss it
     * directly.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
