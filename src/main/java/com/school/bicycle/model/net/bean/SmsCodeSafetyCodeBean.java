/*
 * Pairs a code string with a timestamp string, both kept as text with plain accessors; the bean
 * neither generates nor checks either value.
 */
package com.school.bicycle.model.net.bean;

public class SmsCodeSafetyCodeBean {
    private String safetyCode;

    private String timeStamp;

    public String getSafetyCode() {
        return safetyCode;
    }

    public void setSafetyCode(String safetyCode) {
        this.safetyCode = safetyCode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
