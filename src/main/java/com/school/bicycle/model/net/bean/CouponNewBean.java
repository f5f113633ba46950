/*
 * Uses the same CouponListBean element as CouponBean, grouped as unableUse, ableUse and
 * userCoupons. Nothing here stops an entry from appearing in more than one list, and each list is
 * null until set.
 */
package com.school.bicycle.model.net.bean;

import java.util.List;

public class CouponNewBean {

    private List<CouponListBean> unableUse;
    private List<CouponListBean> ableUse;
    private List<CouponListBean> userCoupons;

    public List<CouponListBean> getUnableUse() {
        return unableUse;
    }

    public void setUnableUse(List<CouponListBean> unableUse) {
        this.unableUse = unableUse;
    }

    public List<CouponListBean> getAbleUse() {
        return ableUse;
    }

    public void setAbleUse(List<CouponListBean> ableUse) {
        this.ableUse = ableUse;
    }

    public List<CouponListBean> getUserCoupons() {
        return userCoupons;
    }

    public void setUserCoupons(List<CouponListBean> userCoupons) {
        this.userCoupons = userCoupons;
    }
}
