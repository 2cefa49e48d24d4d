/*
 * Request bean for comparing two photos. Each photo gives the image or a reference to it, together
 * with its source and its type.
 */
package com.lorritor.module;

// 人脸比对请求类
public class CompareBean extends BaseBean {

    public RequestBody body = new RequestBody();

    public static class RequestBody {
        public ComparePhoto photo1;
        public ComparePhoto photo2;
    }

    public static class ComparePhoto {
        public String img_file; //图片内容或引用
        public String img_file_source; //图片来源
        public String img_file_type; //图片类型
    }
}
