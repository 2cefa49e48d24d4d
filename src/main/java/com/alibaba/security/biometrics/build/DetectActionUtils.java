/*
 * Maps a detection action type to the guidance shown to the user: a localized prompt string read
 * from the view's resources, and a drawable id for the guide animation. Each action and its still
 * variant share the same output, and a null or unlisted type yields an empty string or -1.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.R;
import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

public class DetectActionUtils {

    /**
     * The view is used only to reach its resources, so it must be non-null whenever the type is
     * one of the listed cases.
     */
    public static String getActionText(View parentView, ABDetectType detectType) {
        String actionTxt = "";
        // A null type returns the empty string before the switch, which would otherwise throw on a
        // null enum.
        if (detectType == null) {
            return actionTxt;
        }
        switch (detectType) {
            case MOUTH_STILL:
            case MOUTH:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_mounth);
                break;
            case YAW_STILL:
            case POS_YAW:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_turn_right_or_left);
                break;
            // Unlike the guide animation, left and right yaw each get their own direction-specific
            // prompt.
            case POS_YAW_LEFT:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_turn_left);
                break;
            case POS_YAW_RIGHT:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_turn_right);
                break;
            case PITCH_STILL:
            case POS_PITCH_UP:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_raise_head);
                break;
            case POS_PITCH_DOWN:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_pitch_down_head);
                break;
            case BLINK_STILL:
            case BLINK:
                actionTxt = parentView.getResources().getString(R.string.face_detect_action_blink);
                break;
            // Any other type keeps the empty string, so callers must handle a blank prompt.
            default:
                break;
        }
        return actionTxt;
    }

    /**
     * 根据动作类型，获取动作引导动图id
     */
    public static int getGuideAnimRes(ABDetectType detectType) {
        // -1 marks "no guide animation", the same value the default branch returns.
        if (detectType == null) {
            return -1;
        }
        int guideId;
        switch (detectType) {
            case MOUTH_STILL:
            case MOUTH:
                guideId = R.drawable.face_guide_mouth_anim;
                break;
            case YAW_STILL:
            case POS_YAW:
            case POS_YAW_LEFT:
            case POS_YAW_RIGHT:
                guideId = R.drawable.face_guide_yaw_anim;
                break;
            case PITCH_STILL:
            case POS_PITCH_UP:
            case POS_PITCH_DOWN:
                guideId = R.drawable.face_guide_pitch_anim;
                break;
            case BLINK_STILL:
            case BLINK:
                guideId = R.drawable.face_guide_blink_anim;
                break;
            default:
                guideId = -1;
                break;
        }
        return guideId;
    }

}
