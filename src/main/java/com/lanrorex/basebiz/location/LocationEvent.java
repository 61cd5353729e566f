/*
 * Carries the city name and area code of a location fix; the fields are final and public, and the
 * getters return the same values.
 */
package com.lanrorex.basebiz.location;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted on LiveEventBus after a device location fix.
 */
public class LocationEvent implements LiveEvent {

    public final String city;
    public final String adCode;

    public LocationEvent(String city, String adCode) {
        this.city = city;
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
