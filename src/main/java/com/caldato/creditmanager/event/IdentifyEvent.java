package com.caldato.creditmanager.event;

/**
 * 未确认身份
 */

public class IdentifyEvent {
}
