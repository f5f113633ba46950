/*
 * Order-and-pay reply; order_no and pay_info keep the server's key names so Gson maps them without
 * renaming.
 */
package com.school.bicycle.model.net.bean;

/**
 * 下单支付；isCall 0 表示无需调起支付
 */
public class PayOrderBean {

    private String order_no;
    private String pay_info;
    private int isCall;

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_info() {
        return pay_info;
    }

    public int getIsCall() {
        return isCall;
    }
}
