/*
 * Loads one page of the wallet balance history by sending the inherited token with the page number
 * and page size. The whole HttpResult goes to IBalanceDetailView, not just its data.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MyWalletRetrofit;
import com.school.bicycle.model.net.bean.BalanceDetailBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IBalanceDetailView;

public class BalanceDetailPresenter extends BasePresenter {

    private IBalanceDetailView iBalanceDetailView;

    public BalanceDetailPresenter(IBalanceDetailView iBalanceDetailView) {
        super(iBalanceDetailView);
        this.iBalanceDetailView = iBalanceDetailView;
    }

    public void getBalanceDetails( int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded unchanged with no checks here, so zero or negative
        // values reach the server as given.
        subscribeToRequest(retrofitrx.create(MyWalletRetrofit.class).getBalanceDetails(Api.GETBALANCEDETAILS , token, pageNum, pageSize ))
                .subscribe(new MyCallBack<BalanceDetailBean>(this) {

                    @Override
                    public void onNext(HttpResult<BalanceDetailBean> result) {
                        super.onNext(result);
                        iBalanceDetailView.getBalanceDetails(result);
                    }
                });
    }

}
