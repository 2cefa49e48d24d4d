package com.alibaba.security.biometrics.build;

/**
 * 获取图像数据接口.
 */
public interface ImageDataCallback {
    /**
     * 获取图片数据.
     *
     * @param data 实际的数据
     */
    public void onImageData(byte[] data);
}
