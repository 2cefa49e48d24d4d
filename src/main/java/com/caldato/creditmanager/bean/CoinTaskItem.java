/*
 * Describes one task: title, description, image URL, points, a behavior string with its
 * behaviorName, and an available flag. points is a string, and available defaults to false when
 * the input omits it.
 */
package com.caldato.creditmanager.bean;

public class CoinTaskItem {

    private String title;
    private String description;
    private String imgUrl;
    private String points;
    private String behavior;
    private String behaviorName;
    private boolean available;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPoints() {
        return points;
    }

    public String getBehavior() {
        return behavior;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public boolean isAvailable() {
        return available;
    }
}
