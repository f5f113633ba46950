/*
 * Backs the privilege-card detail screen with four independent requests through
 * PrivilegeCardRetrofit: card detail, buying a card, asking for the refund amount, and the refund
 * itself. Each request sends the inherited token plus the caller's ids and runs through
 * subscribeToRequest. In onResponse, after the MyCallBack hook, each passes the full HttpResult to
 * IPrivilDetailView, so the view can read both the message and the data. The presenter itself
 * enforces no order between these calls.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.PrivilegeCardRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.PrivilDetailBean;
import com.school.bicycle.model.net.bean.TipBean;
import com.school.bicycle.model.net.postbean.OrderNoBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPrivilDetailView;
import com.school.bicycle.utils.LogUtils;

/**
 * 特权卡
 */
public class PrivilDetailPresenter extends BasePresenter {

    private IPrivilDetailView iPrivilDetailView;

    public PrivilDetailPresenter(IPrivilDetailView iBasePtaView) {
        super(iBasePtaView);
        this.iPrivilDetailView = iBasePtaView;
    }

    //获取特权ka详情
    public void getCardDetail(String cardId, String type) {
        // cardId and type are passed through unchanged, with no null or empty check here.
        subscribeToRequest(retrofitrx.create(PrivilegeCardRetrofit.class).getCardDetail(Api.GETMOUTHCARDINFO,
                token, cardId, type))
                .subscribe(new MyCallBack<PrivilDetailBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PrivilDetailBean> response) {
                        super.onResponse(response);
                        // The whole response is forwarded, not just getData().
                        iPrivilDetailView.getCardDetail(response);
                    }
                });
    }

    //购买月卡
    public void submitCardOrder(String cardId, String type) {
        subscribeToRequest(retrofitrx.create(PrivilegeCardRetrofit.class).submitCardOrder(Api.SUBMITCARDORDER,
                token, cardId, type))
                .subscribe(new MyCallBack<PayOrderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PayOrderBean> response) {
                        super.onResponse(response);
                        // The view receives the entire response that carries the PayOrderBean.
                        iPrivilDetailView.submitCardOrder(response);
                    }
                });
    }

    //获取退款金额
    public void getMonthlyCardRefundAmount(String orderno) {
        // Logs the order number under the tag orderno before the request is made.
        LogUtils.i("orderno", "orderno2  " + orderno);
        OrderNoBean orderNoBean = new OrderNoBean();
        orderNoBean.setToken(token);
        orderNoBean.setOrderNo(orderno);
        // The request sends the token and the order number as separate arguments, and the TipBean
        // reply is handed whole to the view.
        subscribeToRequest(retrofitrx.create(PrivilegeCardRetrofit.class).getMonthlyCardRefundAmount(Api.GETMONTHLYCARDREFUNDAMOUNT,
                token, orderno))
                .subscribe(new MyCallBack<TipBean>(this) {
                    @Override
                    public void onResponse(HttpResult<TipBean> response) {
                        super.onResponse(response);
                        iPrivilDetailView.getMonthlyCardRefundAmount(response);
                    }
                });
    }

    //退款
    public void monthlyCardRefund(String orderno) {
        LogUtils.i("orderno", "orderno3  " + orderno);
        OrderNoBean orderNoBean = new OrderNoBean();
        orderNoBean.setToken(token);
        orderNoBean.setOrderNo(orderno);
        // The refund reply carries a String payload, and the whole response goes to the view.
        subscribeToRequest(retrofitrx.create(PrivilegeCardRetrofit.class).monthlyCardRefund(Api.MONTHLYCARDREFUND,
                token, orderno))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iPrivilDetailView.monthlyCardRefund(response);
                    }
                });
    }
}
