/*
 * Holds one order's pricing, status and station details as flat private fields with plain
 * accessors. Five of its value fields repeat the names and types used in PowerExchangeMoneyBean,
 * though the two classes share no parent. Serializable covers the whole object, since every field
 * is a String or an int.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

public class PowerOrderNotBean implements Serializable {

    /**
     * Phone number kept as unvalidated text.
     */
    private String distributorPhone;
    private String battery_fee;
    private String delivery_fee;
    private String price;
    private int exchange_type;//换电类型
    private String mileage;
    /**
     * order_status is a raw int; unset it reads 0, and the bean imposes no set of allowed values.
     */
    private int order_status;//订单状态
    private String station_name;
    /**
     * Station coordinates stay as Strings with no parsing getter, unlike the lat and lng in
     * OrderDetailBean, so callers convert them to numbers themselves.
     */
    private String station_lng;
    private String station_lat;

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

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

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_lng() {
        return station_lng;
    }

    public void setStation_lng(String station_lng) {
        this.station_lng = station_lng;
    }

    public String getStation_lat() {
        return station_lat;
    }

    public void setStation_lat(String station_lat) {
        this.station_lat = station_lat;
    }
}
