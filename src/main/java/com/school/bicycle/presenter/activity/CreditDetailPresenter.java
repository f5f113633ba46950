/*
 * Loads one page of credit detail records through CreditDetailRetrofit with the inherited token
 * and hands the whole HttpResult, wrapping a CreditDetailListBea, to ICreditDetailView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.CreditDetailRetrofit;
import com.school.bicycle.model.net.bean.CreditDetailListBea;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ICreditDetailView;

public class CreditDetailPresenter extends BasePresenter {

    private ICreditDetailView iCreditDetailView;

    public CreditDetailPresenter(ICreditDetailView proxyView) {
        super(proxyView);
        iCreditDetailView = proxyView;
    }

    /**
     * page is forwarded unchanged. The view gets the full HttpResult, so it can read the server
     * message alongside the records.
     */
    public void getcreditDetail(final int page) {
        subscribeToRequest(retrofitrx.create(CreditDetailRetrofit.class)
                .getcreditDetail(Api.GETCREDITDETAIL, token, page))
                .subscribe(new MyCallBack<CreditDetailListBea>(this) {
                    @Override
                    public void onResponse(HttpResult<CreditDetailListBea> response) {
                        super.onResponse(response);
                        iCreditDetailView.getcreditDetail(response);
                    }
                });
        }
}
