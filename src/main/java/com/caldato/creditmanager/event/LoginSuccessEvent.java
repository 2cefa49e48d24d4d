package com.caldato.creditmanager.event;

/**
 * 登录成功
 */

public class LoginSuccessEvent {
}
