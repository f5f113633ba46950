/*
 * Wraps one BusinessCirclesBean under the key xyxBusinessCircle; it is null until
 * setXyxBusinessCircle runs.
 */
package com.school.bicycle.model.net.bean;

public class IsBusinessBean {


    /**
     * xyxBusinessCircle : {}
     */

    private BusinessCirclesBean xyxBusinessCircle;

    public BusinessCirclesBean getXyxBusinessCircle() {
        return xyxBusinessCircle;
    }

    public void setXyxBusinessCircle(BusinessCirclesBean xyxBusinessCircle) {
        this.xyxBusinessCircle = xyxBusinessCircle;
    }

}
