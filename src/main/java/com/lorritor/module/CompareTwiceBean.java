/*
 * Request bean whose body names only a session_id, so no photo data is sent.
 */
package com.lorritor.module;

// 按会话再次比对请求类
public class CompareTwiceBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public String session_id;
    }
}
