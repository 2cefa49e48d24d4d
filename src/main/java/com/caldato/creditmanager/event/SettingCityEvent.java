package com.caldato.creditmanager.event;

/**
 * 正在设置城市
 */

public class SettingCityEvent {
}
