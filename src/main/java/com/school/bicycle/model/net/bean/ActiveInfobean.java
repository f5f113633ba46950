/*
 * Read-only data for an activity's name, description and type. Without setters, values arrive only
 * reflectively, and they default to null or 0.
 */
package com.school.bicycle.model.net.bean;

/**
 * 剪贴板活动信息；activType 1 为助力分享
 */
public class ActiveInfobean {

    private String activeName;
    private String activeDes;
    private int activType;

    public String getActiveName() {
        return activeName;
    }

    public String getActiveDes() {
        return activeDes;
    }

    public int getActivType() {
        return activType;
    }
}
