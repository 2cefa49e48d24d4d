package com.garlevel.face;

import android.graphics.Bitmap;

/**
 * A cropped picture with its clarity score; score 0 means no usable picture.
 */
public class LLBitmap {
    public Bitmap bitmap;
    /**
     * Reset to 0 together with a null bitmap whenever a crop is rejected.
     */
    public float score;
}
