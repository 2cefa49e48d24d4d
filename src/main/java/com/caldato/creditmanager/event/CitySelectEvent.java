package com.caldato.creditmanager.event;

/**
 * 城市选择: the name of a city taken off the selected-city grid.
 */
public class CitySelectEvent {
    /**
     * Null until setCityName is called.
     */
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
