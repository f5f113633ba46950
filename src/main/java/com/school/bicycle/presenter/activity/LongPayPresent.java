/*
 * Handles payment for long-term bike rentals: fetching a price, paying for a new lease or a
 * renewal, and cancelling an order. Requests use the inherited token and go through
 * subscribeToRequest with MyCallBack. The two pay methods share one LongPayRetrofit call that
 * differs only in the endpoint constant. Cancellation goes through PayRetrofit instead and has two
 * variants: one reports the result to ILongPayView, the other leaves it to MyCallBack alone.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.LongPayRetrofit;
import com.school.bicycle.httputils.retrofit.PayRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LongPayLeaseBean;
import com.school.bicycle.model.net.bean.LongPayOrderBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ILongPayView;

public class LongPayPresent extends BasePresenter {

    private ILongPayView iLongPayView;
    public LongPayPresent(ILongPayView iLongPayView) {
        super(iLongPayView);
        this.iLongPayView = iLongPayView;
    }

    /**
     * 获取长租车价格
     */
    public void getLongLeasePrice(String bikeNumber, int type) {
        // type is sent as an int, unlike the String leaseType used by the pay calls.
        subscribeToRequest(retrofitrx.create(LongPayRetrofit.class)
                .getLongLeasePrice(Api.GETLONGLEASE,token,bikeNumber,type))
                .subscribe(new MyCallBack<LongPayLeaseBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LongPayLeaseBean> result) {
                        iLongPayView.getLongLeasePrice(result.getData());
                    }
                });
    }

    /**
     * 长租车付费
     */
    public void getLongPay(String bikeNumber,long couponId, String payType,String chargingNumber,String leaseType){
        // couponId is a long, and the LongPayOrderBean from the response goes straight to the
        // view.
        subscribeToRequest(retrofitrx.create(LongPayRetrofit.class)
        .getLongPay(Api.LONGLEASEPAY,token,bikeNumber,couponId,payType,chargingNumber,leaseType))
        .subscribe(new MyCallBack<LongPayOrderBean>(this) {
            @Override
            public void onResponse(HttpResult<LongPayOrderBean> result) {
                iLongPayView.getLongPay(result.getData());
            }
        });
    }
    /**
     * 长租车续租付费
     */
    public void  getLongRenWalPay(String bikeNumber, long couponId, String payType, String chargingNumber, String leaseType){
        // Same request shape as getLongPay but aimed at the renewal endpoint. The result lands in
        // the same getLongPay view callback, so the callback alone does not tell the view whether
        // it was a renewal or a first payment.
        subscribeToRequest(retrofitrx.create(LongPayRetrofit.class)
                .getLongPay(Api.LONGRENWAL,token,bikeNumber,couponId,payType,chargingNumber,leaseType))
                .subscribe(new MyCallBack<LongPayOrderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LongPayOrderBean> result) {
                        iLongPayView.getLongPay(result.getData());
                    }
                });
    }

    public void canclePayDayOrder(String orderCode, String reason) {
        subscribeToRequest(retrofitrx.create(PayRetrofit.class)
                .canclePayDayOrder(Api.CANCLEORDER, token, orderCode, reason))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        // Runs MyCallBack's own handling first, then gives the view the full
                        // result.
                        super.onResponse(result);
                        iLongPayView.canclePayDayOrder(result);
                    }
                });
    }

    /**
     * Sends the identical cancel request but only runs MyCallBack's default handling, so the view
     * gets no canclePayDayOrder callback.
     */
    public void canclePayDayOrderfinish(String orderCode, String reason) {
        subscribeToRequest(retrofitrx.create(PayRetrofit.class)
                .canclePayDayOrder(Api.CANCLEORDER, token, orderCode, reason))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                    }
                });
    }
}
