/*
 * Backs a web-view screen with three assist requests: exchange an assist code for a token, load
 * user info for a token, and update an assist record's authentication flag. Each method sends one
 * WebViewRetrofit request and passes the whole HttpResult to the IWebViewView. The presenter keeps
 * none of the returned values between calls, so any chaining of the steps happens outside it.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.WebViewRetrofit;
import com.school.bicycle.model.net.bean.AssisInfoBean;
import com.school.bicycle.model.net.bean.AssisTokenBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IWebViewView;
import com.school.bicycle.utils.LogUtils;

public class WebViewPresenter extends BasePresenter {

    private IWebViewView iWebViewView;

    public WebViewPresenter(IWebViewView view) {
        super(view);
        iWebViewView = view;
    }

    /**
     * Only the code is passed to WebViewRetrofit; no Api constant and no inherited token go with
     * it.
     */
    public void assistAuthor(String assisCode) {
        subscribeToRequest(retrofitrx.create(WebViewRetrofit.class).assistAuthor(assisCode)).subscribe(new MyCallBack<AssisTokenBean>(this) {

            @Override
            public void onResponse(HttpResult<AssisTokenBean> httpResult) {
                super.onResponse(httpResult);
                iWebViewView.assistAuthor(httpResult);
            }


        });
    }

    /**
     * The parameter token shadows the inherited field, so this request sends the caller's token,
     * not the presenter's own.
     */
    public void getAssistUserInfo(String token) {

        subscribeToRequest(retrofitrx.create(WebViewRetrofit.class).getAssistUserInfo(Api.ASSISINFO, token)).subscribe(new MyCallBack<AssisInfoBean>(this) {

            @Override
            public void onResponseError(HttpResult<AssisInfoBean> httpResult) {

                super.onResponseError(httpResult);
                // Error replies are only logged after base handling, and the view is not told.
                LogUtils.i("text", "onResponseError  ");
            }

            @Override
            public void onResponse(HttpResult<AssisInfoBean> httpResult) {
                super.onResponse(httpResult);
                // Logs the returned ID number before the view receives the result.
                LogUtils.i("text", "result.getData().getIdNumber()  :  " + httpResult.getData().getIdNumber());
                iWebViewView.getAssistUserInfo(httpResult);
            }


        });
    }

    /**
     * isAuthened is sent as a string, exactly as the caller gives it.
     */
    public void UpdateassistAuthor(String assistId, String isAuthened) {
        subscribeToRequest(retrofitrx.create(WebViewRetrofit.class).UpdateassistAuthor(Api.UPDATEBYASSIS, assistId, isAuthened)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iWebViewView.UpdateassistAuthor(httpResult);
            }

            @Override
            public void onResponseError(HttpResult<String> httpResult) {
                super.onResponseError(httpResult);
            }
        });
    }

}
