/*
 * Presenter for the recharge screen. rechPro loads the recharge options and reChargeOrder creates
 * a recharge order. Both send the inherited token through ChargeMoneyRetrofit and pass only the
 * data of a successful reply to IChargeMoneyView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ChargeMoneyRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.PayOrderBean;
import com.school.bicycle.model.net.bean.RechProBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IChargeMoneyView;

import java.util.List;

public class ChargeMoneyPresenter extends BasePresenter {

    private IChargeMoneyView iChargeMoneyView;

    public ChargeMoneyPresenter(IChargeMoneyView proxyView) {
        super(proxyView);
        iChargeMoneyView = proxyView;
    }

    /**
     * 充值金额列表
     */
    public void rechPro() {
        // The list of RechProBean entries is handed to the view as received, so an empty list
        // reaches it unchanged.
        subscribeToRequest(retrofitrx.create(ChargeMoneyRetrofit.class)
                .rechPro(Api.RECHPRO, token))
                .subscribe(new MyCallBack<List<RechProBean>>(this) {
                    @Override
                    public void onResponse(HttpResult<List<RechProBean>> response) {
                        super.onResponse(response);
                        iChargeMoneyView.rechPro(response.getData());
                    }
                });
    }

    /**
     * payWay and moneyAmount are sent unchanged, with the amount as a long in whatever unit the
     * server expects; the view gets the PayOrderBean data of the reply.
     */
    public void reChargeOrder(final String payWay, final long moneyAmount) {
        subscribeToRequest(retrofitrx.create(ChargeMoneyRetrofit.class)
                .reChargeOrder(Api.RECHARGORDER, token, payWay,moneyAmount))
                .subscribe(new MyCallBack<PayOrderBean>(this) {
                    @Override
                    public void onResponse(HttpResult<PayOrderBean> response) {
                        super.onResponse(response);
                        iChargeMoneyView.reChargeOrder(response.getData());
                    }
                });
    }
}
