/*
 * Mutable holder pairing a frame index and rectangle with a bounds index and rectangle; the
 * setters store the given Rect references without copying, so later edits to a Rect show through.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Rect;

public class RegionInfo
{
    /**
     * Both indices start at 0 and both rects at null until their setters run.
     */
    public int frameIndex;
    public int boundsIndex;
    public Rect boundsRect;
    public Rect frameRect;

    public void setFrameRect(Rect paramRect) {
        this.frameRect = paramRect;
    }

    public int getBoundsIndex() {
        return this.boundsIndex;
    }

    public Rect getFrameRect() {
        return this.frameRect;
    }

    public int getFrameIndex() {
        return this.frameIndex;
    }

    public void setBoundsRect(Rect paramRect) {
        this.boundsRect = paramRect;
    }

    public void setFrameIndex(int paramInt) {
        this.frameIndex = paramInt;
    }

    public void setBoundsIndex(int paramInt) {
        this.boundsIndex = paramInt;
    }

    public Rect getBoundsRect() {
        return this.boundsRect;
    }

}
