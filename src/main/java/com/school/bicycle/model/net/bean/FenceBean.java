/*
 * Groups an operating-area string with two lists, one of BusinessCirclesBean and one of
 * UserFenceBean. Every field stays null until set, so callers reading a list must handle null.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class FenceBean {

    private String operatingArea;
    private List<BusinessCirclesBean> businessCircles;
    private List<UserFenceBean> xyxUserFences;

    public String getOperatingArea() {
        return operatingArea;
    }

    public void setOperatingArea(String operatingArea) {
        this.operatingArea = operatingArea;
    }

    public List<BusinessCirclesBean> getBusinessCircles() {
        return businessCircles;
    }

    public void setBusinessCircles(List<BusinessCirclesBean> businessCircles) {
        this.businessCircles = businessCircles;
    }

    public List<UserFenceBean> getXyxUserFences() {
        return xyxUserFences;
    }

    /**
     * Keeps the passed list reference as is, so the caller and this bean share one list.
     */
    public void setXyxUserFences(List<UserFenceBean> xyxUserFences) {
        this.xyxUserFences = xyxUserFences;
    }


}
