/*
 * Holds one wallet snapshot as private fields, each read and written only through its own getter
 * and setter, with no checks and no logic linking one field to another. Implementing Serializable
 * lets the whole object pass through Java serialization, since each declared field type
 * (ArrayList, String, BigDecimal or a primitive) is itself serializable.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class MyWalletBean implements Serializable {
    /**
     * Kept by reference: the getter returns the same list the setter received, so a caller that
     * edits it changes this bean's contents; it stays null until set.
     */
    private ArrayList<String> depositContent;

    /**
     * Int flag rather than boolean, so any value is accepted unchanged; if never set it reads 0.
     */
    private int isShowDepositDialog;

    private String jumpBinding;

    private int zfb_status;

    private String alipay_account;

    private String name;

    private int return_status;

    private String deposit_time;

    /**
     * Balance is text, while share_income is a BigDecimal and deposit_money a double, so callers
     * must parse this one before any arithmetic and convert before mixing the three.
     */
    private String balance;

    private BigDecimal share_income;

    private double deposit_money;

    private int deposit_status;

    public ArrayList<String> getDepositContent() {
        return depositContent;
    }

    public void setDepositContent(ArrayList<String> depositContent) {
        this.depositContent = depositContent;
    }

    public int getIsShowDepositDialog() {
        return isShowDepositDialog;
    }

    public void setIsShowDepositDialog(int isShowDepositDialog) {
        this.isShowDepositDialog = isShowDepositDialog;
    }

    public String getJumpBinding() {
        return jumpBinding;
    }

    public void setJumpBinding(String jumpBinding) {
        this.jumpBinding = jumpBinding;
    }

    public int getZfb_status() {
        return zfb_status;
    }

    public void setZfb_status(int zfb_status) {
        this.zfb_status = zfb_status;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReturn_status() {
        return return_status;
    }

    public void setReturn_status(int return_status) {
        this.return_status = return_status;
    }

    public String getDeposit_time() {
        return deposit_time;
    }

    public void setDeposit_time(String deposit_time) {
        this.deposit_time = deposit_time;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public BigDecimal getShare_income() {
        return share_income;
    }

    public void setShare_income(BigDecimal share_income) {
        this.share_income = share_income;
    }

    public double getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(double deposit_money) {
        this.deposit_money = deposit_money;
    }

    public int getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }
}
