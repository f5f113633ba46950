/*
 * Wraps a list of HomePageNoticeBean entries. The list stays null until setXyxBulletinBoards runs,
 * so readers must check for null.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class BannerHOmeBean {

    private List<HomePageNoticeBean> xyxBulletinBoards;

    public List<HomePageNoticeBean> getXyxBulletinBoards() {
        return xyxBulletinBoards;
    }

    public void setXyxBulletinBoards(List<HomePageNoticeBean> xyxBulletinBoards) {
        this.xyxBulletinBoards = xyxBulletinBoards;
    }
}
