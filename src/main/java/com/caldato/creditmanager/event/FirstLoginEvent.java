package com.caldato.creditmanager.event;

/**
 * 第一次登陆信贷牛牛
 */

public class FirstLoginEvent {
}
