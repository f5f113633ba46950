/*
 * Day-lease date window from the server; ByBikeActivity passes the start, the end and the dates
 * list into HomeCalendarDialog so the user can pick extension days.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

/**
 * 日租可取消日期
 */
public class LeaseDayCancleBean {

    private String startDate;
    private String endDate;
    private List<String> dates;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<String> getDates() {
        return dates;
    }
}
