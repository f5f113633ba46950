/*
 * Serializable holder of identity details, so it can travel as one object in an Android Intent or
 * Bundle. Name, ID number, campus card number and old phone have setters, so callers can edit them
 * before passing the object on.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

/**
 * 更换手机号时的绑定身份信息
 */
public class BoundIdInfoBean implements Serializable {

    private String name;
    private String idNumber;
    private String campusCardNumber;
    private String oldPhone;
    /**
     * Has no setter, so only reflective population or deserialization sets it.
     */
    private String facialVerificationUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCampusCardNumber() {
        return campusCardNumber;
    }

    public void setCampusCardNumber(String campusCardNumber) {
        this.campusCardNumber = campusCardNumber;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public String getFacialVerificationUrl() {
        return facialVerificationUrl;
    }
}
