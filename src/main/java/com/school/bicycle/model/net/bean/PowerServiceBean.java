/*
 * One battery-swap service option with its title, price, description and charging number. It is
 * Serializable so it can be put into an Intent, and money stays a BigDecimal so the price is
 * exact.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 换电服务
 */
public class PowerServiceBean implements Serializable {

    private String id;
    private String title;
    private BigDecimal money;
    private String content;
    private String chargingNumber;
    /**
     * The only field with a setter; it marks the chosen option locally and is not taken from the
     * server's data.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getChargingNumber() {
        return chargingNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
