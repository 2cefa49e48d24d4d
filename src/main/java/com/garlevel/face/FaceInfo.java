package com.garlevel.face;

/**
 * Result of one FaceAr.faceDet call plus frame timing kept by the caller. Face coordinates are
 * in the upright (portrait) frame: x across the preview height, y along the preview width.
 */
public class FaceInfo {
    public boolean hasFace;
    public int faceCount;
    public int faceX;
    public int faceY;
    public int faceSize;
    public boolean isFaceToScreen;
    /**
     * Starts empty rather than null, so it can be shown or joined without a check.
     */
    public String errorString = "";
    public float cameraTime;
    public float frameTime;
}
