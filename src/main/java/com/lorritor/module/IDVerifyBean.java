/*
 * Request bean for checking a name against an ID number, with verify_type chosen by the caller.
 */
package com.lorritor.module;

// 身份认证请求类
public class IDVerifyBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public String verify_type; //是否需要网格照片
        public String id_name;
        public String id_number;
    }
}
