/*
 * Carries a points value as a String, set by the constructor and read-only afterwards.
 */
package com.caldato.creditmanager.event;

/**
 * 积分变更事件
 */

public class PointChangeEvent {
    private String point;

    public PointChangeEvent (String point) {
        this.point=point;
    }

    public String getPoint() {
        return point;
    }
}
