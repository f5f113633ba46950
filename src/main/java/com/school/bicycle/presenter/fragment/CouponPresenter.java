/*
 * Fetches one page of the user's coupons and passes the outcome to the coupon view. getMyCoupon
 * builds the request from the inherited Retrofit instance and token, and wraps it with
 * subscribeToRequest. The answer comes back through a MyCallBack whose three branches each call
 * the base handler first and then the view.
 */
package com.school.bicycle.presenter.fragment;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.CouponRetrofit;
import com.school.bicycle.model.net.bean.CouponNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ICouponNewView;

public class CouponPresenter extends BasePresenter {
    private ICouponNewView iCouponNewView;

    public CouponPresenter(ICouponNewView iCouponNewView) {
        super(iCouponNewView);
        this.iCouponNewView = iCouponNewView;
    }

    /**
     * page and pageSize go into the request unchanged, next to the inherited token; the result
     * arrives later through the view callbacks, not as a return value.
     */
    public void getMyCoupon(int page,int pageSize) {
        CouponRetrofit couponRetrofit = retrofitrx.create(CouponRetrofit.class);
        subscribeToRequest(couponRetrofit.getMyCouponNew(Api.GETMYCOUPONNEW,token,page,pageSize)).subscribe(new MyCallBack<CouponNewBean>(CouponPresenter.this) {
            @Override
            public void onResponse(HttpResult<CouponNewBean> baseResponse) {
                super.onResponse(baseResponse);
                iCouponNewView.getMyCoupon(baseResponse);
            }

            @Override
            public void onResponseError(HttpResult<CouponNewBean> baseResponse) {
                // A failed request goes to the view's error callback.
                super.onResponseError(baseResponse);
                iCouponNewView.getMyCouponError(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A thrown error carries no HttpResult, so the view's error callback gets null and
                // has to handle it.
                iCouponNewView.getMyCouponError(null);
            }
        });
    }

}
