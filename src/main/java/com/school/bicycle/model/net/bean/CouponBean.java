/*
 * Groups coupons into three lists of CouponListBean: usable, overdue and used. Each list is null
 * until set, and the setters keep the given list itself, so the caller's later edits show through.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class CouponBean {

    private List<CouponListBean> usable;
    private List<CouponListBean> overdue;
    private List<CouponListBean> used;

    public List<CouponListBean> getUsable() {
        return usable;
    }

    public void setUsable(List<CouponListBean> usable) {
        this.usable = usable;
    }

    public List<CouponListBean> getOverdue() {
        return overdue;
    }

    public void setOverdue(List<CouponListBean> overdue) {
        this.overdue = overdue;
    }

    public List<CouponListBean> getUsed() {
        return used;
    }

    public void setUsed(List<CouponListBean> used) {
        this.used = used;
    }
}
