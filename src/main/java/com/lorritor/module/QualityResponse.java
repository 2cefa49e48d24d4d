/*
 * Data holder for a photo quality check: one string per condition (strong light, normal,
 * incomplete, dim light, occluded, blurry), the detected side, and the photo itself. It has plain
 * getters and setters and no logic. toString prints these fields and then the status fields
 * inherited from BaseResponse.
 */
package com.lorritor.module;

public class QualityResponse extends BaseResponse {

    private String high_light;//强光
    private String normal;//正常
    private String incomplete;//不完整
    private String dim_light;//弱光
    private String side;//正反面
    private String occluded;//有遮挡
    private String idcard_photo;//照片
    private String blurry; //模糊

    public String getHigh_light() {
        return high_light;
    }

    public void setHigh_light(String high_light) {
        this.high_light = high_light;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getIncomplete() {
        return incomplete;
    }

    public void setIncomplete(String incomplete) {
        this.incomplete = incomplete;
    }

    public String getDim_light() {
        return dim_light;
    }

    public void setDim_light(String dim_light) {
        this.dim_light = dim_light;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getOccluded() {
        return occluded;
    }

    public void setOccluded(String occluded) {
        this.occluded = occluded;
    }

    public String getIdcard_photo() {
        return idcard_photo;
    }

    public void setIdcard_photo(String idcard_photo) {
        this.idcard_photo = idcard_photo;
    }

    public String getBlurry() {
        return blurry;
    }

    public void setBlurry(String blurry) {
        this.blurry = blurry;
    }

    @Override
    public String toString() {
        // The label at the front of the output is IDCardQualityResponse, not the class name, so
        // search logs for that prefix. idcard_photo is printed in full.
        return "IDCardQualityResponse{" +
                "high_light='" + high_light + '\'' +
                ", normal='" + normal + '\'' +
                ", incomplete='" + incomplete + '\'' +
                ", dim_light='" + dim_light + '\'' +
                ", side='" + side + '\'' +
                ", occluded='" + occluded + '\'' +
                ", idcard_photo='" + idcard_photo + '\'' +
                ", blurry='" + blurry + '\'' +
                ", errorcode='" + errorcode + '\'' +
                ", message='" + message + '\'' +
                ", success='" + success + '\'' +
                ", session_id='" + session_id + '\'' +
                '}';
    }
}
