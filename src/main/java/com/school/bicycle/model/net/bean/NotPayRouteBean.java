/*
 * Unpaid-trip summary that ByBikeActivity hands to PayActivity as an intent extra after a
 * day-lease request, which is why both it and its nested PayInfoBean implement Serializable. Fees
 * and balance use BigDecimal so the amounts keep their exact decimals. Each PayInfoBean pairs a
 * label with an amount string, and the monthly-card fields come back as raw strings.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 未支付行程
 */
public class NotPayRouteBean implements Serializable {

    private String routeOrder;
    private String bikeNumber;
    private BigDecimal totalFee;
    private BigDecimal dispatchFee;
    private BigDecimal balance;
    private String dayLeasePayDescribe;
    private List<PayInfoBean> payInfo;
    private String isShowMonthlyCard;
    private String monthlyCardJump;
    private int isUse;

    public String getRouteOrder() {
        return routeOrder;
    }

    public String getBikeNumber() {
        return bikeNumber;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    public BigDecimal getDispatchFee() {
        return dispatchFee;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getDayLeasePayDescribe() {
        return dayLeasePayDescribe;
    }

    public List<PayInfoBean> getPayInfo() {
        return payInfo;
    }

    public String getIsShowMonthlyCard() {
        return isShowMonthlyCard;
    }

    public String getMonthlyCardJump() {
        return monthlyCardJump;
    }

    public int getIsUse() {
        return isUse;
    }

    /**
     * Must stay Serializable as well, because the outer bean's payInfo list is written into the
     * intent together with it.
     */
    public static class PayInfoBean implements Serializable {
        private String name;
        private String pay;

        public String getName() {
            return name;
        }

        public String getPay() {
            return pay;
        }
    }
}
