/*
 * Sends the user's feedback text through UserInfoRetrofit with the inherited token and hands the
 * whole reply to IFeedBackView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IFeedBackView;

public class FeedBackPresenter extends BasePresenter {
    private IFeedBackView iFeedBackView;

    public FeedBackPresenter(IFeedBackView proxyView) {
        super(proxyView);
        iFeedBackView = proxyView;
    }

    /**
     * content is sent unchanged; the view's feedback method gets the full HttpResult so it can
     * read the server's message.
     */
    public void getFeedBack(final String content) {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class)
                .getFeedBack(Api.GETFEEDBAK, token, content))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        iFeedBackView.feedback(response);
                    }
                });
    }
}
