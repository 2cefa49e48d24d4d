package com.caldato.creditmanager.event;

/**
 * 审核成功
 */

public class JudgeSuccessEvent {
}
