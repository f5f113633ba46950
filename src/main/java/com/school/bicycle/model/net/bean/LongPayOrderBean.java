/*
 * Long-lease order reply holding the new order number and its payment info string.
 */
package com.school.bicycle.model.net.bean;

/**
 * 长租下单结果
 */
public class LongPayOrderBean {

    private String orderNo;
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
