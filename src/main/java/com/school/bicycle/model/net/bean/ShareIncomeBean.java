/*
 * Holds one income record as three Strings: a type, a creation time and an amount, all stored and
 * returned unchanged.
 */
package com.school.bicycle.model.net.bean;

public class ShareIncomeBean {

    private String lease_type;

    private String create_time;

    /**
     * The amount is text here, unlike the BigDecimal share_income in MyWalletBean, so it must be
     * parsed before arithmetic.
     */
    private String share_income;

    public String getLease_type() {
        return lease_type;
    }

    public void setLease_type(String lease_type) {
        this.lease_type = lease_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShare_income() {
        return share_income;
    }

    public void setShare_income(String share_income) {
        this.share_income = share_income;
    }
}
