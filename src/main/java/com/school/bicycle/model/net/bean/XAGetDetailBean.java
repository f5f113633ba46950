/*
 * Holds one detailed status snapshot of a vehicle device: on/off conditions as booleans; signal,
 * battery, event and time as ints; a position with speed, heading, HDOP, satellite count and
 * odometer; and separate three-part version numbers for the GPS and BLE parts. Every field is set
 * and read only through plain accessors with no unit conversion, so raw values such as hundredths
 * of HDOP or tenths of a km stay as received. Unset booleans read false and unset numbers read 0,
 * and the class cannot tell these apart from a real false or zero.
 */
package com.school.bicycle.model.net.bean;

/**
 * XAStatusBean holds acc, defend, wheelLock, seatLock, gsm and a voltage as ints instead of
 * booleans; nothing here converts between the two classes.
 */
public class XAGetDetailBean {
    private boolean acc;//点火
    private boolean powerExist;//电池存在
    private boolean defend;//布防
    private boolean wheelLock;//车轮锁开关
    private boolean seatLock;//座桶锁开关
    /**
     * A single flag covers either mismatch, so true does not say which of the two cases occurred.
     */
    private boolean wheelSpin;//车不动时候车轮转动，或者车移动时候车轮不转动
    private boolean ecoMode;//生态模式
    private boolean sleepMode;//睡眠模式
    private boolean moving;//是否移动
    private boolean moveAlarmOn;//移动报警
    private boolean overSpeedOn;//超速报警
    /**
     * The sense is inverted here: true means the fix is not reliable, while gyroFixed below is
     * true when its calibration is valid.
     */
    private boolean gpsUnFixed;//GPS 不准确定位
    private boolean gyroFixed;//静止校准有效位
    private boolean fenceEnable;//是否设置有围栏
    /**
     * Stored independently of fenceEnable; the class does not force it to false when no fence is
     * set.
     */
    private boolean outofServAera;//车辆是否超出设置的围栏
    /**
     * Fields that already start with is get accessors named isIsHelmetExist, setIsHelmetExist and
     * so on, because the is prefix is added again.
     */
    private boolean isHelmetExist;//头盔是否存在
    private boolean isWireLocked;//缆绳笔是否插入缆绳孔
    private boolean isHelmet6InPosition;//新头盔是否到位
    private boolean isHelmet6Exist;//是否检测新头盔
    private boolean fastGPS;//是否使用快速定位


    /**
     * An int code that this class does not interpret.
     */
    private int event;//事件
    private int gsm;//信号强度
    private int voltage;//电池电压
    /**
     * A 32-bit signed int, so it can hold at most 2147483647; no unit is applied here.
     */
    private int timestamp;

    /**
     * Doubles default to 0.0, so an unset position reads as latitude 0, longitude 0 and is not
     * marked as missing.
     */
    private double longitude;//经度
    private double latitude;//纬度
    private int speed;//实时速度
    private int course;//方向角
    /**
     * Stored in hundredths, so a reading of 150 means an HDOP of 1.50; divide by 100 before
     * display.
     */
    private int hdop;//HDOP 百分之一为单位
    private int satellite;//卫星颗数
    /**
     * Stored in tenths of a km, so 1234 means 123.4 km; an int holds up to 2147483647 tenths,
     * about 214748364.7 km.
     */
    private int totalMiles;//总里程 0.1km为单位

    /**
     * Each component of the GPS and BLE versions is a separate int, and nothing in the class joins
     * them, so a caller must build a dotted version string from the three fields itself.
     */
    private int GPSMajorVsn;
    private int GPSManorVsn;
    private int GPSMicroVsn;
    private int BLEMajorVsn;
    private int BLEManorVsn;
    private int BLEMicroVsn;



    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getGsm() {
        return gsm;
    }

