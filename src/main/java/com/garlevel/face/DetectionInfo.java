package com.garlevel.face;

import android.graphics.Bitmap;

/**
 * What cardDet found in the last frame: the card edges seen inside the region of interest, the
 * light (1 normal, 0 too bright, -1 too dark), whether the picture needs focusing, and the card
 * side (0 front, 1 back). The bitmaps are filled by the screens from the detection callback.
 */
public class DetectionInfo {
    /**
     * Set per frame from cardDet; each edge is true only inside the region of interest.
     */
    public boolean topEdge;
    public boolean bottomEdge;
    public boolean leftEdge;
    public boolean rightEdge;
    public int lightType;
    public boolean isNeedFocus;
    public int cardType;
    public boolean isHasFront;
    public boolean isHasBack;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public Bitmap frontFaceBitmap;

    /**
     * All four edges of the card are in view.
     */
    public boolean detected() {
        // False if any edge is missing, so a card only partly in view never counts as found.
        return topEdge && bottomEdge && leftEdge && rightEdge;
    }
}
