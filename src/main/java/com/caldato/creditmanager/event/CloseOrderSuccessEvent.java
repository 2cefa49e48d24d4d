package com.caldato.creditmanager.event;

/**
 * 关闭甩单成功; the type alone is the signal.
 */
public class CloseOrderSuccessEvent {

}
