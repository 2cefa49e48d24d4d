/*
 * Pre and post callbacks that bracket each of LivingPresenter's three requests, the post call
 * carrying the server response.
 */
package com.lorritor;

import com.lorritor.module.BaseResponse;

public interface LivingListener {
    void onPreSendBestLiving();
    void onPostSendBestLiving(BaseResponse response);
    void onPreSendAudio();
    void onPostSendAudio(BaseResponse response);
    void onPreLipDetect();
    void onPostLipDetect(BaseResponse response);
}
