/*
 * Holds one located place plus two millisecond values, startTime and cacheTime. Nothing here
 * compares them with the clock, so the reader decides whether the fix is still valid.
 */
package com.lanrorex.basebiz.location;

/**
 * A located place with the time it was taken (startTime) and how long it stays valid
 * (cacheTime), both in milliseconds.
 */
public class LocationInfo {

    private Location location;
    /**
     * Reads 0 until it is set, as any unset long field does.
     */
    private long startTime;
    private long cacheTime;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * Every field is a string and stays null until set; coordinates and time are kept as text, not
     * parsed into numbers or dates.
     */
    public static class Location {
        private String province;
        private String city;
        private String district;
        private String country;
        private String longitude;
        private String latitude;
        private String time;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
