/*
 * Serializable record of one coupon: codes and name, amounts as BigDecimal, type and status ints,
 * owner and record ids, and times as strings. All are plain fields with accessors.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the UID comes from the class shape. Changing the fields
 * breaks reading back instances that were serialized before the change.
 */
public class CouponListBean implements Serializable{


    private String information;
    private String couCode;
    private String couName;
    private int couUsedin;
    /**
     * id, usercouId and userId are separate long values; nothing here ties them together.
     */
    private long id;
    private long usercouId;
    /**
     * couCut, couDiscount and couFull are BigDecimal so decimal amounts stay exact. Compare them
     * with compareTo, not equals, because equals also checks scale: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    private BigDecimal couCut;
    private BigDecimal couDiscount;
    private BigDecimal couFull;
    /**
     * couType and couUsedin are ints with no range check; unset, they read 0.
     */
    private int couType;
    private String couponStyle;
    /**
     * The times are Strings, so ordering them or checking expiry needs parsing in a known format
     * first.
     */
    private String createTime;
    private String endTime;
    private String startTime;
    /**
     * used is an int, not a boolean; unset, it reads 0.
     */
    private int used;
    private long userId;

    private String useTime;
    /**
     * type is a String and is separate from the int couType.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouName() {
        return couName;
    }

    public void setCouName(String couName) {
        this.couName = couName;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getCouCode() {
        return couCode;
    }

    public void setCouCode(String couCode) {
        this.couCode = couCode;
    }

    public BigDecimal getCouCut() {
        return couCut;
    }

    public void setCouCut(BigDecimal couCut) {
        this.couCut = couCut;
    }

    public BigDecimal getCouDiscount() {
        return couDiscount;
    }

    public void setCouDiscount(BigDecimal couDiscount) {
        this.couDiscount = couDiscount;
    }

    public BigDecimal getCouFull() {
        return couFull;
    }

    public void setCouFull(BigDecimal couFull) {
        this.couFull = couFull;
    }

    public int getCouType() {
        return couType;
    }

    public void setCouType(int couType) {
        this.couType = couType;
    }

    public int getCouUsedin() {
        return couUsedin;
    }

    public void setCouUsedin(int couUsedin) {
        this.couUsedin = couUsedin;
    }

    public String getCouponStyle() {
        return couponStyle;
    }

    public void setCouponStyle(String couponStyle) {
        this.couponStyle = couponStyle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public long getUsercouId() {
        return usercouId;
    }

    public void setUsercouId(long usercouId) {
        this.usercouId = usercouId;
    }
}
