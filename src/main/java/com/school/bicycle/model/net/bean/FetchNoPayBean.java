/*
 * Holds an unpaid order's details: order and bike numbers, balance and reduction as strings, and
 * delivery, total, battery and unit price as doubles, plus a list of instruction lines. It
 * implements Serializable; no field is validated or derived from another.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.util.List;

public class FetchNoPayBean implements Serializable {

    /**
     * balance and reduction_fee are kept as text while the other fees are doubles, so arithmetic
     * combining them needs parsing first.
     */
    private String order_no, bike_number,balance,reduction_fee;
    /**
     * Primitive doubles default to 0.0, so a fee that was never set reads the same as a real zero
     * fee. No total is computed here; total_fee is only what was stored.
     */
    private double delivery_fee, total_fee, battery_fee,price;
    /**
     * Null until set; setInstruction stores the given list reference without copying it.
     */
    private List<String> instruction;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReduction_fee() {
        return reduction_fee;
    }

    public void setReduction_fee(String reduction_fee) {
        this.reduction_fee = reduction_fee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(double delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getBike_number() {
        return bike_number;
    }

    public void setBike_number(String bike_number) {
        this.bike_number = bike_number;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public double getBattery_fee() {
        return battery_fee;
    }

    public void setBattery_fee(double battery_fee) {
        this.battery_fee = battery_fee;
    }

    public List<String> getInstruction() {
        return instruction;
    }

    public void setInstruction(List<String> instruction) {
        this.instruction = instruction;
    }
}
