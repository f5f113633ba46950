/*
 * One point of a trip track, with latitude and longitude kept as the strings that were sent.
 */
package com.school.bicycle.model.net.bean;

/**
 * 行程轨迹点
 */
public class MyRouteDetailBean {

    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
