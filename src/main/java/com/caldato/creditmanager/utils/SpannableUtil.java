/*
 * Builds styled text for a TextView from one string. A Builder gathers the context, view and text,
 * and the result applies colour, size, style, click and icon spans over character ranges, each
 * method returning the same object for chaining. show() must be called last to put the spanned
 * text into the view. With empty text every span method does nothing.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class SpannableUtil {
    private TextView textView;
    private Context context;
    private String text;
    /**
     * Stays null when the text is empty, which is why every span method checks the text first.
     */
    private SpannableString multiString;

    public SpannableUtil(Builder builder) {
        this.textView = builder.textView;
        this.context = builder.context;
        this.text = builder.text;
        if (TextUtils.isEmpty(text))
            return;
        multiString = new SpannableString(text);
    }

    public static class Builder {
        private Context context;
        private TextView textView;
        private String text;

        public Builder(Context context, TextView textView, String text) {
            this.context = context;
            this.textView = textView;
            this.text = text;
        }

        /**
         * Each call creates a new SpannableUtil with its own spannable copy of the text.
         */
        public SpannableUtil builder() {
            return new SpannableUtil(this);
        }
    }

    /**
     * Sets the icon beside the text, not inside it: only Gravity.LEFT, TOP, RIGHT or BOTTOM place
     * the drawable, and any other value clears all four sides. The drawable takes its minimum
     * size, and padding is applied only when it is above zero.
     */
    public void addDrawableImage(int icon, int gravity, int padding) {
        Drawable drawable = context.getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置位置
        textView.setCompoundDrawables(gravity == Gravity.LEFT ? drawable : null, gravity == Gravity.TOP ? drawable : null, gravity == Gravity.RIGHT ? drawable : null, gravity == Gravity.BOTTOM ? drawable : null);
        if (padding > 0)
            textView.setCompoundDrawablePadding(padding);
    }

    public void show() {
        textView.setText(multiString);
    }

    /**
     * Ranges run from start inclusive to end exclusive; the characters in the range are drawn as
     * the icon at its intrinsic size instead of as text.
     */
    public SpannableUtil replaceWithIcon(int start, int end, int icon) {
        if (TextUtils.isEmpty(text))
            return this;
        Drawable imag = context.getResources().getDrawable(icon);
        imag.setBounds(0, 0, imag.getIntrinsicWidth(), imag.getIntrinsicHeight());
        MyImageSpan iconSpan = new MyImageSpan(imag);
        multiString.setSpan(iconSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableUtil setTextSize(int start, int end, int size) {
        if (TextUtils.isEmpty(text))
            return this;
        // The true flag makes size a dp value rather than pixels.
        multiString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Example: for the text "Agree to terms", start 9 and end 14 colour only "terms".
     */
    public SpannableUtil setTextColor(int start, int end, int color) {
        if (TextUtils.isEmpty(text))
            return this;
        multiString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableUtil setTextOnClickListener(final boolean underLine, int start, int end, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text))
            return this;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                listener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(underLine);//是否显示下划线
            }
        };
        multiString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod the TextView does not pass touches to the clickable span,
        // so the listener would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * style takes a Typeface constant such as Typeface.BOLD or Typeface.ITALIC.
     */
    public SpannableUtil setTextStyle(int start, int end, int style) {
        if (TextUtils.isEmpty(text))
            return this;
        multiString.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }
}
