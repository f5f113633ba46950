/*
 * Request body that carries the session token and an order number, set through setters only.
 */
package com.school.bicycle.model.net.postbean;

/**
 * 订单号请求体
 */
public class OrderNoBean {

    private String token;
    private String orderNo;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
