/*
 * Immutable pair of a city name and a city code, both set once in the constructor and read back
 * through getters.
 */
package com.caldato.creditmanager.event;

/**
 * 自动抢单城市选择
 */

public class CitySelectFotAutoOrderEvent {
    private String cityName;
    private String cityCode;
    public CitySelectFotAutoOrderEvent (String name, String code) {
        cityName=name;
        cityCode=code;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
