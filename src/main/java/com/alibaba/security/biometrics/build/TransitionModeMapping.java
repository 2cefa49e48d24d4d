/*
 * Fills a table indexed by TransitionMode ordinal that maps NULL, LEFT, RIGHT, TOP and BOTTOM to
 * case numbers 1 to 5; any other constant stays 0.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.transition.TransitionMode;

/**
 * TransitionMode 到 switch 分支序号的映射
 */
public class TransitionModeMapping {

    public static final int[] MODE_SWITCH_MAP = new int[TransitionMode.values().length];

    static {
        try {
            // Each entry catches NoSuchFieldError, so a constant absent at run time leaves its
            // slot 0 instead of failing class initialization.
            MODE_SWITCH_MAP[TransitionMode.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_SWITCH_MAP[TransitionMode.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_SWITCH_MAP[TransitionMode.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_SWITCH_MAP[TransitionMode.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MODE_SWITCH_MAP[TransitionMode.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
