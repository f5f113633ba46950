/*
 * Read-only consumption record whose amounts and time are strings. color is a primitive int, so an
 * absent value reads as 0, which falls outside the codes listed above.
 */
package com.school.bicycle.model.net.bean;

/**
 * 消费明细；color 1 灰 2 收入 3 支出
 */
public class ConsumBean {

    private int color;
    private String total_fee;
    private String order_type;
    private String return_money;
    private String create_time;

    public int getColor() {
        return color;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getReturn_money() {
        return return_money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
