/*
 * Batches log bodies per stage in static containers and uploads them on background threads. The
 * add methods append a body to the stage's LogBean and call preSubmitLogBean, which sends when
 * forced or once the batch holds at least three bodies. Before sending it copies the batch through
 * Gson, sets the stage's static field back to null so the next body starts a fresh batch, and
 * merges bodies whose earlier upload reported failure. submit waits briefly for a device id, posts
 * the JSON and puts the bodies into bodyCache when the response is not successful. onceMap keeps
 * once-only actions to a single entry per action name.
 */
package com.lorritor.ulog;

import android.text.TextUtils;

import com.lorritor.ApiClient;
import com.lorritor.ApiRequest;
import com.lorritor.DeviceIdHelper;
import com.lorritor.api.AuthBuilder;
import com.lorritor.module.BaseResponse;
import com.lorritor.module.LogBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LogEngine {
    //本地调试开关
    public static final boolean isDebug = false;

    /**
     * The %s is filled with AuthBuilder.PUB_KEY when the request is built.
     */
    public static String URL_LOG = "https://log.example/front/las/4.0/log/post_log/processor/idsafe_front/platform/android/pub_key/%s";
    /**
     * Endpoint used only by clockOCR.
     */
    public static String URL_LOG_CLOCK = "https://log.example/front/las/4.0/log/clock/processor/clock/platform/android/pub_key/%s";

    //日志body缓存
    public static Map<String, List<LogBean.BodyBean>> bodyCache = new HashMap<>();
    //仅一次日志是否是已存在
    public static Map<String, Boolean> onceMap = new HashMap<>();

    //单次上传的日志结构体
    public static LogBean ocrFLogBean;
    /**
     * Each batch field stays null until its first body arrives and is set back to null by
     * cleanData when its batch is sent.
     */
    public static LogBean ocrBLogBean;
    public static LogBean liveLogBean;
    public static LogBean manualLogBean;
    /**
     * Private and not part of sumitAll, so it is sent only through addAgreementLog.
     */
    private static LogBean agreementLogBean;

    /**
     * 上传日志
     */
    public static void submit(final LogBean log) {
        // Each upload runs on its own new thread; every failure is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = 0;
                    // Retries the device id up to three times, 500 ms apart; an interrupted sleep
                    // skips the counter increment and tries again, and if the id is still empty
                    // the log is sent without it.
                    while (TextUtils.isEmpty(log.getHeader().getDevice_id()) && count < 3) {
                        try {
                            Thread.sleep(500);
                            log.getHeader().setDevice_id(DeviceIdHelper.getDeviceId());
                            ++count;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Upload time is stamped just before serialization, separate from each body's
                    // log time.
                    log.getHeader().setUpload_time(System.currentTimeMillis());
                    String body = new Gson().toJson(log);

                    ApiRequest req = new ApiRequest(String.format(URL_LOG, AuthBuilder.PUB_KEY), body);
                    BaseResponse resp = ApiClient.INSTANCE.request(req);
                    try {
                        JSONObject jsonObject = new JSONObject(resp.toJson());
                        //缓存上送log失败的body
                        if (bodyCache != null) {
                            // Boolean.valueOf is true only for the text "true" in any case; a
                            // missing "success" key throws, is caught below, and leaves the bodies
                            // uncached.
                            if (!Boolean.valueOf(jsonObject.getString("success"))) {
                                // Replaces any list already cached for this stage; nothing is
                                // cached once recyle has set bodyCache to null.
                                bodyCache.put(log.getHeader().getStage(), log.getBody());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 追加ocr 日志
     */
    public static void addOcrLog(LogBean.BodyBean body, boolean b) {
        // True selects the front-side batch, false the back-side batch.
        if (b) {
            addOcrFLog(body);
        } else {
            addOcrBLog(body);
        }
    }

    /**
     * 追加ocr 日志
     */
    public static void addOcrLog(LogBean.BodyBean body, boolean onceLogAction, boolean b) {
        if (b) {
            addOcrFLog(body, onceLogAction);
        } else {
            addOcrBLog(body, onceLogAction);
        }
    }

    /**
     * 追加ocr_f日志
     */
    public static void addOcrFLog(LogBean.BodyBean body) {
        // Created lazily on the first front-side body.
        if (ocrFLogBean == null) {
            ocrFLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.OCR_F);
        }
        ocrFLogBean.getBody().add(body);
        // Counter mode: the batch goes out once it holds three bodies.
        preSubmitLogBean(ocrFLogBean, true);
    }

    /**
     * 追加ocr日志，limit_day为1时立即上传
     */
    public static void addOcrLog(LogBean.BodyBean body, int limit_day, boolean b) {
        // The body is added in counter mode first; with limit_day 1 a forced send follows, which
        // does nothing if counter mode has just sent the batch and nulled the field.
        if (b) {
            addOcrFLog(body);
        } else {
            addOcrBLog(body);
        }
        if (limit_day == 1) {
            if (b) {
                preSubmitLogBean(ocrFLogBean, false);
            } else {
                preSubmitLogBean(ocrBLogBean, false);
            }
        }
    }


    /**
     * 追加ocr_f日志
     */
    public static void addOcrFLog(LogBean.BodyBean body, boolean onceLogAction) {
        // Only the first body with a given action is kept; onceMap is shared across stages, so an
        // action already seen elsewhere is skipped here too, and while onceMap is null nothing is
        // added.
        if (onceLogAction) {
            String action = body.getAction();
            if (onceMap != null && !onceMap.containsKey(action)) {
                onceMap.put(action, true);
                addOcrFLog(body);
            }
        } else {
            addOcrFLog(body);
        }
    }

    /**
     * 追加ocr_b日志
     */
    public static void addOcrBLog(LogBean.BodyBean body) {
        if (ocrBLogBean == null) {
            ocrBLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.OCR_B);
        }
        ocrBLogBean.getBody().add(body);
        preSubmitLogBean(ocrBLogBean, true);
    }

    /**
     * 追加ocr_b日志
     */
    public static void addOcrBLog(LogBean.BodyBean body, boolean onceLogAction) {
        try {
            if (onceLogAction) {
                String action = body.getAction();
                // Recreates the map if recyle cleared it, unlike addOcrFLog.
                if (onceMap == null) {
                    onceMap = new HashMap<>();
                }
                if (!onceMap.containsKey(action)) {
                    onceMap.put(action, true);
                    addOcrBLog(body);
                }
            } else {
                addOcrBLog(body);
            }
        } catch (Exception e) {
        }

    }


    /**
     * 活检提交日志
     */
    public static void addLiveLog(LogBean.BodyBean body, int limit_day) {
        // Created lazily on the first liveness body.
        if (liveLogBean == null) {
            liveLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.LIVE);
        }
        liveLogBean.getBody().add(body);

        // limit_day 1 sends now; any other value waits for a batch of three.
        if (limit_day == 1) {
            preSubmitLogBean(liveLogBean, false);
        } else {
            preSubmitLogBean(liveLogBean, true);
        }
    }

    /**
     * 人工审核提交日志
     */
    public static void addManualLog(LogBean.BodyBean body, int limit_day) {
        if (manualLogBean == null) {
            manualLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.MANUAL);
        }
        manualLogBean.getBody().add(body);
        // Same rule as addLiveLog: 1 sends now, otherwise counter mode.
        if (limit_day == 1) {
            preSubmitLogBean(manualLogBean, false);
        } else {
            preSubmitLogBean(manualLogBean, true);
        }
    }


    /**
     * 授权协议提交日志
     */
    public static void addAgreementLog(LogBean.BodyBean body, boolean limit_day) {
        // Created lazily on the first agreement body.
        if (agreementLogBean == null) {
            agreementLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.AGREEMENT);
        }
        agreementLogBean.getBody().add(body);
        // True sends now, false waits for a batch of three.
        if (limit_day) {
            preSubmitLogBean(agreementLogBean, false);
        } else {
            preSubmitLogBean(agreementLogBean, true);
        }
    }


    /**
     * 预提交日志
     *
     * @param logBean
     * @param inCounter
     */
    public static void preSubmitLogBean(LogBean logBean, boolean inCounter) {
        try {
            // Sends when forced, or in counter mode when at least three bodies are present; a null
            // batch or two bodies in counter mode do nothing.
            if (logBean != null &&
                    ((!inCounter) || (inCounter && logBean.getBody().size() >= 3)

                    )) {
                // Round-tripping through Gson gives a separate copy, so the sent object no longer
                // shares its body list with the batch being cleared.
                String json = new Gson().toJson(logBean);
                LogBean log = new Gson().fromJson(json, LogBean.class);
                String stage = log.getHeader().getStage();
                // Clears the stage's field before sending, so bodies added during the upload start
                // a new batch.
                cleanData(stage);
                //将缓存中上送失败的log body拿出来 添加上一起送出
                if (bodyCache != null && bodyCache.containsKey(stage)) {
                    // Cached failed bodies are appended after the new ones; the following clear
                    // also drops bodies cached for every other stage.
                    log.getBody().addAll(bodyCache.remove(stage));
                    bodyCache.clear();
                }
                submit(log);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除数据
     *
     * @param stage
     */
    public static void cleanData(String stage) {

        // Matches the stage string back to its field; OCR_C and ON_RESULT have no field, so
        // nothing is cleared for them.
        if (LogEnum.LogStage.OCR_F.getValue().equals(stage)) {
            ocrFLogBean = null;
        } else if (LogEnum.LogStage.OCR_B.getValue().equals(stage)) {
            ocrBLogBean = null;
        } else if (LogEnum.LogStage.LIVE.getValue().equals(stage)) {
            liveLogBean = null;
        } else if (LogEnum.LogStage.MANUAL.getValue().equals(stage)) {
            manualLogBean = null;
        } else if (LogEnum.LogStage.AGREEMENT.getValue().equals(stage)) {
            agreementLogBean = null;
        }
    }

    /**
     * 上传ocr日志
     */
    public static void summitOcr() {
        // Forces both sides out regardless of batch size; a side with no batch is skipped.
        preSubmitLogBean(ocrFLogBean, false);
        preSubmitLogBean(ocrBLogBean, false);
    }

    /**
     * 上传live日志
     */
    public static void summitLive() {
        preSubmitLogBean(liveLogBean, false);
    }


    /**
     * 上传manual日志
     */
    public static void summitManual() {
        preSubmitLogBean(manualLogBean, false);
    }

    /**
     * 上传ocr、live和manual日志
     */
    public static void sumitAll() {
        // Forces every batched stage except agreement.
        preSubmitLogBean(ocrFLogBean, false);
        preSubmitLogBean(ocrBLogBean, false);
        preSubmitLogBean(liveLogBean, false);
        preSubmitLogBean(manualLogBean, false);
    }


    /**
     * 清空日志相关参数
     */
    public static void recyle() {
        // With bodyCache null, failed uploads are no longer cached or merged; onceMap is recreated
        // lazily by addOcrBLog and addConfrimLog.
        bodyCache = null;
        onceMap = null;
    }


    /**
     * 确认阶段提交日志
     *
     * @param body
     */
    public static void addConfrimLog(LogBean.BodyBean body, boolean onceLogAction) {
        try {
            if (onceLogAction) {
                String action = body.getAction();
                if (onceMap == null) {
                    onceMap = new HashMap<>();
                }
                if (onceMap.containsKey(action)) {
                    return;
                }
                onceMap.put(action, true);
            }
            // A new container per call, holding this one body and sent at once.
            LogBean ocrCLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.OCR_C);
            ocrCLogBean.getBody().add(body);
            preSubmitLogBean(ocrCLogBean, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 结果上送时日志
     *
     * @param body
     */
    public static void addOnResultLog(LogBean.BodyBean body) {
        try {
            // A new container per call, holding this one body and sent at once.
            LogBean onResultLogBean = LogBeanFactory.getLogBean(LogEnum.LogStage.ON_RESULT);
            onResultLogBean.getBody().add(body);
            preSubmitLogBean(onResultLogBean, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 时钟同步
     */
    public static void clockOCR(Map<String, Object> map) {
        // The map is turned into JSON on the caller's thread; the response is ignored and only
        // IOException is caught.
        final JSONObject object = new JSONObject(map);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiRequest req = new ApiRequest(String.format(URL_LOG_CLOCK, AuthBuilder.PUB_KEY), object.toString());
                    ApiClient.INSTANCE.request(req);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
