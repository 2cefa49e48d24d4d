package com.caldato.creditmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the views of the dialogs that have no layout file of their own (pay, share, picture
 * select): a white panel, text rows and dividers, in the app's grey/black text colours.
 */
final class DialogViews {
    static final int TEXT_BLACK = Color.parseColor("#333333");
    static final int TEXT_GRAY = Color.parseColor("#999999");
    static final int DIVIDER = Color.parseColor("#E5E5E5");

    private DialogViews() {
    }

    /**
     * Converts dp to pixels and truncates, so 0.5dp at density 1.5 gives 0.75, cast to 0.
     */
    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * A vertical white panel; rounded on all corners, or only on top for a sheet at the bottom.
     */
    static LinearLayout panel(Context context, boolean bottomSheet) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float r = dp(context, 8);
        // Radii go in x,y pairs clockwise from top-left, so the sheet keeps square bottom corners
        // against the screen edge.
        background.setCornerRadii(bottomSheet ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        panel.setBackground(background);
        return panel;
    }

    static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    /**
     * A full-width tappable text row, 50dp high and centred.
     */
    static TextView button(Context context, CharSequence text, int color) {
        TextView view = text(context, text, 16, color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        return view;
    }

    static View divider(Context context) {
        View line = new View(context);
        line.setBackgroundColor(DIVIDER);
        // Never thinner than one pixel, since half a dp can truncate to 0.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(context, 0.5f))));
        return line;
    }

    /**
     * Sizes the dialog window: full width at the bottom for a sheet, otherwise 80% wide, centred.
     */
    static void place(Dialog dialog, boolean bottomSheet) {
        Window window = dialog.getWindow();
        // With no window there is nothing to size, so the dialog keeps its defaults.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        // A 1080 px wide screen gives a centred dialog 864 px wide.
        params.width = bottomSheet ? screenWidth : screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = bottomSheet ? Gravity.BOTTOM : Gravity.CENTER;
        // The attributes must be written back for the window to take the new size and gravity.
        window.setAttributes(params);
    }
}
