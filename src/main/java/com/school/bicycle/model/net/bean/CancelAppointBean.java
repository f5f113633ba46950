/*
 * Holds two string fields, tipsType and tipsStatus, each null until its setter runs. No allowed
 * values are listed here.
 */
package com.school.bicycle.model.net.bean;

public class CancelAppointBean {

    private String tipsType;
    private String tipsStatus;

    public String getTipsStatus() {
        return tipsStatus;
    }

    public void setTipsStatus(String tipsStatus) {
        this.tipsStatus = tipsStatus;
    }

    public String getTipsType() {
        return tipsType;
    }

    public void setTipsType(String tipsType) {
        this.tipsType = tipsType;
    }
}
