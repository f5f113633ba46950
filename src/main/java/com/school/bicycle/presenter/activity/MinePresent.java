/*
 * Loads the personal-centre data for IMineView: the user profile and the result of an update
 * check. Each is a single request through BasePresenter, and from onResponse only the data part of
 * the HttpResult, not the wrapper, is passed to the view.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.model.net.bean.VersionBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMineView;

public class MinePresent extends BasePresenter {
    private IMineView iMineView;

    public MinePresent(IMineView iview) {
        super(iview);
        iMineView = iview;
    }

    /**
     * 获取个人信息
     */

    public void getUserinfo() {
        // Sends the token held by BasePresenter.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getUsetInfo(Api.GETUSERINFO, token))
                .subscribe(new MyCallBack<UserInfoBean>(this) {
                    @Override
                    public void onResponse(HttpResult<UserInfoBean> userInfoBeanHttpResult) {
                        super.onResponse(userInfoBeanHttpResult);
                        iMineView.getUserinfo(userInfoBeanHttpResult.getData());
                    }
                });
    }

    /**
     * 获取更新信息
     */

    public void getCheckVersion(final String version) {
        // No token is sent; only the platform string "android" and the caller's version go to
        // CHECKVERSION.
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getCheckVersion(Api.CHECKVERSION, "android", version))
                .subscribe(new MyCallBack<VersionBean>(this) {
                    @Override
                    public void onResponse(HttpResult<VersionBean> versionBeanHttpResult) {
                        super.onResponse(versionBeanHttpResult);
                        iMineView.getCheckVersion(versionBeanHttpResult.getData());

                    }
                });
    }
}
