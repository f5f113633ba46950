/*
 * Holds a single URL string behind a plain getter and setter, with no validation.
 */
package com.school.bicycle.model.net.bean;

public class UserGuideBean {

    private String userGuideUrl;

    public String getUserGuideUrl() {
        return userGuideUrl;
    }

    public void setUserGuideUrl(String userGuideUrl) {
        this.userGuideUrl = userGuideUrl;
    }
}
