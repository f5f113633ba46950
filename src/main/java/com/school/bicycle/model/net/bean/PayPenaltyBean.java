/*
 * Penalty payment reply that holds only the payment info string.
 */
package com.school.bicycle.model.net.bean;

/**
 * 罚款支付
 */
public class PayPenaltyBean {

    private String pay_info;

    public String getPay_info() {
        return pay_info;
    }
}
