/*
 * Handles logout from the settings screen. exit posts the inherited token through
 * PersionalRetrofit, and after MyCallBack's onResponse hook gives only the server message to the
 * ISettingView from the constructor. It makes the same request as the personal-centre presenter's
 * exit.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.PersionalRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ISettingView;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter {

    private ISettingView iSettingView;

    public SettingPresenter(ISettingView iBasePtaView) {
        super(iBasePtaView);
        this.iSettingView = iBasePtaView;
    }

    //退出登录
    public void exit() {
        subscribeToRequest(retrofitrx.create(PersionalRetrofit.class).exit(Api.LOGINOUT, token))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iSettingView.exit(response.getMsg());
                    }
                });

    }
}
