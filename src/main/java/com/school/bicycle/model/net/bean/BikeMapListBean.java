/*
 * Read-only record of one bike's number, coordinates, address and icon settings. There are no
 * setters, so values come only from reflective population.
 */
package com.school.bicycle.model.net.bean;

/**
 * 地图上的车辆
 */
public class BikeMapListBean {

    private String bike_number;
    /**
     * Latitude and longitude are primitive doubles, so a missing value reads as 0.0 rather than
     * null.
     */
    private double lat;
    private double lng;
    private String address;
    private int is_red_package;
    private String iconPath;
    private int iconSwitch;

    public String getBike_number() {
        return bike_number;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_red_package() {
        return is_red_package;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getIconSwitch() {
        return iconSwitch;
    }
}
