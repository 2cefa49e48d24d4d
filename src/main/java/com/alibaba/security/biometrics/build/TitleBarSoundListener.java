/*
 * Click handler that flips the title bar's sound flag, tells the sound switch listener the new
 * state if one is set, then updates the widget's sound display to match.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;

public class TitleBarSoundListener implements View.OnClickListener {

    public final TitleBarWidget widget;

    public TitleBarSoundListener(TitleBarWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so both the listener and setSoundEnable see the new value.
        TitleBarWidget.setSoundOn(widget, !TitleBarWidget.isSoundOn(widget));
        if (TitleBarWidget.getSoundSwitchListener(widget) != null) {
            TitleBarWidget.getSoundSwitchListener(widget).onSoundSwitch(TitleBarWidget.isSoundOn(widget));
        }
        widget.setSoundEnable(TitleBarWidget.isSoundOn(widget));
    }
}
