/*
 * Holds one ride record. Bike number, order, time span, calories, carbon saved, favorable price
 * and original cost are strings; lease type is an int; total fee, distance and dispatch fee are
 * BigDecimal; create_time is a string. It implements Serializable, which lets MessageListBean
 * embed it and still serialize.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyRouteListBean implements Serializable {

    /**
     * original_cost and favorable_price are text while total_fee is a BigDecimal. Relating them,
     * such as taking a discount as original minus total, requires parsing the strings first.
     */
    private String bike_number,route_order, time_span, calories, carbon_saved,favorable_price,original_cost;
    /**
     * Defaults to 0 and is an int, unlike the string lease_type in MyAppointBean.
     */
    private int lease_type;
    /**
     * BigDecimal fields stay null until set. A ride without a dispatch fee may therefore return
     * null from getDispatchFee rather than zero.
     */
    private BigDecimal total_fee, distance,dispatchFee;

    public BigDecimal getDispatchFee() {
        return dispatchFee;
    }

    public void setDispatchFee(BigDecimal dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    public String getBike_number() {
        return bike_number;
    }

    public void setBike_number(String bike_number) {
        this.bike_number = bike_number;
    }

    public String getOriginal_cost() {
        return original_cost;
    }

    public void setOriginal_cost(String original_cost) {
        this.original_cost = original_cost;
    }

    /**
     * Declared between accessors but is an ordinary string field like the others, null until set.
     */
    private String create_time;

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the stored BigDecimal as is; no unit conversion or rounding happens here.
     */
    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public String getCarbon_saved() {
        return carbon_saved;
    }

    public void setCarbon_saved(String carbon_saved) {
        this.carbon_saved = carbon_saved;
    }

    public BigDecimal getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(BigDecimal total_fee) {
        this.total_fee = total_fee;
    }

    public String getRoute_order() {
        return route_order;
    }

    public void setRoute_order(String route_order) {
        this.route_order = route_order;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getLease_type() {
        return lease_type;
    }

    public void setLease_type(int lease_type) {
        this.lease_type = lease_type;
    }

    public String getFavorable_price() {
        return favorable_price;
    }

    public void setFavorable_price(String favorable_price) {
        this.favorable_price = favorable_price;
    }


}
