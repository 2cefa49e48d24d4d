/*
 * Top-level recognition response whose front and back objects Gson fills from the JSON keys
 * "front" and "back". Either can be null when that key is missing.
 */
package com.lorritor.module;

import com.google.gson.annotations.SerializedName;

//驾驶证|行驶证 识别 主响应类
public class OCRDriveResponse extends BaseResponse {

    @SerializedName("front")
    public OCRDriveFontResponse fontResponse;

    @SerializedName("back")
    public OCRDriveBackResponse backResponse;


    @Override
    public String toString() {
        // Delegates to each part's own toString; a missing part prints as null.
        return "OCRDriveResponse{" +
                "fontResponse=" + fontResponse +
                ", backResponse=" + backResponse +
                '}';
    }
}
