package com.caldato.creditmanager.event;

/**
 * 错误事件
 */

public class ErrorEvent {
}
