/*
 * Home-page notice entry: a picture, a click target and click type, plus a type flag and the
 * newsId that identifies the notice.
 */
package com.school.bicycle.model.net.bean;

/**
 * 首页公告；type "1" 展示后上报已读
 */
public class NoticeBean {

    private String pictureUrl;
    private String clickUrl;
    private Integer clickType;
    private String type;
    private String newsId;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Integer getClickType() {
        return clickType;
    }

    public String getType() {
        return type;
    }

    public String getNewsId() {
        return newsId;
    }
}
