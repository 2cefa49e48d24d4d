/*
 * Applies an activity enter/exit animation chosen by the raw ordinal of a TransitionMode. Android
 * honors overridePendingTransition only right after startActivity or finish.
 */
package com.alibaba.security.biometrics.build;

import android.app.Activity;

import com.alibaba.security.biometrics.R;
import com.alibaba.security.biometrics.transition.TransitionMode;

public class TransitionAnimator {

    public static void applyTransition(Activity activity, TransitionMode mode) {
        if (mode == null) {
            activity.overridePendingTransition(0, 0);
        } else {
            // Ordinal 0 or a null mode disables the animation with (0, 0). Ordinals 1 to 4 pick
            // the right, left, bottom and top pairs, and any higher ordinal leaves the pending
            // transition untouched. Reordering the TransitionMode constants changes which
            // animation each mode gets.
            switch (mode.ordinal()) {
                case 0:
                    activity.overridePendingTransition(0, 0);
                    break;
                case 1:
                    activity.overridePendingTransition(R.anim.anim_face_right_in, R.anim.anim_face_right_out);
                    break;
                case 2:
                    activity.overridePendingTransition(R.anim.anim_face_left_in, R.anim.anim_face_left_out);
                    break;
                case 3:
                    activity.overridePendingTransition(R.anim.anim_face_bottom_in, R.anim.anim_face_bottom_out);
                    break;
                case 4:
                    activity.overridePendingTransition(R.anim.anim_face_top_in, R.anim.anim_face_top_out);
                    break;
                default:
                    break;
            }
        }
    }
}
