/*
 * Success and error callbacks both receive the full HttpResult of the coupon request.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;

public interface ICouponNewView extends IBaseView {

    //获取优惠券
    void getMyCoupon(HttpResult<CouponNewBean> s);
    //获取优惠券失败
    void getMyCouponError(HttpResult<CouponNewBean> s);

}
