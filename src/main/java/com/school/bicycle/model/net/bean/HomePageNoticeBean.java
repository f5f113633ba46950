/*
 * Read-only home-page carousel entry filled from the server reply: the picture to show, what a tap
 * does and where it goes, and the vehicle category.
 */
package com.school.bicycle.model.net.bean;

/**
 * 首页轮播图；typeBig "1" 单车 "2" 电单车
 */
public class HomePageNoticeBean {

    private String typeBig;
    private String pictureUrl;
    private Integer clickType;
    private String clickUrl;

    public String getTypeBig() {
        return typeBig;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Integer getClickType() {
        return clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
