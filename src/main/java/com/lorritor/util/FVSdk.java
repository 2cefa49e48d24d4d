package com.lorritor.util;

/**
 * Liveness action types and safety modes.
 */
public class FVSdk {

    /**
     * value is the code passed to the detector (FaceAr.setType) and the key the action's photo is
     * reported under.
     */
    public enum FVLivingType {
        /**
         * Codes 1–6 serve as the detector code and as the photo report key, so changing one
         * changes both.
         */
        FVLivingBlink(1), // 眨眼
        FVLivingSmile(2), // 微笑
        FVLivingShake(3), // 摇头
        FVLivingFaceToLeft(4), // 向左转头
        FVLivingFaceToRight(5), // 向右转头
        FVLivingLip(6); // 唇语

        private final int value;

        FVLivingType(int value) {
            this.value = value;
        }

        /**
         * Both accessors return the same code.
         */
        public int valueOf() {
            return value;
        }

        public int getFaceValue() {
            return value;
        }
    }

    public enum FVSafeMode {
        FVSafeHighMode
    }
}
