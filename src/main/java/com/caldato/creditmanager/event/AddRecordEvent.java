package com.caldato.creditmanager.event;

/**
 * 追加记录成功
 */

public class AddRecordEvent {

}
