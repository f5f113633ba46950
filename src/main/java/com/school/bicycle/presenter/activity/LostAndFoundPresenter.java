/*
 * Searches lost-and-found records: queryLostAndFound sends the keyword string with the inherited
 * token through LostAndFoundRetrofit, wraps the request with subscribeToRequest, and passes the
 * full HttpResult to ILostAndFoundView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.LostAndFoundRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.LostAndFoundBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ILostAndFoundView;

public class LostAndFoundPresenter extends BasePresenter {



    private ILostAndFoundView iLostAndFoundView;
    public LostAndFoundPresenter(ILostAndFoundView iLostAndFoundView) {
        super(iLostAndFoundView);
        this.iLostAndFoundView = iLostAndFoundView;

    }
    public void queryLostAndFound(String keywords){
        subscribeToRequest(retrofitrx.create(LostAndFoundRetrofit.class)
        .queryLostAndFound(Api.QUERYLOSTANDFOUND,token,keywords))
        .subscribe(new MyCallBack<LostAndFoundBean>(this) {
            @Override
            public void onResponse(HttpResult<LostAndFoundBean> result) {
                // super.onResponse is not called, so only the view handles the reply, including
                // its status.
                iLostAndFoundView.queryLostAndFound(result);
            }
        });
    }
}
