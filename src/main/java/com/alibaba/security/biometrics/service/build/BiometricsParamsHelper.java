/*
 * Merges caller-supplied biometrics parameters into an ALBiometricsParams through the ParamsHelper
 * base, then adjusts them in two passes started from the constructor. applyDefaultParams first
 * fills defaults derived from actionCount, and only where the Bundle lacks the key; the exception
 * is stepAdjust for zero actions, which is forced. It then calls applyBiometricsConfig, which
 * copies every field set in the parsed BiometricsConfig over what is already there. Config values
 * therefore win over both these defaults and plain Bundle entries. Config fields use -1 or null to
 * mean unset, and integer flags become booleans by comparing them to 1.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.params.ALBiometricsKeys;
import com.alibaba.security.biometrics.service.model.params.ALBiometricsParams;
import com.alibaba.security.biometrics.service.model.params.BiometricsConfig;
import com.alibaba.security.biometrics.service.util.params.ParamsHelper;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.utils.StringUtils;

public class BiometricsParamsHelper extends ParamsHelper<ALBiometricsParams> implements ALBiometricsKeys
{
    public static final String TAG = "ABParamsHelper";

    public BiometricsParamsHelper(Bundle params){
        super(params);
        // Runs after super has produced the parameters that getParams returns; both the defaults
        // and the config overrides read that object.
        applyDefaultParams(params);
    }

    /**
     * Acts only when the raw Bundle carries a biometricsConfig string, but then reads the already
     * parsed biometricsConfig object from getParams, not the string. It returns without changes if
     * either is missing.
     */
    private void applyBiometricsConfig(Bundle params){
        if(params == null || params.getString("biometricsConfig") == null){
            return;
        }

        ALBiometricsParams __params = getParams();

        if(__params == null){
            return;
        }

        BiometricsConfig config = __params.biometricsConfig;

        if(config == null){
            return;
        }

        // Each numeric field uses -1 as unset, so only values of 0 or more are copied. Boolean
        // flags are true only for exactly 1, so a value of 2 becomes false.
        if(config.adjustStep > -1){
            setParam("stepAdjust", config.adjustStep == 1);
        }

        if(config.actionCount > -1){
            setParam("actionCount", config.actionCount);
        }

        if(config.actions != null){
            try{
                // Pipe-separated action codes, e.g. "1|3|5" becomes {1, 3, 5}. One non-numeric
                // piece such as "1|x", or an empty string, makes parseInt throw; the error is
                // logged and strategy is not set at all rather than set to a partial list.
                String[] __actions = config.actions.split("\\|");
                int[] actions = new int[__actions.length];

                for(int i = 0; i < __actions.length; i++){
                    actions[i] = Integer.parseInt(__actions[i]);
                }

                setParam("strategy", actions);
            } catch (Throwable t){
                Logging.e(TAG, t);
            }
        }

        if(config.lessImageMode > -1){
            setParam("lessImageMode", config.lessImageMode == 1);
        }

        if(config.bigImageSize > -1){
            setParam("bigImageSize", config.bigImageSize);
        }

        if(config.detectWrongAction > -1){
            setParam("detectWrongAction", config.detectWrongAction == 1);
        }

        if(config.detectOcclusion > -1){
            setParam("detectOcclusion", config.detectOcclusion == 1);
        }

        if(config.imageCount > -1){
            setParam("imageCount", config.imageCount);
        }

        if(config.imageIntervals > -1){
            setParam("imageIntervals", config.imageIntervals);
        }

        if(config.enableRecap > -1){
            setParam("recapEnable", config.enableRecap == 1);
        }

        if(config.recapMode > -1){
            setParam("recapMode", config.recapMode);
        }

        if(config.recapThreshold > -1){
            setParam("recapThreshold", config.recapThreshold);
        }

        if(config.recognizeEnable > -1){
            setParam("faceRecognizeEnable", config.recognizeEnable == 1);
        }

        if(config.recognizeModelPath != null){
            setParam("faceRecognizeModelPath", config.recognizeModelPath);
        }

        // recognizeTargetData takes precedence; recognizeTemplateFeature is used only when the
        // former is null.
        String featureString = null;

        if(config.recognizeTargetData != null){
            featureString = config.recognizeTargetData;
        } else if(config.recognizeTemplateFeature != null){
            featureString = config.recognizeTemplateFeature;
        }

        if(featureString != null){
            // The hex text is converted to bytes; any Throwable from the conversion is logged and
            // faceRecognizeTargetData is then not set.
            try{
                setParam("faceRecognizeTargetData", StringUtils.hexStringToBytes(featureString));
            } catch (Throwable t){
                Logging.e(TAG, t);
            }
        }

        if(config.displayWaitingView > -1){
            setParam("needDisplayWaitingView", config.displayWaitingView == 1);
        }

        if(config.enableReflect > -1){
            setParam("reflectEnable", config.enableReflect == 1);
        }

        if(config.reflectMode > -1){
            setParam("reflectMode", config.reflectMode);
        }

        if(config.reflectILThreshold > -1){
            setParam("reflectILThreshold", config.reflectILThreshold);
        }

        if(config.reflectDistanceThreshold > -1){
            setParam("reflectDistanceThreshold", config.reflectDistanceThreshold);
        }

        if(config.reflectPrevFailThreshold > -1){
            setParam("reflectPrevFailThreshold", config.reflectPrevFailThreshold);
        }

        if(config.actionWhileCheckFail > -1){
            setParam("actionWhileCheckFail", config.actionWhileCheckFail);
        }

        if(config.strategyWhileCheckFail != null){
            try{
                // Parsed the same way as actions, so one bad piece drops the whole
                // strategyWhileCheckFail list.
                String[] __actions = config.strategyWhileCheckFail.split("\\|");
                int[] actions = new int[__actions.length];

                for(int i = 0; i < __actions.length; i++){
                    actions[i] = Integer.parseInt(__actions[i]);
                }

                setParam("strategyWhileCheckFail", actions);
            } catch (Throwable t){
                Logging.e(TAG, t);
            }
        }

        if(config.bgDetectTimeIntervals > -1){
            setParam("bgDetectTimeIntervals", config.bgDetectTimeIntervals);
        }

        if(config.bgDetectColorThreshold > -1){
            setParam("bgDetectColorThreshold", config.bgDetectColorThreshold);
        }

        if(config.needSuccessVideo > -1){
            setParam("needSuccessVideo", config.needSuccessVideo == 1);
        }

        if(config.needFailVideo > -1){
            setParam("needFailVideo", config.needFailVideo == 1);
        }
        // License data, like the feature string, is hex text converted to bytes, with failures
        // logged and the key left unset.
        if(config.licenseData != null)
        {
            try
            {
            setParam("licenseData", StringUtils.hexStringToBytes(config.licenseData));
            }catch (Throwable throwable)
            {
            Logging.e("ABParamsHelper", throwable); 
            }
        }
        
        if(config.licenseTimeData != null)
        {
            try
            {
            setParam("licenseTimeData", StringUtils.hexStringToBytes(config.licenseTimeData));
            }catch (Throwable throwable)
            {
            Logging.e("ABParamsHelper", throwable); 
            }
        }
        
    }

    /**
     * Derives defaults from actionCount as parsed from the Bundle, before any config override, so
     * a config actionCount does not affect them. Does nothing for a null Bundle.
     */
    private void applyDefaultParams(Bundle params){
        if(params == null){
            return;
        }

        ALBiometricsParams __params = getParams();

        // With one action, stepAdjust defaults to false unless the caller supplied it. With zero
        // actions it is set to true even if the caller passed false. Other counts leave it alone.
        if(__params.actionCount == 1){
            if(!params.containsKey("stepAdjust")){
                setParam("stepAdjust", false);
            }
        } else if (__params.actionCount == 0){
            setParam("stepAdjust", true);
        }

        // Image check and recognize retry are on when at least one action is required and off for
        // zero, but only when the caller did not set them.
        if(!params.containsKey("faceImgCheckEnable")){
            if(__params.actionCount >= 1){
                setParam("faceImgCheckEnable", true);
            } else {
                setParam("faceImgCheckEnable", false);
            }
        }

        if(!params.containsKey("faceRecognizeRetry")){
            if(__params.actionCount >= 1){
                setParam("faceRecognizeRetry", true);
            } else {
                setParam("faceRecognizeRetry", false);
            }
        }

        // Runs last so config fields overwrite the defaults set above.
        applyBiometricsConfig(params);

    }

}
