/*
 * Sends a new nickname to the server with the inherited token and reports the reply's message to
 * the IUpdateNickNameView given to the constructor.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UpdateNickNameRetrofit;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IUpdateNickNameView;

import java.util.List;

public class UpdateNickNamePresent extends BasePresenter {
    /**
     * Kept as the concrete view type so the callback can be called without a cast; the same object
     * is also handed to super.
     */
    private IUpdateNickNameView iUpdateNickNameView;


    public UpdateNickNamePresent(IUpdateNickNameView view) {
        super(view);
        iUpdateNickNameView = view;
    }
    /**
     * The nickname is sent as given. Nothing here checks it for null or empty, so that is left to
     * the caller or the server.
     */
    public void updateNickname(String nickName) {
        // Only the reply's message reaches the view. The token comes from BasePresenter.
        subscribeToRequest(retrofitrx.create(UpdateNickNameRetrofit.class).updateNickname(Api.CHANGENICKNAME,token,nickName)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iUpdateNickNameView.updatenickname(httpResult.getMsg());
            }
        });
    }
}
