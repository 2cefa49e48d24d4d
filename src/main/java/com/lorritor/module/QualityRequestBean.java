/*
 * Request with a single photo string for an image quality check. The body starts out non-null.
 */
package com.lorritor.module;

// 照片质量检测相关请求类
public class QualityRequestBean extends BaseBean {
    public IDCardQualityBodyBean body = new IDCardQualityBodyBean();

    public static class IDCardQualityBodyBean {
        public String idcard_photo;//待识别照片的base64编码
    }
}
