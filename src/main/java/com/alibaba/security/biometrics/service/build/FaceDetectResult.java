/*
 * Holds the per-frame outcome of face detection: a numeric state code, a recognized flag, the face
 * box, head pose angles, landmarks, image metrics, several quality scores and the raw image bytes.
 * Fields are public and also reachable through getters and setters. The setters for pose, scale
 * and image metrics return this so calls can be chained. The quality scores start at -1 and keep
 * that value until a setter assigns one, while detectState starts at 0, equal to STATE_CODE_0.
 */
package com.alibaba.security.biometrics.service.build;

import android.graphics.Rect;
import android.graphics.RectF;

import java.io.Serializable;

public class FaceDetectResult implements Serializable {

    public static final long serialVersionUID = 1L;

    //人脸检测code
    public int detectState = 0;

    public boolean recognized = false;

    // 人脸区域
    public Rect faceRect;
    /**
     * Float-precision face box; faceRect and faceRectF are set independently and nothing here
     * keeps them in step.
     */
    public RectF faceRectF;

    // 人脸置信度
    public float confidence;

    // 人脸图像数据
    public byte[] imageData;

    //左右旋转角
    public float rollAngle;

    //转头角
    public float yawAngle;

    //点头角
    public float pitchAngle;

    //人脸关键点
    public int[] landmarks;

    public float faceScale;

    public float brightness;

    public float contrast;

    public float sharpness;

    public int imageWidth;

    public int imageHeight;

    // 模糊度评分
    public float blurScore = -1;

    // 反光检测分数
    public float glareScore = -1;

    // 遮挡评分
    public float occlusionScore = -1;

    // 翻拍评分
    public float reflectScore = -1;

    /**
     * Defaults to 0; set through setActionType, which returns this for chaining.
     */
    public int actionType = 0;


    public static final String FACE_DETECT_RESULT_KEY = "KEY_FACEDETECT_RESULT";

    /**
     * Each constant equals its suffix; hasDetectState treats codes 1 to 9 as a reported state and
     * STATE_CODE_0, the initial value, as none.
     */
    public static final int STATE_CODE_0 = 0;
    public static final int STATE_CODE_1 = 1;
    public static final int STATE_CODE_2 = 2;
    public static final int STATE_CODE_3 = 3;
    public static final int STATE_CODE_4 = 4;
    public static final int STATE_CODE_5 = 5;
    public static final int STATE_CODE_6 = 6;
    public static final int STATE_CODE_7 = 7;
    public static final int STATE_CODE_8 = 8;
    public static final int STATE_CODE_9 = 9;

    //人脸综合检测结果方法
    public int getDetectState() {
        return detectState;
    }

    public void setDetectState(int detectState) {
        this.detectState = detectState;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setBlurScore(float blurScore) {
        this.blurScore = blurScore;
    }

    public void setReflectScore(float reflectScore) {
        this.reflectScore = reflectScore;
    }

    public float getBlurScore() {
        return blurScore;
    }

    public void setGlareScore(float glareScore) {
        this.glareScore = glareScore;
    }

    public int[] getLandmarks(){
        return landmarks;
    }

    public RectF getFaceRectF(){
        return faceRectF;
    }

    public float getReflectScore() {
        return reflectScore;
    }

    public Rect getFaceRect(){
        return faceRect;
    }

    /**
     * Like the other fluent setters here, returns this, unlike the void setters such as
     * setFaceRect.
     */
    public FaceDetectResult setYawAngle(float yawAngle){
        this.yawAngle = yawAngle;
        return this;
    }

    //取得人脸状态码
    public int getDetectCode(){
        // Reads the same detectState field as getDetectState.
        return this.detectState;
    }

    public float getGlareScore() {
        return glareScore;
    }

    public int getImageHeight(){
        return imageHeight;
    }

    public int getImageWidth(){
        return imageWidth;
    }

    public float getBrightness(){
        return brightness;
    }

    public float getOcclusionScore() {
        return occlusionScore;
    }

    public float getPitchAngle(){
        return pitchAngle;
    }

    public float getRollAngle(){
        return rollAngle;
    }

    public float getYawAngle(){
        return yawAngle;
    }

    //是否有检测状态
    public boolean hasDetectState(){
        // True for any positive code; 0 and negative values count as no state.
        return getDetectState() > 0;
    }

    public boolean isSuccess(){
        // Success is the recognized flag set through setSuccess, not something derived from
        // detectState.
        return recognized;
    }

    public void setFaceRect(Rect faceRect){
        this.faceRect = faceRect;
    }

    public FaceDetectResult setBlurScore2(float blurScore){
        // Stores the value in confidence, which getConfidence returns; blurScore and getBlurScore
        // are not changed.
        confidence = blurScore;
        return this;
    }

    public void setImageHeight(int height) {
        imageHeight = height;
    }

    public void setImageWidth(int width) {
        imageWidth = width;
    }

    public float getSharpness(){
        return sharpness;
    }

    public FaceDetectResult setFaceScale(float faceScale){
        this.faceScale = faceScale;
        return this;
    }

    public int getActionType() {
        return actionType;
    }

    public FaceDetectResult setBrightness(float brightness){
        this.brightness = brightness;
        return this;
    }

    public void setOcclusionScore(float occlusionScore) {
        this.occlusionScore = occlusionScore;
    }

    public FaceDetectResult setPitchAngle(float pitchAngle){
        this.pitchAngle = pitchAngle;
        return this;
    }

    public FaceDetectResult setRollAngle(float rollAngle){
        this.rollAngle = rollAngle;
        return this;
    }

    public float getFaceScale(){
        return faceScale;
    }

    public void setFaceRectF(RectF faceRect){
        this.faceRectF = faceRect;
    }

    public float getContrast(){
        return contrast;
    }

    public FaceDetectResult setSharpness(float sharpness){
        this.sharpness = sharpness;
        return this;
    }

    public float getConfidence(){
        return confidence;
    }

    public void setSuccess(boolean success) {
        this.recognized = success;
    }

    public void setImageData(byte[] imageData) {
        // Stores the array reference as given, so later changes by the caller show through
        // getImageData.
        this.imageData = imageData;
    }

    public void setLandmarks(int[] landmarks){
        this.landmarks = landmarks;
    }

    public FaceDetectResult setActionType(int actionType){
        this.actionType = actionType;
        return this;
    }

    public FaceDetectResult setContrast(float contrast){
        this.contrast = contrast;
        return this;
    }

}
