/*
 * Holds contact details and display settings as private fields with plain accessors. Some fields
 * are declared after the workTimeContent accessors, but Java field order has no effect on
 * behaviour here.
 */
package com.school.bicycle.model.net.bean;

public class ServicePhoneBean {


    /**
     * displayType and dialingStatus are int codes that read 0 until set; the bean gives no meaning
     * to their values.
     */
    private int displayType;
    private String workTimeContent;

    public String getWorkTimeContent() {
        return workTimeContent;
    }

    public void setWorkTimeContent(String workTimeContent) {
        this.workTimeContent = workTimeContent;
    }

    private String emergencyCall;
    private int dialingStatus;
    /**
     * Phone numbers here and in emergencyCall are plain text, so formatting such as spaces or
     * leading zeros survives unchanged.
     */
    private String phone_number;
    private String tip;
    private String work_time;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getEmergencyCall() {
        return emergencyCall;
    }

    public void setEmergencyCall(String emergencyCall) {
        this.emergencyCall = emergencyCall;
    }


    public int getDialingStatus() {
        return dialingStatus;
    }

    public void setDialingStatus(int dialingStatus) {
        this.dialingStatus = dialingStatus;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }
}
