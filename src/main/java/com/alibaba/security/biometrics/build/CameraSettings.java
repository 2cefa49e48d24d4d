/*
 * Holds the camera's width, height and scale, either set directly through the constructor or
 * assembled with the Builder.
 */
package com.alibaba.security.biometrics.build;

/**
 * 相机类配置.
 */
public class CameraSettings {
    public static final String TAG = "CameraSetting";

    public static final float DEFAULT_SCALE = 0.85f;

    /**
     * These 1280 and 720 initial values are always overwritten, because the only constructor
     * assigns all three fields.
     */
    public int width = 1280;

    public int height = 720;

    public float scale;

    public CameraSettings(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Builder width and height start at 1280 and 720, while scale starts at 0.0 until setScale is
     * called, since DEFAULT_SCALE is not applied here.
     */
    public static class Builder {
        public int width = 1280;

        public int height = 720;

        public float scale;

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public CameraSettings build() {
            return new CameraSettings(width, height, scale);
        }
    }
}
