/*
 * Fetches the current user's info with the inherited token and hands only its data to the
 * IWelComeView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IWelComeView;

public class WelComePresenter extends BasePresenter {
    private IWelComeView iWelComeView;


    public WelComePresenter(IWelComeView view) {
        super(view);
        iWelComeView = view;

    }

    /**
     * Takes no arguments: the inherited token alone decides whose info is requested.
     */
    public void  getUserinfo(){
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getUsetInfo(Api.GETUSERINFO,token)).subscribe(new MyCallBack<UserInfoBean>(this) {


            @Override
            public void onResponse(HttpResult<UserInfoBean> httpResult) {
                super.onResponse(httpResult);
                // Only getData() is passed, so the view does not see the reply's message or
                // status.
                iWelComeView.getUserinfo(httpResult.getData());
            }
        });

    }
}
