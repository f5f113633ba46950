/*
 * Holds a balance, a cash deposit and a user credit score as BigDecimal, plus a list of lease
 * price options. Each option, the nested LeasePriceBean, has a use flag string, a credit amount, a
 * name, a price string and a selection flag.
 */
package com.school.bicycle.model.net.bean;

import java.math.BigDecimal;
import java.util.List;

public class LongPayLeaseBean {

    /**
     * BigDecimal fields are objects and stay null until set, so arithmetic on them needs a null
     * check first.
     */
    private BigDecimal balance;
    private BigDecimal cashDeposit;
    private List<LeasePriceBean> leasePrice;
    private BigDecimal userCreditScore;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getCashDeposit() {
        return cashDeposit;
    }

    public void setCashDeposit(BigDecimal cashDeposit) {
        this.cashDeposit = cashDeposit;
    }

    public List<LeasePriceBean> getLeasePrice() {
        return leasePrice;
    }

    /**
     * Keeps the given list reference; adding to or clearing that list later also changes what
     * getLeasePrice returns.
     */
    public void setLeasePrice(List<LeasePriceBean> leasePrice) {
        this.leasePrice = leasePrice;
    }

    public BigDecimal getUserCreditScore() {
        return userCreditScore;
    }

    public void setUserCreditScore(BigDecimal userCreditScore) {
        this.userCreditScore = userCreditScore;
    }

    /**
     * One lease option. leaseCredit is a BigDecimal, but isUse and leasePrice are strings, so
     * comparing or summing them needs conversion.
     */
    public static class LeasePriceBean {

        private String isUse;
        private BigDecimal leaseCredit;
        private String leaseName,leasePrice;
        /**
         * Starts false and only setIsselect changes it.
         */
        private boolean isselect =false;

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        /**
         * Named getIsselect rather than isIsselect, unlike the other beans' boolean getters.
         */
        public boolean getIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public BigDecimal getLeaseCredit() {
            return leaseCredit;
        }

        public void setLeaseCredit(BigDecimal leaseCredit) {
            this.leaseCredit = leaseCredit;
        }

        public String getLeaseName() {
            return leaseName;
        }

        public void setLeaseName(String leaseName) {
            this.leaseName = leaseName;
        }

        public String getLeasePrice() {
            return leasePrice;
        }

        public void setLeasePrice(String leasePrice) {
            this.leasePrice = leasePrice;
        }


    }
}
