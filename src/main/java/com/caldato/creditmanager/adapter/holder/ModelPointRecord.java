package com.caldato.creditmanager.adapter.holder;

/**
 * One line of the point history; points is signed text such as "5" or "-5".
 */
public class ModelPointRecord {
    private String createTime;
    private String reason;
    /**
     * Kept as text, so the sign is part of the value, as in "-5".
     */
    private String points;

    public String getCreateTime() {
        return createTime;
    }

    public String getReason() {
        return reason;
    }

    public String getPoints() {
        return points;
    }
}