    public void setGsm(int gsm) {
        this.gsm = gsm;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    /**
     * Accessor names keep the upper-case GPS and BLE prefixes, e.g. getGPSMajorVsn.
     */
    public int getGPSMajorVsn() {
        return GPSMajorVsn;
    }

    public void setGPSMajorVsn(int GPSMajorVsn) {
        this.GPSMajorVsn = GPSMajorVsn;
    }

    public int getGPSManorVsn() {
        return GPSManorVsn;
    }

    public void setGPSManorVsn(int GPSManorVsn) {
        this.GPSManorVsn = GPSManorVsn;
    }

    public int getGPSMicroVsn() {
        return GPSMicroVsn;
    }

    public void setGPSMicroVsn(int GPSMicroVsn) {
        this.GPSMicroVsn = GPSMicroVsn;
    }

    public int getBLEMajorVsn() {
        return BLEMajorVsn;
    }

    public void setBLEMajorVsn(int BLEMajorVsn) {
        this.BLEMajorVsn = BLEMajorVsn;
    }

    public int getBLEManorVsn() {
        return BLEManorVsn;
    }

    public void setBLEManorVsn(int BLEManorVsn) {
        this.BLEManorVsn = BLEManorVsn;
    }

    public int getBLEMicroVsn() {
        return BLEMicroVsn;
    }

    public void setBLEMicroVsn(int BLEMicroVsn) {
        this.BLEMicroVsn = BLEMicroVsn;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public int getHdop() {
        return hdop;
    }

    public void setHdop(int hdop) {
        this.hdop = hdop;
    }

    public int getSatellite() {
        return satellite;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public int getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(int totalMiles) {
        this.totalMiles = totalMiles;
    }

    public boolean isDefend() {
        return defend;
    }

    public void setDefend(boolean defend) {
        this.defend = defend;
    }

    public boolean isAcc() {
        return acc;
    }

    public void setAcc(boolean acc) {
        this.acc = acc;
    }

    public boolean isWheelLock() {
        return wheelLock;
    }

    public void setWheelLock(boolean wheelLock) {
        this.wheelLock = wheelLock;
    }

    public boolean isSeatLock() {
        return seatLock;
    }

    public void setSeatLock(boolean seatLock) {
        this.seatLock = seatLock;
    }

    public boolean isPowerExist() {
        return powerExist;
    }

    public void setPowerExist(boolean powerExist) {
        this.powerExist = powerExist;
    }

    public boolean isFastGPS() {
        return fastGPS;
    }

    public void setFastGPS(boolean fastGPS) {
        this.fastGPS = fastGPS;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public boolean isWheelSpin() {
        return wheelSpin;
    }

    public void setWheelSpin(boolean wheelSpin) {
        this.wheelSpin = wheelSpin;
    }

    public boolean isEcoMode() {
        return ecoMode;
    }

    public void setEcoMode(boolean ecoMode) {
        this.ecoMode = ecoMode;
    }

    public boolean isSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(boolean sleepMode) {
        this.sleepMode = sleepMode;
    }

    public boolean isMoveAlarmOn() {
        return moveAlarmOn;
    }

    public void setMoveAlarmOn(boolean moveAlarmOn) {
        this.moveAlarmOn = moveAlarmOn;
    }

    public boolean isOverSpeedOn() {
        return overSpeedOn;
    }

    public void setOverSpeedOn(boolean overSpeedOn) {
        this.overSpeedOn = overSpeedOn;
    }

    public boolean isGpsUnFixed() {
        return gpsUnFixed;
    }

    public void setGpsUnFixed(boolean gpsUnFixed) {
        this.gpsUnFixed = gpsUnFixed;
    }

    public boolean isGyroFixed() {
        return gyroFixed;
    }

    public void setGyroFixed(boolean gyroFixed) {
        this.gyroFixed = gyroFixed;
    }

    public boolean isFenceEnable() {
        return fenceEnable;
    }

    public void setFenceEnable(boolean fenceEnable) {
        this.fenceEnable = fenceEnable;
    }

    public boolean isOutofServAera() {
        return outofServAera;
    }

    public void setOutofServAera(boolean outofServAera) {
        this.outofServAera = outofServAera;
    }

    public boolean isIsHelmetExist() {
        return isHelmetExist;
    }

    public void setIsHelmetExist(boolean isHelmetExist) {
        this.isHelmetExist = isHelmetExist;
    }

    public boolean isIsWireLocked() {
        return isWireLocked;
    }

    public void setIsWireLocked(boolean isWireLocked) {
        this.isWireLocked = isWireLocked;
    }

    public boolean isIsHelmet6InPosition() {
        return isHelmet6InPosition;
    }

    public void setIsHelmet6InPosition(boolean isHelmet6InPosition) {
        this.isHelmet6InPosition = isHelmet6InPosition;
    }

    public boolean isIsHelmet6Exist() {
        return isHelmet6Exist;
    }

    public void setIsHelmet6Exist(boolean isHelmet6Exist) {
        this.isHelmet6Exist = isHelmet6Exist;
    }
}
