/*
 * Builds log records for LogEngine: body entries stamped with the current time in milliseconds, an
 * action, an optional level and optional key-value content, and empty LogBean containers whose
 * header carries a stage value.
 */
package com.lorritor.ulog;

import com.lorritor.module.LogBean;
import com.google.gson.JsonObject;

public class LogBeanFactory {
    /**
     * Static and replaced by a new object on each call of the key-value overload, which then hands
     * it to the body it builds.
     */
    private static JsonObject jsonObject;

    /**
     * 获取logbean
     *
     * @param action
     * @return
     */
    public static LogBean.BodyBean getBodyBean(String action) {
        // Log time is taken from the system clock in epoch milliseconds at the moment the body is
        // built.
        LogBean.BodyBean bodyBean = new LogBean.BodyBean();
        bodyBean.setLog_time(System.currentTimeMillis());
        bodyBean.setAction(action);
        return bodyBean;
    }

    /**
     * 获取带日志等级的logbean
     *
     * @param action
     * @param logLevel
     * @return
     */
    public static LogBean.BodyBean getBodyBean(String action, LogEnum.LogLevel logLevel) {
        LogBean.BodyBean bodyBean = new LogBean.BodyBean();
        bodyBean.setLog_time(System.currentTimeMillis());
        bodyBean.setAction(action);
        bodyBean.setLog_level(logLevel.getLevel());
        return bodyBean;
    }

    /**
     * 获取带键值对内容的logbean
     *
     * @param action
     * @param logLevel
     * @param dataKVs
     * @return
     */
    public static LogBean.BodyBean getBodyBean(String action, LogEnum.LogLevel logLevel, String... dataKVs) {
        LogBean.BodyBean bodyBean = new LogBean.BodyBean();
        bodyBean.setLog_time(System.currentTimeMillis());
        bodyBean.setAction(action);
        bodyBean.setLog_level(logLevel.getLevel());
        try {
            String key = null;
            jsonObject = null;
            jsonObject = new JsonObject();
            // Arguments are read as key, value pairs: even indices are keys and odd ones their
            // values, so ("a", "1", "b") gives {"a":"1"} and the trailing "b" is dropped; no pairs
            // give an empty object.
            for (int i = 0; i < dataKVs.length; i++) {
                if (i % 2 == 0) {
                    key = dataKVs[i];
                } else {
                    jsonObject.addProperty(key, dataKVs[i]);
                }
            }
            bodyBean.setLog_content(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyBean;
    }

    /**
     * 获取LogBean
     *
     * @param stageEnum
     * @return
     */
    public static LogBean getLogBean(LogEnum.LogStage stageEnum) {
        // Stores the stage as its string, for example OCR_F becomes "sdk_ocr_front".
        LogBean logBean = new LogBean();
        logBean.getHeader().setStage(stageEnum.getValue());
        return logBean;
    }
}
