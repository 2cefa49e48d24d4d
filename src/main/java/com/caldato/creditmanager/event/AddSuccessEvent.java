package com.caldato.creditmanager.event;

/**
 * 添加成功
 */

public class AddSuccessEvent {

}
