/*
 * Mutable wrapper around one BikeInfoBean, which stays null until setBikeInfoBean or
 * deserialization fills it.
 */
package com.school.bicycle.model.net.bean;

/**
 * 故障上报时扫码得到的车辆
 */
public class FailBikeInfoBean {

    private BikeInfoBean bikeInfoBean;

    public BikeInfoBean getBikeInfoBean() {
        return bikeInfoBean;
    }

    public void setBikeInfoBean(BikeInfoBean bikeInfoBean) {
        this.bikeInfoBean = bikeInfoBean;
    }
}
