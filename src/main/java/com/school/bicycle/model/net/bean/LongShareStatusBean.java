/*
 * Holds one int, sharedStatus, which defaults to 0 until set.
 */
package com.school.bicycle.model.net.bean;

public class LongShareStatusBean {

    /**
     * sharedStatus : 0
     */

    private int sharedStatus;

    public int getSharedStatus() {
        return sharedStatus;
    }

    public void setSharedStatus(int sharedStatus) {
        this.sharedStatus = sharedStatus;
    }


}
