/*
 * Holds an order's status snapshot: creation and appointment times, big type, bike and order
 * numbers as strings, and order status and type as ints. It implements Serializable and does no
 * parsing or checks.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

public class JumpStatusBean implements Serializable {
    /**
     * order_create_time : string
     * appoint_time : string
     * type_big : string
     * order_status : 0
     * bike_number : string
     * order_no : string
     */

    private String order_create_time, order_no, bike_number,appoint_time,type_big;
    /**
     * Both ints default to 0, the same value the doc comment shows for order_status, so an unset
     * status is indistinguishable from a stored 0. order_type is not listed in that doc comment.
     */
    private int order_status,order_type;

    /**
     * Returns the time exactly as stored text; no date parsing or format check happens here.
     */
    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getType_big() {
        return type_big;
    }

    public void setType_big(String type_big) {
        this.type_big = type_big;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Returns the stored int unchanged; no meaning is assigned to its values in this class.
     */
    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getBike_number() {
        return bike_number;
    }

    public void setBike_number(String bike_number) {
        this.bike_number = bike_number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
