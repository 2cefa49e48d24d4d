// Part of the SmartRefreshLayout 1.x stand-in: what the layout needs from a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    View getView();

    /** Background first, then the text and spinner colour; either may be missing. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
