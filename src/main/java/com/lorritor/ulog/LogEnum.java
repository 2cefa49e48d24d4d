/*
 * Holds the string codes written into logs: level names for body entries, action names, and the
 * stage values that label each LogBean header and that cleanData matches to find which batch to
 * reset.
 */
package com.lorritor.ulog;

public class LogEnum {
    /**
     * 日志等级枚举
     */
    public enum LogLevel {
        /**
         * getLevel returns this text, which LogBeanFactory writes into the body's log level.
         */
        D("debug"),
        I("info"),
        W("warn"),
        E("error");

        String level;

        LogLevel(String level) {
            this.level = level;
        }

        public String getLevel() {
            return level;
        }
    }

    /**
     * 事件枚举
     */
    public enum LogAction {
        INIT("init"),//初始化
        INIT_FAILED("init_failed"),//初始化失败
        HAS_EDGE("hase_edge"),
        ALL_EDGE("all_edge"),
        EOOR("ee");

        String actionName;

        LogAction(String actionName) {
            this.actionName = actionName;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * 节点枚举
     */
    public enum LogStage {
        /**
         * Each value becomes the header stage; OCR_C and ON_RESULT have no batch field and are
         * sent one body per upload.
         */
        OCR_F("sdk_ocr_front"),
        OCR_B("sdk_ocr_back"),
        OCR_C("sdk_ocr_confirm"),
        LIVE("sdk_liveness"),
        ON_RESULT("sdk_result"),
        AGREEMENT("sdk_license"),
        MANUAL("sdk_ocr_manual");

        /**
         * Holds the stage value returned by getValue.
         */
        String level;

        LogStage(String level) {
            this.level = level;
        }

        public String getValue() {
            return level;
        }
    }

}
