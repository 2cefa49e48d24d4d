/*
 * Request bean carrying the name and ID number that the user confirmed or corrected after OCR.
 */
package com.lorritor.module;

// 用户修改识别结果后的确认请求类
public class ConfirmBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public String id_name;
        public String id_number;
    }
}
