/*
 * Starts Alibaba Cloud real-person face verification with a server-issued token. It maps the SDK's
 * result and audit code to exactly one listener call: onSuccess only for AUDIT_PASS, otherwise
 * onFail with a Chinese message. For AUDIT_NOT, the numeric audit code selects a more specific
 * message. Every branch calls the listener, so callers always hear back once per start.
 */
package com.caldato.creditmanager.utils;

import android.content.Context;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class AliFaceIdentifyUtil {
    /**
     * 启动阿里云人脸识别
     */
    public static void startAliFaceIdentify(final Context context, String verifyToken, final OnCallBackListener listener) {
        // verifyToken goes straight to the SDK; the outcome arrives later in this lambda, not when
        // start returns.
        CloudRealIdentityTrigger.start(context, verifyToken, (auditResult, errorMessage) -> {
            if (auditResult == ALRealIdentityResult.AUDIT_PASS) {
                //启动刷脸成功回调
                listener.onSuccess();
            } else if (auditResult == ALRealIdentityResult.AUDIT_FAIL) {
                listener.onFail("很抱歉！人脸验证失败。\n请联系客服人员解决！");
            } else if (auditResult == ALRealIdentityResult.AUDIT_NOT) {
                // Code -1 sends a null message, letting the listener tell this case apart from
                // failures that carry text.
                if (auditResult.audit == -1) {
                    listener.onFail(null);
                } else if (auditResult.audit == 3001) {
                    listener.onFail("很抱歉！人脸验证失败。\n请联系客服人员解决！");
                } else if (auditResult.audit == 3101) {
                    listener.onFail("很抱歉！人脸验证失败。\n姓名身份证实名校验不匹配！");
                } else if (auditResult.audit == 3102) {
                    listener.onFail("很抱歉！人脸验证失败。\n实名校验身份证号不存在！");
                } else if (auditResult.audit == 3103) {
                    listener.onFail("很抱歉！人脸验证失败。\n实名校验身份证号不合法！");
                } else if (auditResult.audit == 3104) {
                    // Reported through onFail even though the message says verification already
                    // passed.
                    listener.onFail("认证已通过，重复提交！");
                } else if (auditResult.audit == 3204 ||
                        auditResult.audit == 3206) {
                    listener.onFail("很抱歉！人脸验证失败。\n非本人操作！");
                } else if (auditResult.audit == 3208) {
                    listener.onFail("很抱歉！人脸验证失败。\n公安网无底照！");
                } else {
                    listener.onFail("很抱歉！人脸验证不通过。\n请联系客服人员解决！");
                }
            } else if (auditResult == ALRealIdentityResult.AUDIT_EXCEPTION) {
                //刷脸过程中出现异常
                listener.onFail("很抱歉！人脸验证失败。\n请联系客服人员解决！");
            } else if (auditResult == ALRealIdentityResult.AUDIT_IN_AUDIT) {
                //刷脸完成后，认证结果未知，需要等待异步消息
                listener.onFail("很抱歉！人脸验证不通过。\n请联系客服人员解决！");
            } else {
                listener.onFail("很抱歉！人脸验证不通过。\n请联系客服人员解决！");
            }
        });
    }

    /**
     * onFail's failMsg may be null (audit code -1); otherwise it is a ready-to-show Chinese
     * message.
     */
    public interface OnCallBackListener {
        void onSuccess();

        void onFail(String failMsg);
    }
}
