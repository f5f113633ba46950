/*
 * Holds an end date and two lists of date strings, exposing each list by reference through its
 * getter and setter.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class ShareDateBean {
    private String endDate;

    /**
     * Nothing here keeps cannotModifyDates a subset of shareDates or either list sorted; both stay
     * null until set.
     */
    private List<String> cannotModifyDates;

    private List<String> shareDates;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<String> getCannotModifyDates() {
        return cannotModifyDates;
    }

    public void setCannotModifyDates(List<String> cannotModifyDates) {
        this.cannotModifyDates = cannotModifyDates;
    }

    public List<String> getShareDates() {
        return shareDates;
    }

    public void setShareDates(List<String> shareDates) {
        this.shareDates = shareDates;
    }
}
