/*
 * Holds a deposit-free description text and a list of CreditDetailBean entries. Both fields are
 * null until their setters run.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * description: 信用分列表
 */
public class CreditDetailListBea {

    private String depositFreeDescription;
    private List<CreditDetailBean> xyxCreditDetaileds;

    public String getDepositFreeDescription() {
        return depositFreeDescription;
    }

    public void setDepositFreeDescription(String depositFreeDescription) {
        this.depositFreeDescription = depositFreeDescription;
    }

    public List<CreditDetailBean> getXyxCreditDetaileds() {
        return xyxCreditDetaileds;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through the getter.
     */
    public void setXyxCreditDetaileds(List<CreditDetailBean> xyxCreditDetaileds) {
        this.xyxCreditDetaileds = xyxCreditDetaileds;
    }


}
