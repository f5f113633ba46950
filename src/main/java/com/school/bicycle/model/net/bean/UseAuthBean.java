/*
 * Identity details the user already submitted for verification: name, ID number, campus card
 * number, profile type and a has-card flag, all kept as the strings that were sent.
 */
package com.school.bicycle.model.net.bean;

/**
 * 已提交的认证信息
 */
public class UseAuthBean {

    private String name;
    private String idNumber;
    private String campusCardNumber;
    private String userProfileType;
    private String isHaveCard;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCampusCardNumber() {
        return campusCardNumber;
    }

    public String getUserProfileType() {
        return userProfileType;
    }

    public String getIsHaveCard() {
        return isHaveCard;
    }
}
