package com.caldato.creditmanager.event;

/**
 * 人脸识别状态发生变更
 */

public class FaceIdentifyEvent {
}
