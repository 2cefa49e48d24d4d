// Stand-in for the Alibaba Cloud real-person verification SDK's entry point (com.alibaba.security
// .cloud.CloudRealIdentityTrigger), which no registry serves: the face check needs Alibaba's cloud
// service and native models, which the stand-in never reaches. start() answers the callback on the
// main thread with AUDIT_NOT, audit -1 (not done), unless a test has set another answer with
// setResult.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {

    private static ALRealIdentityResult result = ALRealIdentityResult.AUDIT_NOT;
    private static int audit = -1;
    private static String errorMessage;

    /**
     * Does nothing here, while the real SDK sets itself up with this context.
     */
    public static void initialize(Context context) {
    }

    /** For tests: the answer start() gives from now on. */
    public static synchronized void setResult(ALRealIdentityResult newResult, int newAudit, String newErrorMessage) {
        result = newResult;
        audit = newAudit;
        errorMessage = newErrorMessage;
    }

    public static void start(Context context, String verifyToken, final ALRealIdentityCallback callback) {
        final ALRealIdentityResult answer;
        final int answerAudit;
        final String message;
        synchronized (CloudRealIdentityTrigger.class) {
            answer = result;
            answerAudit = audit;
            message = errorMessage;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            answer.audit = answerAudit;
            callback.onAuditResult(answer, message);
        });
    }
}
