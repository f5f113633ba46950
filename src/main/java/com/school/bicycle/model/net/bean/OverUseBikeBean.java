/*
 * Pairs a text description with an int status code, both exposed through plain getters and
 * setters; the code reads 0 and the text null until set.
 */
package com.school.bicycle.model.net.bean;

public class OverUseBikeBean {

    private String dispatchFeeDescribe;
    private int isFault;

    public String getDispatchFeeDescribe() {
        return dispatchFeeDescribe;
    }

    public void setDispatchFeeDescribe(String dispatchFeeDescribe) {
        this.dispatchFeeDescribe = dispatchFeeDescribe;
    }

    public int getIsFault() {
        return isFault;
    }

    public void setIsFault(int isFault) {
        this.isFault = isFault;
    }
}
