/*
 * Delivery courier's position, with latitude and longitude kept as the strings that were sent.
 */
package com.school.bicycle.model.net.bean;

/**
 * 配送员位置
 */
public class ServiceLocationBean {

    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
