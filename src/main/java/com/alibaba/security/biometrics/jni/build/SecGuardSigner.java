/*
 * Verifies the host app through a native check combined with SecurityGuardManager signing.
 * verifyApp reads an app key from the static data store and passes it to verifySign. verifySign
 * gets a 32-byte token from native code, has the secure signature component sign it for that key,
 * and hands key and signature to native checkSign. A result of 0 means success. Other values are
 * native codes, or the fixed codes for a missing key or a missing signature.
 */
package com.alibaba.security.biometrics.jni.build;

import android.content.Context;

import com.alibaba.security.biometrics.jni.ALBiometricsJni;
import com.alibaba.security.common.log.Logging;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.util.HashMap;

/**
 * 安全签名
 **/
public class SecGuardSigner {

    /**
     * tag
     */
    public static final String LOG_TAG = "AliSecGuard";

    /**
     * sign code
     */
    public static final String SIGN_TYPE = "0670";

    /**
     * 验证签名
     *
     * @param packageAppKey 应用appKey
     * @param context 应用上下文
     *
     * @return int 签名校验结果，0为成功
     */
    public static int verifySign(String packageAppKey, Context context) {

        String signature;
        // A null key, which is also what getAppKey returns on any failure, yields 5102 before any
        // native call is made.
        if (null == packageAppKey) {
            return 5102;
        }

        byte[] salt = new byte[32];
        int[] ret = new int[1];
        // getToken writes into salt, and any nonzero result is returned to the caller unchanged.
        int callResult = ALBiometricsJni.getToken(salt, ret);
        if (0 != callResult) {

            Logging.e(LOG_TAG, "->getToken fail, ret=" + callResult);
            return callResult;
        }
        // The token bytes are turned into the string to sign using the platform default charset.
        // signWithSG returns null on any failure, and that null is mapped to 5103 below.
        signature = signWithSG(new String(salt), packageAppKey, context);
        if (null == signature) {
            return 5103;
        }
        // Both lengths come from getBytes() of the same strings, so they match the arrays passed
        // in.
        int result = ALBiometricsJni.checkSign(packageAppKey.getBytes(), packageAppKey.getBytes().length, signature.getBytes(), signature.getBytes().length);
        if (0 != result) {
            Logging.e(LOG_TAG, "->checkSGSign fail, ret=" + result);
        }
        return result;
    }

    /**
     * 验证APP签名
     *
     * @param context 应用的上下文
     *
     * @return int 校验结果标签
     */
    public static int verifyApp(Context context) {

        String appKey = getAppKey(context);
        return verifySign(appKey, context);
    }

    /**
     * 做sg安全验证加签
     *
     * @param input 输入的字符串
     * @param appKey 应用APPKEy
     * @param context 应用上下文
     *
     * @return String 签名结果
     */
    public static String signWithSG(String input, String appKey, Context context) {

        try {

            ISecureSignatureComponent secureSignatureComp = SecurityGuardManager.getInstance(context).getSecureSignatureComp();
            // Without a signature component nothing is signed, and the method falls through to
            // return null.
            if (null != secureSignatureComp) {

                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("INPUT", input);
                SecurityGuardParamContext paramContext = new SecurityGuardParamContext();
                paramContext.appKey = appKey;
                paramContext.paramMap = paramMap;
                paramContext.requestType = 4;
                // The token sits in the parameter map under INPUT and is signed for appKey with
                // SIGN_TYPE. A null from signRequest is passed on as is.
                String result = secureSignatureComp.signRequest(paramContext, SIGN_TYPE);
                if (null != result) {

                    Logging.d(LOG_TAG, "->signWithSG input=test result=" + result);
                }
                return result;
            }
        } catch (SecException e) {

            Logging.e(LOG_TAG, "->signWithSG errorCode=" + e.getErrorCode());
            e.printStackTrace();
        } catch (Throwable throwable) {

            // Any other throwable is also swallowed, so callers only ever see a signature or null.
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * 获取APPKey
     *
     * @param context 应用上下文
     *
     * @return String 获取任务项目的AppKey
     */
    public static String getAppKey(Context context) {

        try {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (null != securityGuardManager) {
                IStaticDataStoreComponent staticDataStore = securityGuardManager.getStaticDataStoreComp();
                if (staticDataStore != null) {
                    // Reads the app key stored at index 0 for SIGN_TYPE. Any exception or missing
                    // component leads to null.
                    return staticDataStore.getAppKeyByIndex(0, SIGN_TYPE);
                }
            }
        } catch (SecException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }
}
