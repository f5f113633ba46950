/*
 * Carries one lease_money value as text, null until set.
 */
package com.school.bicycle.model.net.bean;

public class LeaseDrawBean {


    /**
     * lease_money : string
     */

    private String lease_money;

    public String getLease_money() {
        return lease_money;
    }

    public void setLease_money(String lease_money) {
        this.lease_money = lease_money;
    }


}
