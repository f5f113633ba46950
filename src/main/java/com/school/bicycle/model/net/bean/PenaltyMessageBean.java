/*
 * Holds one penalty notice: two money amounts, two identifiers and an instruction text, each
 * behind a plain getter and setter.
 */
package com.school.bicycle.model.net.bean;

import java.math.BigDecimal;

public class PenaltyMessageBean {
    /**
     * balance and total_fee are BigDecimal, so amounts keep exact decimal digits; compareTo treats
     * 1.0 and 1.00 as equal, while equals also checks scale and treats them as different.
     */
    private BigDecimal balance;

    private String order_no;

    private String bike_number;

    private BigDecimal total_fee;

    private String instruction;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getBike_number() {
        return bike_number;
    }

    public void setBike_number(String bike_number) {
        this.bike_number = bike_number;
    }


    public BigDecimal getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(BigDecimal total_fee) {
        this.total_fee = total_fee;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
