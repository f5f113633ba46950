/*
 * Presenter for the wallet's spending details page. It loads one page of spending records at a
 * time and can request a deposit refund. Both calls go through ConsumRetrofit with the inherited
 * token and give IConsumView the whole HttpResult rather than just its data.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ConsumRetrofit;
import com.school.bicycle.model.net.bean.ConsumBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IConsumView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的钱包-消费明细 页面presenter
 */
public class ConsumPresenter extends BasePresenter {

    private IConsumView iConsumView;

    public ConsumPresenter(IConsumView proxyView) {
        super(proxyView);
        iConsumView = proxyView;
    }


    /**
     * 获取消费记录
     */
    public void getConsumList(final int page) {
        // page is forwarded unchanged. The view is called from onNext with the full HttpResult, so
        // it gets the server message and the ConsumBean list together.
        subscribeToRequest(retrofitrx.create(ConsumRetrofit.class)
                .getConsum(Api.GETCONSUMLIST, token,page))
                .subscribe(new MyCallBack<List<ConsumBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<List<ConsumBean>> response) {
                        super.onNext(response);
                        iConsumView.getConsumList(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 押金退款
     */
    public void depositRefund() {
        // Sends the same DEPOSITREFUND request as DepositPresent.depositRefund; the view gets the
        // full reply so it can read getMsg().
        subscribeToRequest(retrofitrx.create(ConsumRetrofit.class)
                .depositRefund(Api.DEPOSITREFUND, token))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iConsumView.depositRefund(response);
                    }
                });
    }


}
