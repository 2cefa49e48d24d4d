package com.caldato.creditmanager.event;

/**
 * 退出登录
 */

public class OutOfLoginEvent {
}
