/*
 * Serializable record of one bike: location, prices and lease switches, Bluetooth credentials and
 * appointment text. Each is a private field with a getter and setter and no logic between them.
 * With no serialVersionUID declared, the UID is computed from the class shape, so adding, removing
 * or retyping a field makes previously serialized copies unreadable. Fields nobody sets keep Java
 * defaults: 0 for int, 0.0 for bikeMileage, and null for String and List.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the list held in longLeasePrice, so that list's runtime
 * class must itself be serializable, as ArrayList is.
 */
public class BikeInfoBean implements Serializable {


    private String appointTime;
    private String appointTip;
    private String appointType;
    private String hourPriceInfo;
    /**
     * iconSwitch, isRedPackage, isscan, isGo1 and the lease switches are plain ints with no enum
     * or range check. Any int supplied is stored as is, and an unset one reads 0.
     */
    private int iconSwitch;
    private String iconPath;
    private int isRedPackage;
    private String redPackageMsg;
    private int isscan;
    private int isGo1;
    private String bikeTypeName;
    private String dayLeasePrice;
    private String typeBig;
    private String picturePath;
    private String startDuration;
    private String address;
    /**
     * bikeMileage is the only floating-point field. An unset value reads 0.0, which looks the same
     * as a real zero.
     */
    private double bikeMileage;
    /**
     * lng and lat are Strings, not numbers. Double.parseDouble turns them into numbers, but it
     * throws NumberFormatException on non-numeric text and NullPointerException on null, so
     * callers must handle both.
     */
    private String lng;
    private int lowBatteryStatus;
    private String typeSmall;
    /**
     * hourLeasePrice and realityHourLeasePrice are separate fields with separate setters; nothing
     * here keeps them in step.
     */
    private String hourLeasePrice;
    /**
     * bluetoothPassword and bluetoothPasswordXcx are independent values, and both are written out
     * when an instance is serialized.
     */
    private String bluetoothPassword;
    private int isBlueToothBike;
    private String longLease;
    private String bluetoothPasswordXcx;
    private String bikeNumber;
    private String imei;
    private int longLeaseSwitch;
    private int dayLeaseSwitch;
    /**
     * leaseStatus is a plain int with no mapping to named states here; callers interpret its
     * values.
     */
    private int leaseStatus;
    private String lat;
    private int hourLeaseSwitch;
    private int music;
    private String realityHourLeasePrice;
    private String realityHourLeaseDuration;
    private String realitydayLeasePrice;
    private String normativeScoreInfoUrl;
    /**
     * This field name starts with a capital S, unlike the others. Anything that maps by field name
     * must use exactly that spelling.
     */
    private String StartDirectly;

    public String getStartDirectly() {
        return StartDirectly;
    }

    /**
     * The parameter is lower-case startDirectly while the field is StartDirectly, so the
     * unqualified assignment reaches the field. Renaming the parameter to match the field would
     * make this a self-assignment that leaves the field unchanged.
     */
    public void setStartDirectly(String startDirectly) {
        StartDirectly = startDirectly;
    }

    public String getRealityHourLeasePrice() {
        return realityHourLeasePrice;
    }

    public void setRealityHourLeasePrice(String realityHourLeasePrice) {
        this.realityHourLeasePrice = realityHourLeasePrice;
    }

    public String getRealityHourLeaseDuration() {
        return realityHourLeaseDuration;
    }

    public void setRealityHourLeaseDuration(String realityHourLeaseDuration) {
        this.realityHourLeaseDuration = realityHourLeaseDuration;
    }

    public String getRealitydayLeasePrice() {
        return realitydayLeasePrice;
    }

    public void setRealitydayLeasePrice(String realitydayLeasePrice) {
        this.realitydayLeasePrice = realitydayLeasePrice;
    }

    public String getNormativeScoreInfoUrl() {
        return normativeScoreInfoUrl;
    }

    public void setNormativeScoreInfoUrl(String normativeScoreInfoUrl) {
        this.normativeScoreInfoUrl = normativeScoreInfoUrl;
    }

    public String getAppointTip() {
        return appointTip;
    }

    public void setAppointTip(String appointTip) {
        this.appointTip = appointTip;
    }

    public String getAppointType() {
        return appointType;
    }

