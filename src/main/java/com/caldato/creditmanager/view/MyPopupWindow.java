package com.caldato.creditmanager.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow for the drop-down panels. From Android 7.0 a tall popup shown with showAsDropDown
 * can cover its anchor, so there the popup's height is limited to the space below the anchor and
 * the panel's grey backdrop fills exactly that space.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // This is the space below the anchor's visible bottom. A 1920 px screen and an anchor
            // ending at 300 give 1620.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            // When the anchor reaches the screen bottom, the popup keeps the height given to the
            // constructor.
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
