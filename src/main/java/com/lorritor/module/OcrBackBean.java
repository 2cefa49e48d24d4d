/*
 * Request bean for the ID card back: the photo plus sdk_fail_times, sdk_expend_time and
 * extension_info, as the caller sets them.
 */
package com.lorritor.module;

// 身份证反面识别请求类
public class OcrBackBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public int sdk_fail_times;
        public String idcard_back_photo;
        public String extension_info;
        public String sdk_expend_time;
    }
}
