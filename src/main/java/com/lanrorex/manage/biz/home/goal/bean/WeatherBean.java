/*
 * Holds the city, weather text and temperature of a weather answer, all as strings. The
 * temperature is kept exactly as received, with no parsing or unit. Each field is null until its
 * setter runs.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import java.io.Serializable;

/** Weather answer (getWeather). */
public class WeatherBean implements Serializable {
    private String city;
    private String weather;
    private String temperature;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
