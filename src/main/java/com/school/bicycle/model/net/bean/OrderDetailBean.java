/*
 * Carries the state of one bike order as flat private fields with paired accessors. Only the
 * latitude and longitude getters do any work: they parse their stored text into doubles on each
 * call. Status and switch ints read 0 until set, the two booleans start false, and reference
 * fields stay null until their setters run. Serializable lets the object pass whole through Java
 * serialization, as every field is a primitive or a String.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

    /**
     * Int flags such as this one hold raw codes; the class never checks their range, so whatever
     * value is set is returned unchanged.
     */
    private int businessCircleflag;
    /**
     * Stored as an int, so any leading zeros in a source value are lost; 007 reads back as 7.
     */
    private int licensePlate;
    private int sharedStatus;
    private String music;
    private String imei;
    private String redPackageMsg;
    private int isReplaceBike;
    private String schoolId;
    private String remoteLockStatus;
    private int bikeIconSwitch;
    private String bikeIconUrl;
    private int lockedStatus;		//	开锁状态
    /**
     * Kept as a String with no parsing, as is appointTime, so any format check falls to whoever
     * reads it.
     */
    private String time;              //	时间
    private int appointStatus;            //	预约订单状态
    private double bikeMileage;			//	车辆里程
    private String bikeNumber;         //	车辆编号
    /**
     * The Bluetooth password and the key below are stored and returned as plain Strings with no
     * transformation, and serialization writes them along with every other field.
     */
    private String bluetoothPassword;              //	蓝牙密码
    private String signalIntensity;				// 信号强度
    /**
     * Both booleans start false explicitly, matching Java's default, so a bean whose setters were
     * never called reports neither flag set.
     */
    private boolean oneunlock = false;
    private boolean onelock = false;
    private String bikeTypeName;
    private String bluetoothProtocolType;//	锁的协议

    private String bluetoothKey;

    private String fenceName;            //	围栏名称
    private int isRedPackage;			//	是否有红包
    /**
     * Latitude and longitude are stored as text exactly as set, but their getters return doubles,
     * so reads and writes use different types.
     */
    private String lat;			//	纬度
    private String lng;			//	经度

    /**
     * The two string classifications and the int typeId are independent fields; nothing here keeps
     * them consistent with one another.
     */
    private String typeBig;			//	通道类型一级分类
    private int typeId;			//	协议类型
    private String typeSmall;			//	协议型号名称二级分类

    private String helmetMode;
    private int helmetStatus;

    /**
     * A switch held as a String, unlike bikeIconSwitch which is an int, so callers compare it as
     * text rather than numerically.
     */
    private String dispatchFeeSwitch;

    private String appointTime;// 预约开始时间

    private int isUnlimitedOverBike;//是否显示超时继续按钮
    private int isShowMonthlyCard;//是否显示购买月卡按钮
    /**
     * isOver and isGo1 are plain ints with no range checks; unset they read 0.
     */
    private int isOver;
    private int isGo1;
    /**
     * Price is text, so any arithmetic needs a parse first; unset it is null rather than zero.
     */
    private String startPrice;
    private String unlimitedOverBikeTips;
    private int lowBatteryStatus;

    public String getBikeIconUrl() {
        return bikeIconUrl;
    }

    public void setBikeIconUrl(String bikeIconUrl) {
        this.bikeIconUrl = bikeIconUrl;
    }

    public String getRemoteLockStatus() {
        return remoteLockStatus;
    }

    public void setRemoteLockStatus(String remoteLockStatus) {
        this.remoteLockStatus = remoteLockStatus;
    }

    public String getDispatchFeeSwitch() {
        return dispatchFeeSwitch;
    }

    public void setDispatchFeeSwitch(String dispatchFeeSwitch) {
        this.dispatchFeeSwitch = dispatchFeeSwitch;
    }

    public String getHelmetMode() {
        return helmetMode;
    }

    public void setHelmetMode(String helmetMode) {
        this.helmetMode = helmetMode;
    }

    public String getBikeTypeName() {
        return bikeTypeName;
    }

    public void setBikeTypeName(String bikeTypeName) {
        this.bikeTypeName = bikeTypeName;
    }

    public String getBluetoothProtocolType() {
        return bluetoothProtocolType;
    }

    public void setBluetoothProtocolType(String bluetoothProtocolType) {
        this.bluetoothProtocolType = bluetoothProtocolType;
    }

    public String getBluetoothKey() {
        return bluetoothKey;
    }

    public void setBluetoothKey(String bluetoothKey) {
        this.bluetoothKey = bluetoothKey;
    }

    public boolean isOneunlock() {
        // These boolean accessors use the is- prefix, so JavaBeans tooling sees them as the
        // properties oneunlock and onelock.
        return oneunlock;
    }

    public void setOneunlock(boolean oneunlock) {
        this.oneunlock = oneunlock;
    }

    public boolean isOnelock() {
        return onelock;
    }

    public void setOnelock(boolean onelock) {
        this.onelock = onelock;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public int getHelmetStatus() {
        return helmetStatus;
    }

    public void setHelmetStatus(int helmetStatus) {
        this.helmetStatus = helmetStatus;
    }

    public String getUnlimitedOverBikeTips() {
        return unlimitedOverBikeTips;
    }

    public void setUnlimitedOverBikeTips(String unlimitedOverBikeTips) {
        this.unlimitedOverBikeTips = unlimitedOverBikeTips;
    }

    public int getIsUnlimitedOverBike() {
        return isUnlimitedOverBike;
    }

    public void setIsUnlimitedOverBike(int isUnlimitedOverBike) {
        this.isUnlimitedOverBike = isUnlimitedOverBike;
    }

    public int getIsShowMonthlyCard() {
        return isShowMonthlyCard;
    }

    public void setIsShowMonthlyCard(int isShowMonthlyCard) {
        this.isShowMonthlyCard = isShowMonthlyCard;
    }

    public int getBikeIconSwitch() {
        return bikeIconSwitch;
    }

    public void setBikeIconSwitch(int bikeIconSwitch) {
        this.bikeIconSwitch = bikeIconSwitch;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getIsGo1() {
        return isGo1;
    }

    public void setIsGo1(int isGo1) {
        this.isGo1 = isGo1;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public int getLowBatteryStatus() {
        return lowBatteryStatus;
    }

    public void setLowBatteryStatus(int lowBatteryStatus) {
        this.lowBatteryStatus = lowBatteryStatus;
    }

    public int getBusinessCircleflag() {
        return businessCircleflag;
    }

    public void setBusinessCircleflag(int businessCircleflag) {
        this.businessCircleflag = businessCircleflag;
    }

    public int getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(int licensePlate) {
        this.licensePlate = licensePlate;
    }

    public int getSharedStatus() {
        return sharedStatus;
    }

    public void setSharedStatus(int sharedStatus) {
        this.sharedStatus = sharedStatus;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getRedPackageMsg() {
        return redPackageMsg;
    }

    public void setRedPackageMsg(String redPackageMsg) {
        this.redPackageMsg = redPackageMsg;
    }

    public int getIsReplaceBike() {
        return isReplaceBike;
    }

    public void setIsReplaceBike(int isReplaceBike) {
        this.isReplaceBike = isReplaceBike;
    }

    public int getAppointStatus() {
        return appointStatus;
    }

    public void setAppointStatus(int appointStatus) {
        this.appointStatus = appointStatus;
    }

    public double getBikeMileage() {
        return bikeMileage;
    }

    public void setBikeMileage(double bikeMileage) {
        this.bikeMileage = bikeMileage;
    }

    public String getBikeNumber() {
        return bikeNumber;
    }

    public void setBikeNumber(String bikeNumber) {
        this.bikeNumber = bikeNumber;
    }

    public String getBluetoothPassword() {
        return bluetoothPassword;
    }

    public void setBluetoothPassword(String bluetoothPassword) {
        this.bluetoothPassword = bluetoothPassword;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public int getIsRedPackage() {
        return isRedPackage;
    }

    public void setIsRedPackage(int isRedPackage) {
        this.isRedPackage = isRedPackage;
    }

    /**
     * Parses the stored text on every call instead of caching it; "31.2304" returns 31.2304, and
     * surrounding whitespace is tolerated by Double.parseDouble. A null field throws
     * NullPointerException and non-numeric text throws NumberFormatException, so lat must be set
     * before this is read.
     */
    public double getLat() {
        double lat_double = Double.parseDouble(lat);
        return lat_double;
    }

    /**
     * Stores the text unchecked; a bad value only surfaces later, when getLat parses it.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Same parsing as getLat, applied to lng: "121.47" yields 121.47, a null field throws
     * NullPointerException, and text that isn't a number throws NumberFormatException.
     */
    public double getLng() {
        double lng_double = Double.parseDouble(lng);
        return lng_double;
    }

    /**
     * Like setLat, accepts any text; errors appear only on the next getLng call.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getLockedStatus() {
        return lockedStatus;
    }

    public void setLockedStatus(int lockedStatus) {
        this.lockedStatus = lockedStatus;
    }
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
    public String getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(String signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String getTypeBig() {
        return typeBig;
    }

    public void setTypeBig(String typeBig) {
        this.typeBig = typeBig;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeSmall() {
        return typeSmall;
    }

    public void setTypeSmall(String typeSmall) {
        this.typeSmall = typeSmall;
    }


}
