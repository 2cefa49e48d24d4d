/*
 * Filled by Gson from the answer text through BaseResponse.toJson, so filename stays null when the
 * answer has none.
 */
package com.lorritor.module;

// 文件上传结果，filename 用于后续请求引用该文件
public class SendFileResponse extends BaseResponse {
    public String filename;
}
