/*
 * Read-only popup data: picture URL, type code, click URL and text content. type is a primitive
 * int, so a missing value reads as 0.
 */
package com.school.bicycle.model.net.bean;

/**
 * 活动弹窗；type 1 为图文
 */
public class CardExhibitionBean {

    private String pictureUrl;
    private int type;
    private String clickUrl;
    private String content;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getType() {
        return type;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getContent() {
        return content;
    }
}
