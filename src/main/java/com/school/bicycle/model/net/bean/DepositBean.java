/*
 * Single read-only deposit amount kept as a String, null when absent.
 */
package com.school.bicycle.model.net.bean;

/**
 * 押金金额
 */
public class DepositBean {

    private String deposit;

    public String getDeposit() {
        return deposit;
    }
}
