/*
 * Log upload payload made of one header, which names the stage, the device and the upload time,
 * and a list of body entries. Each entry has an action, a level, a time and JSON content. The
 * header and the list are created with the bean and have no setters, so callers fill them in place
 * through the setters and add rather than replacing them.
 */
package com.lorritor.module;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

// 日志上送结构：一个阶段的头信息加若干条日志
public class LogBean {

    /**
     * Only reachable through getHeader, so the stage, device id and upload time are set on this
     * one object.
     */
    private HeaderBean header = new HeaderBean();
    /**
     * Entries are appended to this list through getBody; it starts empty.
     */
    private List<BodyBean> body = new ArrayList<>();

    public HeaderBean getHeader() {
        return header;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class HeaderBean {
        private String stage;
        private String device_id;
        private long upload_time;

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setUpload_time(long upload_time) {
            this.upload_time = upload_time;
        }
    }

    public static class BodyBean {
        private String action;
        private String log_level;
        private long log_time;
        /**
         * A Gson JsonObject, so content the caller builds is written as nested JSON rather than as
         * a quoted string when the bean is serialized with Gson.
         */
        private JsonObject log_content;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setLog_level(String log_level) {
            this.log_level = log_level;
        }

        public void setLog_time(long log_time) {
            this.log_time = log_time;
        }

        public void setLog_content(JsonObject log_content) {
            this.log_content = log_content;
        }
    }
}
