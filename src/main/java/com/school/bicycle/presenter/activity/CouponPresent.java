/*
 * Presenter for coupon screens. It can look up coupons usable for a price, list the user's unused
 * coupons, redeem a code and page through all coupons. Each call goes through CouponRetrofit with
 * the inherited token and passes the whole HttpResult to the matching ICouponView method.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.CouponRetrofit;
import com.school.bicycle.model.net.bean.CouponListBean;
import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ICouponView;

import java.math.BigDecimal;
import java.util.List;

public class CouponPresent extends BasePresenter {


    private ICouponView iCouponView;

    public CouponPresent(ICouponView proxyView) {
        super(proxyView);
        iCouponView = proxyView;
    }


    /**
     * 获取可用优惠券
     */
    public void getMyCoupon(final int page, final String pageSize, final BigDecimal price) {
        // pageSize and price go to GETMYCOUPONNEWPAY. price stays a BigDecimal, so the amount
        // keeps its exact decimal value instead of a floating-point approximation.
        subscribeToRequest(retrofitrx.create(CouponRetrofit.class)
                .getMyCoupon(Api.GETMYCOUPONNEWPAY, token, pageSize, price))
                .subscribe(new MyCallBack<CouponNewBean>(this) {
                    @Override
                    public void onResponse(HttpResult<CouponNewBean> response) {
                        super.onResponse(response);
                        iCouponView.getMyCoupon(response);
                    }
                });
    }

    /**
     * 获取可用优惠券 未使用
     */
    public void getUSeryCoupon(final int page, final String pageSize, final BigDecimal price) {
        // Takes the same arguments as getMyCoupon but calls GETUSERMYCOUPON, and the reply is a
        // plain list of CouponListBean rather than a CouponNewBean.
        subscribeToRequest(retrofitrx.create(CouponRetrofit.class)
                .getUSeryCoupon(Api.GETUSERMYCOUPON, token, pageSize, price))
                .subscribe(new MyCallBack<List<CouponListBean>>(this) {
                    @Override
                    public void onResponse(HttpResult<List<CouponListBean>> response) {
                        super.onResponse(response);
                        iCouponView.getUSeryCoupon(response);
                    }
                });
    }




    /**
     * Redeems the given code; the full HttpResult goes to the view so it can read the server's
     * message on success.
     */
    public void exchangeCoupon(final String code) {
        subscribeToRequest(retrofitrx.create(CouponRetrofit.class)
                .exchangeCoupon(Api.EXCHANGECOUPON, token, code))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iCouponView.exchangeCoupon(response);
                    }
                });
    }

    /**
     * 获取优惠卷列表
     */
    public void getMyCouponAll(final int page, final int pageSize) {
        // Both page and pageSize are ints and both go to getMyCouponNew. The reply has the same
        // CouponNewBean type as getMyCoupon.
        subscribeToRequest(retrofitrx.create(CouponRetrofit.class)
                .getMyCouponNew(Api.GETMYCOUPONNEW, token, page, pageSize))
                .subscribe(new MyCallBack<CouponNewBean>(this) {
                    @Override
                    public void onResponse(HttpResult<CouponNewBean> response) {
                        super.onResponse(response);
                        iCouponView.getMyCouponAll(response);
                    }

                    @Override
                    public void onResponseError(HttpResult<CouponNewBean> response) {
                        super.onResponseError(response);
                    }
                });
    }

}
