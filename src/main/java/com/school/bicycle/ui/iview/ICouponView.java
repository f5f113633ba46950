/*
 * Callbacks for coupons: usable coupons as a list, own and all coupons as CouponNewBean, and the
 * result of exchanging a coupon.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;

import java.util.List;

public interface ICouponView extends IBaseView {

    //获取优惠券
    void getUSeryCoupon(HttpResult<List<CouponListBean>> s);

    //获取优惠券
    void  getMyCoupon(HttpResult<CouponNewBean> couponNewBean);

    //获取优惠券
    void  getMyCouponAll(HttpResult<CouponNewBean> couponNewBean);

    void  exchangeCoupon(HttpResult<String> s);

}
