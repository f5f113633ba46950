/*
 * Holds a set of text settings plus a list of stations, where each station is a nested bean that
 * can sort itself by its mileage text. compareTo parses both mileages as whole numbers and returns
 * their difference, so sorting the list by natural order puts stations from smallest mileage up.
 * Both classes implement Serializable; the outer one serializes only when the list object assigned
 * to it is serializable too.
 */
package com.school.bicycle.model.net.bean;

import java.io.Serializable;
import java.util.List;

public class PowerStationBean implements Serializable {

    private String power_station_hour;
    private String power_station_day;
    private String power_station_long;
    private String power_station_dispatch;
    /**
     * Declared as the List interface and stored by reference: the getter hands back the same list
     * the setter received, so sorting it in place reorders this bean's contents.
     */
    private List<XyxChangePowerStationsBean> xyxChangePowerStations;

    public String getPower_station_hour() {
        return power_station_hour;
    }

    public void setPower_station_hour(String power_station_hour) {
        this.power_station_hour = power_station_hour;
    }

    public String getPower_station_day() {
        return power_station_day;
    }

    public void setPower_station_day(String power_station_day) {
        this.power_station_day = power_station_day;
    }

    public String getPower_station_long() {
        return power_station_long;
    }

    public void setPower_station_long(String power_station_long) {
        this.power_station_long = power_station_long;
    }

    public String getPower_station_dispatch() {
        return power_station_dispatch;
    }

    public void setPower_station_dispatch(String power_station_dispatch) {
        this.power_station_dispatch = power_station_dispatch;
    }

    public List<XyxChangePowerStationsBean> getXyxChangePowerStations() {
        return xyxChangePowerStations;
    }

    public void setXyxChangePowerStations(List<XyxChangePowerStationsBean> xyxChangePowerStations) {
        this.xyxChangePowerStations = xyxChangePowerStations;
    }

    public static class XyxChangePowerStationsBean implements Serializable, Comparable<XyxChangePowerStationsBean> {

        /**
         * isShow and the three business status ints are raw codes with no checks; each reads 0
         * until set.
         */
        private int isShow;
        private String cid;
        private String business_hours;
        private String address;
        private int business_status;
        /**
         * Coordinates and mileage are Strings; mileage must hold a whole number for compareTo to
         * work.
         */
        private String lng;
        private String lat;
        private String name;
        private String mileage;
        /**
         * Tip text kept as given; the bean doesn't tie it to business_status.
         */
        private String not_in_business_tip;
        private int arrival_business_status;
        private int distribution_business_status;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getNot_in_business_tip() {
            return not_in_business_tip;
        }

        public void setNot_in_business_tip(String not_in_business_tip) {
            this.not_in_business_tip = not_in_business_tip;
        }

        public int getArrival_business_status() {
            return arrival_business_status;
        }

        public void setArrival_business_status(int arrival_business_status) {
            this.arrival_business_status = arrival_business_status;
        }

        public int getDistribution_business_status() {
            return distribution_business_status;
        }

        public void setDistribution_business_status(int distribution_business_status) {
            this.distribution_business_status = distribution_business_status;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getBusiness_hours() {
            return business_hours;
        }

        public void setBusiness_hours(String business_hours) {
            this.business_hours = business_hours;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBusiness_status() {
            return business_status;
        }

        public void setBusiness_status(int business_status) {
            this.business_status = business_status;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * Parses this station's mileage and the other's with Long.parseLong on every comparison
         * and subtracts them: "1200" against "800" gives 400, so this station sorts after the
         * other, and equal values give 0. A decimal such as "1.5", a null or any text that isn't a
         * whole number throws NumberFormatException, which aborts a sort in progress.
         */
        @Override
        public int compareTo(XyxChangePowerStationsBean o) {
            return (int) (Long.parseLong(mileage) - Long.parseLong(o.getMileage()));
        }



    }
}
