/*
 * Read-only credit record whose four fields are all strings.
 */
package com.school.bicycle.model.net.bean;

/**
 * 信用分明细；plusMinus "0" 为扣分
 */
public class CreditDetailBean {

    private String remark;
    private String createTime;
    private String creditScore;
    /**
     * Compare this String with equals("0") rather than ==, and allow for null when it is absent.
     */
    private String plusMinus;

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public String getPlusMinus() {
        return plusMinus;
    }
}
