/*
 * Request bean that joins an identity check with a face comparison. compare_photo is created
 * together with the body, so callers set its fields directly.
 */
package com.lorritor.module;

// 身份认证 + 人脸比对请求类
public class VerifyCompareBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public String id_name;
        public String id_number;
        public CompareBean.ComparePhoto compare_photo = new CompareBean.ComparePhoto();
    }
}
