/*
 * Holds a short device status: ignition, defense, wheel lock and seat states as int values rather
 * than booleans, plus signal strength and battery voltage, each behind a plain getter and setter.
 */
package com.school.bicycle.model.net.bean;

public class XAStatusBean {

    /**
     * Every field reads 0 until set, so a 0 here cannot be told apart from a value that was never
     * reported.
     */
    private int acc;//点火
    private int defend;//布防
    private int wheelLock;//车轮锁开关
    private int seatLock;//座桶
    private int gsm;//信号
    private int voltageMv;//电池电压

    public int getGsm() {
        return gsm;
    }

    public void setGsm(int gsm) {
        this.gsm = gsm;
    }

    public int getDefend() {
        return defend;
    }

    public void setDefend(int defend) {
        this.defend = defend;
    }

    public int getWheelLock() {
        return wheelLock;
    }

    public void setWheelLock(int wheelLock) {
        this.wheelLock = wheelLock;
    }

    public int getAcc() {
        return acc;
    }

    public void setAcc(int acc) {
        this.acc = acc;
    }

    public int getSeatLock() {
        return seatLock;
    }

    public void setSeatLock(int seatLock) {
        this.seatLock = seatLock;
    }


    public int getVoltageMv() {
        return voltageMv;
    }

    public void setVoltageMv(int voltageMv) {
        this.voltageMv = voltageMv;
    }
}
