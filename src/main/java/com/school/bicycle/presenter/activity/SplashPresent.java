/*
 * Runs the splash screen's requests: user info, version check, service phone, and cancelling a
 * payment order. Each is independent and goes through subscribeToRequest with MyCallBack. The
 * user-info and version calls forward only their data, and the phone call forwards the whole
 * HttpResult. The cancel call passes nothing to the ISplashView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.PayRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ISplashView;

import io.reactivex.disposables.Disposable;

/**
 * 启动页
 */
public class SplashPresent extends BasePresenter {

    private ISplashView iSplashView;

    public SplashPresent(ISplashView iBaseView) {
        super(iBaseView);
        this.iSplashView = iBaseView;
    }

    //获取用户信息
    public void getUserinfo() {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getUsetInfo(Api.GETUSERINFO, token))
                .subscribe(new MyCallBack<UserInfoBean>(this) {
                    @Override
                    public void onResponse(HttpResult<UserInfoBean> response) {
                        super.onResponse(response);

                        // Only the user bean is handed on, after the super hook.
                        iSplashView.getUserinfo(response.getData());

                    }
                });
    }

    //版本更新
    public void getCheckVersion(String versionNo) {
        // Sends the fixed platform string "android" and the caller's version number, with no
        // token.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getCheckVersion(Api.CHECKVERSION, "android", versionNo))
                .subscribe(new MyCallBack<VersionBean>(this) {
                    @Override
                    public void onResponse(HttpResult<VersionBean> response) {
                        super.onResponse(response);
                        // The VersionBean alone reaches the view; no version comparison happens
                        // here.
                        iSplashView.getCheckVersion(response.getData());
                    }
                });
    }

    //获取服务电话
    public void getServicePhone() {
        subscribeToRequest(retrofitrx.create(MainRetrofit.class).getServicePhone(Api.GETSERVICETELEPHONE, token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<ServicePhoneBean> httpResult) {
                        super.onNext(httpResult);
                        // The whole response is forwarded, unlike the user-info and version calls,
                        // which pass only data.
                        iSplashView.getServicePhone(httpResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //取消支付
    public void canclePayDayOrderfinis(String orderId, String strCHannel) {
        // Sends the token, order id and channel string unchanged. Beyond the super hook, nothing
        // runs on the reply.
        subscribeToRequest(retrofitrx.create(PayRetrofit.class).canclePayDayOrder(Api.CANCLEORDER,
                token, orderId, strCHannel))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);

                    }
                });
    }
}
