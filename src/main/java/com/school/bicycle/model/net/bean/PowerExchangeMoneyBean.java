/*
 * Holds a price breakdown of fee, price and mileage text plus one int type code, each behind a
 * plain getter and setter with no parsing or checks.
 */
package com.school.bicycle.model.net.bean;

public class PowerExchangeMoneyBean {

    /**
     * Fees, price and mileage are Strings, so a sum such as price plus delivery_fee needs the
     * caller to parse them first; unset they are null.
     */
    private String battery_fee;
    private String delivery_fee;
    private String price;
    private int exchange_type;
    private String mileage;

    public String getBattery_fee() {
        return battery_fee;
    }

    public void setBattery_fee(String battery_fee) {
        this.battery_fee = battery_fee;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(int exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
