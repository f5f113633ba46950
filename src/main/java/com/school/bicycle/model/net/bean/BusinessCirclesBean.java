/*
 * Describes one business circle record as plain fields with accessors and no checks: identifiers,
 * name and description, a coordinates string, fence fields, a pause flag, a time limit and a
 * parking point.
 */
package com.school.bicycle.model.net.bean;

public class BusinessCirclesBean {

    /**
     * The identifiers mix types: bcId and fenceId are int while id is a String. Comparing bcId
     * with id needs an explicit conversion such as String.valueOf(bcId).
     */
    private int bcId;
    private String bcName;
    private String businessCircleDescribe;
    /**
     * coordinates is a single String; any split into separate points is left to the caller.
     */
    private String coordinates;
    private String createTime;
    private String effectiveFence;
    private int fenceId;
    private String id;
    private int isPause;
    /**
     * limitTime is a long, so it can hold values beyond Integer.MAX_VALUE (2147483647), which an
     * int field could not.
     */
    private long limitTime;
    /**
     * parkingLat and parkingLng are Strings that the caller parses as needed. Unset, they are
     * null.
     */
    private String parkingLat;
    private String parkingLng;

    public int getBcId() {
        return bcId;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public String getBcName() {
        return bcName;
    }

    public void setBcName(String bcName) {
        this.bcName = bcName;
    }

    public String getBusinessCircleDescribe() {
        return businessCircleDescribe;
    }

    public void setBusinessCircleDescribe(String businessCircleDescribe) {
        this.businessCircleDescribe = businessCircleDescribe;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEffectiveFence() {
        return effectiveFence;
    }

    public void setEffectiveFence(String effectiveFence) {
        this.effectiveFence = effectiveFence;
    }

    public int getFenceId() {
        return fenceId;
    }

    public void setFenceId(int fenceId) {
        this.fenceId = fenceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPause() {
        return isPause;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public String getParkingLat() {
        return parkingLat;
    }

    public void setParkingLat(String parkingLat) {
        this.parkingLat = parkingLat;
    }

    public String getParkingLng() {
        return parkingLng;
    }

    public void setParkingLng(String parkingLng) {
        this.parkingLng = parkingLng;
    }
}
