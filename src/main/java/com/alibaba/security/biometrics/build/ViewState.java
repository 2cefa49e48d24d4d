/*
 * Mutable holder for one view's display state: a level, a ratio, visibility and enabled flags, and
 * an optional extras Bundle. Level starts at 0, ratio at -1 and enabled at false, and the setters
 * store values unchecked.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

/**
 * 状态信息类
 */
public class ViewState {

    /**
     * 当前等级
     */
    public int     level   = 0;

    /**
     * 状态值
     */
    public float   ratio   = -1;

    /**
     * 标志是否对用户可见
     */
    public boolean visible;

    /**
     * 是否启用
     */
    public boolean enabled = false;

    /**
     * 额外参数信息
     */
    public Bundle  extras;

    /**
     * 设置状态等级
     * @param level level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getRatio() {
        return ratio;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Any float is accepted, including the initial -1.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
