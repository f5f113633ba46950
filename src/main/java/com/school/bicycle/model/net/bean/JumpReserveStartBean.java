/*
 * Reply that carries the order number for starting a reserved ride.
 */
package com.school.bicycle.model.net.bean;

/**
 * 预约后开始用车
 */
public class JumpReserveStartBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
