/*
 * Read-only holder of an invitee's name, ID number, campus card number, school and major. With no
 * setters, each field stays null unless set reflectively.
 */
package com.school.bicycle.model.net.bean;

/**
 * 辅助认证的被邀请人信息
 */
public class AssisInfoBean {

    private String name;
    private String idNumber;
    /**
     * Uses snake_case, unlike idNumber. Renaming it changes which key a name-matching deserializer
     * fills.
     */
    private String campus_card_number;
    private String school;
    private String major;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCampus_card_number() {
        return campus_card_number;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }
}
