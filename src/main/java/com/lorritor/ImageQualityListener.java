/*
 * Callbacks for an image quality check: preparation outcome, start of the check, a successful or
 * failed check, and a failed photo upload.
 */
package com.lorritor;

import com.lorritor.module.BaseResponse;
import com.lorritor.module.QualityResponse;

public interface ImageQualityListener {

    void onPrepare(boolean isSuccess);

    void onPrepareQuality();

    /**
     * 图片质量检测成功
     */
    void onSuccess(QualityResponse qualityResponse);

    /**
     * 图片质量检测出错
     */
    void onFailed(BaseResponse baseResponse);

    /**
     * 图片上传失败
     */
    void onUploadFailed(BaseResponse baseResponse);
}
