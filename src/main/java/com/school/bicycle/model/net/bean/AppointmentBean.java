/*
 * Read-only pair of strings, appoint_time and no, set only reflectively because no setters exist.
 */
package com.school.bicycle.model.net.bean;

/**
 * 预约车辆结果
 */
public class AppointmentBean {

    private String appoint_time;
    private String no;

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getNo() {
        return no;
    }
}
