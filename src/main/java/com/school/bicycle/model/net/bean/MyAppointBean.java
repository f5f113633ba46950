/*
 * Holds one appointment: a long aid and text fields for bike number, big and small type,
 * appointment time, tips, school name and lease type.
 */
package com.school.bicycle.model.net.bean;

public class MyAppointBean {

    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long aid;
    /**
     * lease_type is text here but an int in MyRouteListBean, so values moved between the two need
     * conversion. appoint_time is unparsed text.
     */
    private String bike_number, type_big, type_small, appoint_time,tips,school_name,lease_type;

    public String getLease_type() {
        return lease_type;
    }

    public void setLease_type(String lease_type) {
        this.lease_type = lease_type;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public String getBike_number() {
        return bike_number;
    }

    public void setBike_number(String bike_number) {
        this.bike_number = bike_number;
    }

    public String getType_big() {
        return type_big;
    }

    public void setType_big(String type_big) {
        this.type_big = type_big;
    }

    public String getType_small() {
        return type_small;
    }

    public void setType_small(String type_small) {
        this.type_small = type_small;
    }

    /**
     * Returns the stored text without parsing or formatting.
     */
    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }
}
