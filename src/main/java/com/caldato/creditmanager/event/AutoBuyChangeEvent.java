package com.caldato.creditmanager.event;

/**
 * 自动抢单发生改变
 */

public class AutoBuyChangeEvent {
}
