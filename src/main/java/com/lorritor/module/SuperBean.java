/*
 * Liveness request bean. Every field, including the times and fail_times, is a String, so numbers
 * are sent as text.
 */
package com.lorritor.module;

// 活体检测请求类
public class SuperBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public String living_photo; //最佳活体照片
        public String action_history; //动作记录
        public String action_photo; //各动作照片
        public String sdk_expend_time;
        public String expend_time;
        public String fail_times;
    }
}
