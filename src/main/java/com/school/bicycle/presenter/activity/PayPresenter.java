/*
 * Handles payment actions: finding the user's unpaid route, paying a lease order, a day order, a
 * penalty or a charge tied to a plate number, cancelling an order, and reading the penalty
 * message. Every method builds its request from the inherited retrofitrx and token and sends it
 * through subscribeToRequest; all except canclePayDayOrderfinis forward the reply to the view
 * through a MyCallBack override. Some overrides are onResponse and others onNext, so which replies
 * reach the view follows MyCallBack's rules for those two hooks.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ByBikeRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.PayRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.NotPayRouteBean;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PayPenaltyBean;
import com.school.bicycle.model.net.bean.PayResuleBean;
import com.school.bicycle.model.net.bean.PenaltyMessageBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPayView;

import io.reactivex.disposables.Disposable;

public class PayPresenter extends BasePresenter{
    private IPayView iPayView;
    public PayPresenter(IPayView iPayView) {
        super(iPayView);
        this.iPayView = iPayView;
    }

    //查询订单
    public void finfNotPayRoute(){
        // Only the NotPayRouteBean from getData reaches the view, so the server message is not
        // passed on.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class).finfNotPayRoute(Api.FINDNOTPAYROUTE,token))
                .subscribe(new MyCallBack<NotPayRouteBean>(this) {
                    @Override
                    public void onResponse(HttpResult<NotPayRouteBean> result) {
                        super.onResponse(result);
                        iPayView.finfNotPayRoutes(result.getData());
                    }
                });
    }

    /**
     * 支付订单接口
     * @param orderNo
     * @param payChannel
     * @param amount
     * @param remark
     */
    public void payOrder(String orderNo,String payChannel,long amount,String remark){
        // Sent to the SUBMITLEASEORDER endpoint; amount is a long passed through unchanged, with
        // no conversion or sign check here.
        subscribeToRequest(retrofitrx.create(PayRetrofit.class).PayOrder(Api.SUBMITLEASEORDER,token,orderNo,payChannel,amount,remark))
                .subscribe(new MyCallBack<PayResuleBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PayResuleBean> result) {
                        super.onResponse(result);
                        iPayView.payOrder(result);
                    }
                });
    }

    /**
     * 支付日租
     * @param orderNo
     * @param amount
     * @param payChannel
     * @param remark
     */
    public void payDayOrder(String orderNo, long amount, String payChannel, String remark){
        // The argument order differs from payOrder: amount comes before payChannel, both here and
        // in the PayDayOrder call, so callers must not swap them.
        subscribeToRequest(retrofitrx.create(PayRetrofit.class).PayDayOrder(Api.PAYDAYMENT,token,orderNo,amount,payChannel,remark))
                .subscribe(new MyCallBack<PayResuleBean>(this) {
                    @Override
                    public void onNext(HttpResult<PayResuleBean> result) {
                        super.onNext(result);
                        iPayView.payDayOrder(result);
                    }
                });
    }

    /**
     * 支付罚金
     * @param penaltyId
     * @param orderNo
     * @param payChannel
     */
    public void PayPenalty(String penaltyId,String orderNo,String payChannel){
        // Pays one penalty against an order; the HttpResult of PayPenaltyBean is forwarded from
        // onNext.
        subscribeToRequest(retrofitrx.create(PayRetrofit.class).PayPenalty(Api.PAYPENALTY,token,penaltyId,orderNo,payChannel))
                .subscribe(new MyCallBack<PayPenaltyBean>(this) {
                    @Override
                    public void onNext(HttpResult<PayPenaltyBean> result) {
                        super.onNext(result);
                        iPayView.PayPenalty(result);
                    }
                });
    }

    public void canclePayDayOrder(String orderId,String reason){
        // Both cancel methods send the same CANCLEORDER request with orderId and reason.
        subscribeToRequest(retrofitrx.create(PayRetrofit.class).canclePayDayOrder(Api.CANCLEORDER,token,orderId,reason))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iPayView.canclePayDayOrder(result);
                    }
                });
    }

    /**
     * Sends the cancellation without notifying the view: onResponse only calls super, so the
     * caller gets no callback and any reply handling is whatever MyCallBack does.
     */
    public void canclePayDayOrderfinis(String orderId,String reason){
        subscribeToRequest(retrofitrx.create(PayRetrofit.class).canclePayDayOrder(Api.CANCLEORDER,token,orderId,reason))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                    }
                });
    }


    public void getPenaltyMessage(){
        // Reads the current penalty message and forwards the whole HttpResult; the onSubscribe and
        // onError overrides only defer to MyCallBack.
        subscribeToRequest(retrofitrx.create(MainRetrofit.class).getPenaltyMessage(Api.GETPENALTYMSG,token))
                .subscribe(new MyCallBack<PenaltyMessageBean>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(HttpResult<PenaltyMessageBean> result) {
                        super.onNext(result);
                        iPayView.getPenaltyMessage(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void payForPower(String plateNo, long amount,String payChannel, String remark){
        // Pays against a plate number through ByBikeRetrofit.payForPowerm at Api.PAYFORPOWER; the
        // parameter order is plateNo, amount, payChannel, remark, and the view receives the
        // HttpResult of PayOrderBean.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class).payForPowerm(Api.PAYFORPOWER,token,plateNo,amount,payChannel,remark))
                .subscribe(new MyCallBack<PayOrderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PayOrderBean> result) {
                        super.onResponse(result);
                        iPayView.payFOrPower(result);
                    }
                });
    }
}
