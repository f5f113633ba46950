/*
 * Presenter for withdrawing earnings from the wallet. leastWithDraw reads the minimum withdrawal
 * and withDraw submits a withdrawal, both through DrawRetrofit, reporting to IDrawView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.DrawRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LeaseDrawBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IDrawView;

/**
 * 我的钱包 收益提现
 */

public class DrawPresent extends BasePresenter {
    private IDrawView iDrawView;

    public DrawPresent(IDrawView proxyView) {
        super(proxyView);
        iDrawView = proxyView;
    }

    /**
     * 最低提现
     */

    public void leastWithDraw() {
        // Sends no token, only the endpoint, and passes the LeaseDrawBean data to the view.
        subscribeToRequest(retrofitrx.create(DrawRetrofit.class)
                .leastWithDraw(Api.LEASTDRAW ))
                .subscribe(new MyCallBack<LeaseDrawBean>(this) {
                    @Override
                    public void onResponse(HttpResult<LeaseDrawBean> response) {
                        super.onResponse(response);
                        iDrawView.leastWithDraw(response.getData());
                    }
                });
    }


        /**
     * 提现
     */

    public void withDraw(final String money,final String pay_password) {
        // money is sent as a String and pay_password unchanged. Success gives the view only the
        // message. The onResError hook, a different name from the onResponseError used elsewhere,
        // passes the full failed reply to withDrawerror.
        subscribeToRequest(retrofitrx.create(DrawRetrofit.class)
                .withDraw(Api.WITHDRAW, token, money, pay_password))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iDrawView.withDraw(response.getMsg());
                    }

                    @Override
                    public void onResError(HttpResult<String> response) {
                        super.onResError(response);
                        iDrawView.withDrawerror(response);
                    }
                });
    }

}
