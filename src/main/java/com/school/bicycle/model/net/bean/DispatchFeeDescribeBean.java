/*
 * Carries one text value, dispatchFeeDescribe, with a plain getter and setter; it is null until
 * set.
 */
package com.school.bicycle.model.net.bean;

public class DispatchFeeDescribeBean {

    /**
     * dispatchFeeDescribe : string
     */

    private String dispatchFeeDescribe;

    public String getDispatchFeeDescribe() {
        return dispatchFeeDescribe;
    }

    public void setDispatchFeeDescribe(String dispatchFeeDescribe) {
        this.dispatchFeeDescribe = dispatchFeeDescribe;
    }
}