    public void setAppointType(String appointType) {
        this.appointType = appointType;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public int getIsRedPackage() {
        return isRedPackage;
    }

    public void setIsRedPackage(int isRedPackage) {
        this.isRedPackage = isRedPackage;
    }

    public String getRedPackageMsg() {
        return redPackageMsg;
    }

    public void setRedPackageMsg(String redPackageMsg) {
        this.redPackageMsg = redPackageMsg;
    }

    public String getHourPriceInfo() {
        return hourPriceInfo;
    }

    public void setHourPriceInfo(String hourPriceInfo) {
        this.hourPriceInfo = hourPriceInfo;
    }


    public int getIsGo1() {
        return isGo1;
    }

    public int getIconSwitch() {
        return iconSwitch;
    }

    public void setIconSwitch(int iconSwitch) {
        this.iconSwitch = iconSwitch;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIsGo1(int isGo1) {
        this.isGo1 = isGo1;
    }

    public int getIsscan() {
        return isscan;
    }

    public void setIsscan(int isscan) {
        this.isscan = isscan;
    }

    public String getBikeTypeName() {
        return bikeTypeName;
    }

    public void setBikeTypeName(String bikeTypeName) {
        this.bikeTypeName = bikeTypeName;
    }

    public String getDayLeasePrice() {
        return dayLeasePrice;
    }

    public void setDayLeasePrice(String dayLeasePrice) {
        this.dayLeasePrice = dayLeasePrice;
    }

    public String getTypeBig() {
        return typeBig;
    }

    public void setTypeBig(String typeBig) {
        this.typeBig = typeBig;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getStartDuration() {
        return startDuration;
    }

    public void setStartDuration(String startDuration) {
        this.startDuration = startDuration;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getBikeMileage() {
        return bikeMileage;
    }

    public void setBikeMileage(double bikeMileage) {
        this.bikeMileage = bikeMileage;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getLowBatteryStatus() {
        return lowBatteryStatus;
    }

    public void setLowBatteryStatus(int lowBatteryStatus) {
        this.lowBatteryStatus = lowBatteryStatus;
    }

    public String getTypeSmall() {
        return typeSmall;
    }

    public void setTypeSmall(String typeSmall) {
        this.typeSmall = typeSmall;
    }

    public String getHourLeasePrice() {
        return hourLeasePrice;
    }

    public void setHourLeasePrice(String hourLeasePrice) {
        this.hourLeasePrice = hourLeasePrice;
    }

    public String getBluetoothPassword() {
        return bluetoothPassword;
    }

    public void setBluetoothPassword(String bluetoothPassword) {
        this.bluetoothPassword = bluetoothPassword;
    }

    public int getIsBlueToothBike() {
        return isBlueToothBike;
    }

    public void setIsBlueToothBike(int isBlueToothBike) {
        this.isBlueToothBike = isBlueToothBike;
    }

    public String getLongLease() {
        return longLease;
    }

    public void setLongLease(String longLease) {
        this.longLease = longLease;
    }

    public String getBluetoothPasswordXcx() {
        return bluetoothPasswordXcx;
    }

    public void setBluetoothPasswordXcx(String bluetoothPasswordXcx) {
        this.bluetoothPasswordXcx = bluetoothPasswordXcx;
    }

    public int getMusic() {
        return music;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    public String getBikeNumber() {
        return bikeNumber;
    }

    public void setBikeNumber(String bikeNumber) {
        this.bikeNumber = bikeNumber;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getLongLeaseSwitch() {
        return longLeaseSwitch;
    }

    public void setLongLeaseSwitch(int longLeaseSwitch) {
        this.longLeaseSwitch = longLeaseSwitch;
    }

    public int getDayLeaseSwitch() {
        return dayLeaseSwitch;
    }

    public void setDayLeaseSwitch(int dayLeaseSwitch) {
        this.dayLeaseSwitch = dayLeaseSwitch;
    }

    public int getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(int leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getHourLeaseSwitch() {
        return hourLeaseSwitch;
    }

    public void setHourLeaseSwitch(int hourLeaseSwitch) {
        this.hourLeaseSwitch = hourLeaseSwitch;
    }

    /**
     * Declared after most accessors, but field order has no effect in Java. It is null until set,
     * and the setter stores the caller's list itself, so later changes to that list show through
     * getLongLeasePrice.
     */
    private List<String> longLeasePrice;

    public List<String> getLongLeasePrice() {
        return longLeasePrice;
    }

    public void setLongLeasePrice(List<String> longLeasePrice) {
        this.longLeasePrice = longLeasePrice;
    }
}
