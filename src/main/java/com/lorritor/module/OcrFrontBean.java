/*
 * Request bean for the ID card front: the card photo, the portrait taken from it, hide_sensitive,
 * and the same counter, timing and extension_info fields as the back request.
 */
package com.lorritor.module;

// 身份证正面识别请求类
public class OcrFrontBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public int sdk_fail_times;
        public String idcard_front_photo;
        public String idcard_portrait_photo;
        public String hide_sensitive;
        public String extension_info;
        public String sdk_expend_time;
    }
}
