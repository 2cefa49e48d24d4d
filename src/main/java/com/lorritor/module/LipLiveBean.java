/*
 * Request payload for a lip-movement liveness check. The body is created up front so callers can
 * fill in its string fields directly.
 */
package com.lorritor.module;

// 唇语活体验证
public class LipLiveBean extends BaseBean {
    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public String living_photo; //活体照片base64
        public String hack_level; //入侵等级
        public String living_voice; //活体音频base64
        public String valid_code; //活体验证码
        public String voice_level; //音频等级
    }
}
