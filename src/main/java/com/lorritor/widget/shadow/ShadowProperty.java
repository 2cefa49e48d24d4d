package com.lorritor.widget.shadow;

/**
 * Shadow settings for ShadowViewDrawable. shadowSide is a mask of LEFT, TOP, RIGHT and BOTTOM; ALL (0x1111)
 * casts the shadow on every side.
 */
public class ShadowProperty {

    /**
     * Each side has its own hex digit and the masks combine, e.g. LEFT | BOTTOM = 0x1001.
     */
    public static final int LEFT = 0x0001;
    public static final int TOP = 0x0010;
    public static final int RIGHT = 0x0100;
    public static final int BOTTOM = 0x1000;
    public static final int ALL = LEFT | TOP | RIGHT | BOTTOM;

    private int shadowColor;
    private int shadowRadius;
    /**
     * shadowDx has no setter here, so it keeps its default of 0.
     */
    private int shadowDx;
    private int shadowDy;
    /**
     * By default the shadow is cast on every side.
     */
    private int shadowSide = ALL;

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowProperty setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public ShadowProperty setShadowDy(int shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }

    public ShadowProperty setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public int getShadowSide() {
        return shadowSide;
    }

    /**
     * Room the shadow needs beyond the shape, in pixels.
     */
    public int getShadowOffset() {
        // Blur radius plus the larger shift. Radius 8 with dy 4 and dx 0 gives 12.
        return shadowRadius + Math.max(Math.abs(shadowDx), Math.abs(shadowDy));
    }
}
