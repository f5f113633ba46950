/*
 * Loads one page of messages for the message view. getMsg builds the request with the inherited
 * Retrofit instance and token, and on a response passes only the list of message entries to the
 * view.
 */
package com.school.bicycle.presenter.fragment;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MsgRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MessageHomeBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMsgView;

public class MsgPresenter extends BasePresenter {

    private IMsgView iMsgView;

    public MsgPresenter(IMsgView iMsgView) {
        super(iMsgView);
        this.iMsgView = iMsgView;
    }

    public void getMsg(int curpage) {
        MsgRetrofit msgRetrofit = retrofitrx.create(MsgRetrofit.class);
        subscribeToRequest(msgRetrofit.getBikeMapList(Api.MESSAGELIST,token,curpage)).subscribe(new MyCallBack<MessageHomeBean>(MsgPresenter.this) {
            @Override
            public void onResponse(HttpResult<MessageHomeBean> baseResponse) {
                super.onResponse(baseResponse);
                // Unwraps the response down to its message list, so the response must carry data.
                // Only the success path is overridden here, so this class never calls the view
                // when a request fails.
                iMsgView.getMsg(baseResponse.getData().getMsgParamEntitys());
            }
        });
    }
}
