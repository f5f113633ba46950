/*
 * Two read-only strings, total_fee and pay_type, set only reflectively.
 */
package com.school.bicycle.model.net.bean;

/**
 * 充值记录
 */
public class ChangeListBean {

    private String total_fee;
    private String pay_type;

    public String getTotal_fee() {
        return total_fee;
    }

    public String getPay_type() {
        return pay_type;
    }
}
