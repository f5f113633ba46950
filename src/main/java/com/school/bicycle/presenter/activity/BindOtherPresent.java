/*
 * Supports binding accounts through three independent requests, with the view choosing their
 * order. oldUserBind sends phone, password, code and uid with the token. getUserinfo refreshes the
 * user data. getWXOpenid exchanges a WeChat authorization code for an openid.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.BindOtherRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.WXGetOpenidBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IBindOtherView;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindOtherPresent extends BasePresenter {

    private IBindOtherView iBindOtherView;

    public BindOtherPresent(IBindOtherView iBindOtherView) {
        super(iBindOtherView);
        this.iBindOtherView = iBindOtherView;
    }

    public void oldUserBind(String phone, String pwd, String code, String uid) {
        // The service method called is replaceOrder with Api.OLDUSERBIND. The token comes before
        // the four user values, matching the interface's parameter order.
        subscribeToRequest(retrofitrx.create(BindOtherRetrofit.class).replaceOrder(Api.OLDUSERBIND , token , phone,pwd,code,uid))
                .subscribe(new MyCallBack<String>(this) {

                    @Override
                    public void onNext(HttpResult<String> result) {
                        super.onNext(result);
                        // Overriding onNext passes the full result to the view after the base
                        // handling.
                        iBindOtherView.oldUserBind(result);
                    }
                });
    }
    /*
    * 获取用户信息
    * */
    public void getUserinfo(){
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getUsetInfo(Api.GETUSERINFO, token)).subscribe(new MyCallBack<UserInfoBean>(this) {
            @Override
            public void onResponse(HttpResult<UserInfoBean> result) {
                super.onResponse(result);
                // Only the data payload of the user-info result reaches the view.
                iBindOtherView.getUserinfo(result.getData());
            }
        });
    }
    /*
    *  获取openid
    * */
    public void getWXOpenid(String wxAPPID, String wxSECRIT, String code) {
        // The app id, secret and code are forwarded unchanged. The grant type is fixed to
        // "authorization_code", the OAuth value for trading an authorization code.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getOpenid(Api.WXGETOPENID,wxAPPID,wxSECRIT,code,"authorization_code"))
                .subscribe(new Observer<WXGetOpenidBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(WXGetOpenidBean wxGetOpenidBean) {
                        iBindOtherView.getOpenid(wxGetOpenidBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBindOtherView.hideProgress();
                        ToastUtils.showShort("网络连接异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
