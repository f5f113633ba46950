/*
 * Loads the about-screen information with one request and passes its data payload to the
 * IAboutView given at construction. The view is kept in the base presenter and also in a typed
 * field, so the callback can call the view's own methods.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.AboutInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.widgte.IAboutView;

public class AboutPresenter extends BasePresenter {

    private IAboutView iAboutView;

    public AboutPresenter(IAboutView iAboutView) {
        super(iAboutView);
        this.iAboutView = iAboutView;
    }

    public void getAboutInfo() {
        // The Retrofit service is built from the inherited retrofitrx on every call. No token is
        // sent; only Api.ABOUTINFI is passed.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getAboutInfo(Api.ABOUTINFI))
                .subscribe(new MyCallBack<AboutInfoBean>(this) {
                    @Override
                    public void onResponse(HttpResult<AboutInfoBean> result) {
                        super.onResponse(result);
                        iAboutView.getAboutInfo(result.getData());
                    }
                });
    }

}
