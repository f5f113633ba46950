/*
 * Wraps one list of balance records. Each record holds its type text, amount, creation time and
 * revExpType, all as strings.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 余额明细（分页）
 */
public class BalanceDetailBean {

    /**
     * Is null, not empty, when nothing fills it, so check it before iterating.
     */
    private List<BalanceRecordsBean> balanceRecords;

    public List<BalanceRecordsBean> getBalanceRecords() {
        return balanceRecords;
    }

    public static class BalanceRecordsBean {
        private String typeInstr;
        /**
         * The amount is a String, so parse it before doing arithmetic or comparing values.
         */
        private String amount;
        private String createTime;
        private String revExpType;

        public String getTypeInstr() {
            return typeInstr;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRevExpType() {
            return revExpType;
        }
    }
}
