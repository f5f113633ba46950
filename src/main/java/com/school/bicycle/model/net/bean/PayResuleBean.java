/*
 * Holds a payment result as three int flags and one text field, read and written only through
 * matching accessors with no checks.
 */
package com.school.bicycle.model.net.bean;

public class PayResuleBean {

    /**
     * Int flags read 0 until their setters run, so an unset bean cannot be told apart from one
     * explicitly set to 0.
     */
    private int isJumpUseBike;
    private String payInfo;

    private int isCall;
    private int isGive;


    public int getIsJumpUseBike() {
        return isJumpUseBike;
    }

    public void setIsJumpUseBike(int isJumpUseBike) {
        this.isJumpUseBike = isJumpUseBike;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public int getIsCall() {
        return isCall;
    }

    public void setIsCall(int isCall) {
        this.isCall = isCall;
    }

    public int getIsGive() {
        return isGive;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }
}
