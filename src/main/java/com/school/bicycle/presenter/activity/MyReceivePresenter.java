/*
 * Fetches the details of one of the user's claims: getMyClaim builds the request from the
 * inherited Retrofit instance and token, passes it through subscribeToRequest, and hands the whole
 * HttpResult wrapper to the view.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.LostAndFoundRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyReceiveBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMyReceiveView;

public class MyReceivePresenter extends BasePresenter {
    private IMyReceiveView iMyReceiveView;
    public MyReceivePresenter(IMyReceiveView iMyReceiveView) {
        super(iMyReceiveView);
        this.iMyReceiveView = iMyReceiveView;
    }

    //我的认领详情
    public void getMyClaim(String claimId){
        subscribeToRequest(retrofitrx.create(LostAndFoundRetrofit.class).getMyClaim(Api.GETMYCLAIM, token, claimId))
                .subscribe(new MyCallBack<MyReceiveBean>(this) {
                    @Override
                    public void onResponse(HttpResult<MyReceiveBean> result) {
                        // The wrapper is forwarded, not just its data, so the view can also read
                        // the server's message and status itself.
                        iMyReceiveView.getMyClaim(result);
                    }
                });
    }
}
