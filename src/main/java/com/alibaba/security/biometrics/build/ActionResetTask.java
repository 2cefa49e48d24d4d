/*
 * Resets the action widget's guidance view for a given detection type. It clears the view and sets
 * the widget's last action time to -1, then zeroes the amplitude guides for that type. Pitch,
 * blink and mouth types zero the down guide, and yaw types zero both the left and right guides.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.logic.view.widget.DetectActionWidget;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

public class ActionResetTask implements Runnable {
    public final DetectActionWidget widget;

    public final ABDetectType type;

    public ActionResetTask(DetectActionWidget widget, ABDetectType type) {
        this.widget = widget;
        this.type = type;
    }

    @Override
    public void run() {
        DetectActionWidget.getGuidanceView(widget).reset();
        DetectActionWidget.setLastActionTime(widget, -1L);
        // Any type in neither group, such as one added to ABDetectType later, gets only the
        // generic reset and no amplitude zeroing.
        if (type == ABDetectType.POS_PITCH_UP || type == ABDetectType.POS_PITCH_DOWN ||
                type == ABDetectType.PITCH_STILL || type == ABDetectType.BLINK ||
                type == ABDetectType.BLINK_STILL || type == ABDetectType.MOUTH ||
                type == ABDetectType.MOUTH_STILL)  {
            DetectActionWidget.getGuidanceView(widget).setDownAmplitudeGuidance(0);
        } else if (type == ABDetectType.POS_YAW || type == ABDetectType.POS_YAW_LEFT ||
                type == ABDetectType.POS_YAW_RIGHT || type == ABDetectType.YAW_STILL) {
            DetectActionWidget.getGuidanceView(widget).setLeftAmplitudeGuidance(0);
            DetectActionWidget.getGuidanceView(widget).setRightAmplitudeGuidance(0);
        }
        // Called last so that one redraw shows the reset and any zeroed guides together.
        DetectActionWidget.getGuidanceView(widget).invalidate();
    }
}
