/*
 * Sends failure reports to the server and loads the failure list, passing each reply to the
 * ISubmitFailureView given to the constructor. Every method builds a SubmitFailureRetrofit request
 * from the inherited retrofitrx, wraps it with subscribeToRequest and subscribes a MyCallBack that
 * forwards part of the reply to the view. The presenter keeps no state between calls, so requests
 * are independent and their order is up to the caller.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.SubmitFailureRetrofit;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ISubmitFailureView;
import com.school.bicycle.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SubmitFailurePresenter extends BasePresenter {
    private ISubmitFailureView iSubmitFailureView;

    public SubmitFailurePresenter(ISubmitFailureView view) {
        super(view);
        iSubmitFailureView = view;
    }

    /**
     * model and dataModel are sent unchanged, with an empty string as the last argument, and the
     * reply is handled in onNext rather than onResponse. The view gets the data list on its own,
     * not the wrapping HttpResult.
     */
    public void getFailureList(int model, String dataModel) {
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).getFailureList(Api.GETFAILURELIST, model, dataModel, "")).subscribe(new MyCallBack<List<FailureListBean>>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(HttpResult<List<FailureListBean>> httpResult) {
                super.onNext(httpResult);
                iSubmitFailureView.getFailureList(httpResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged before the base handler runs, and the view gets no callback
                // of its own for it.
                LogUtils.i("", "versionInfoHttpResult onError :  " + e.toString());
                super.onError(e);
            }
        });

    }

    /**
     * Sends the fault and details with the inherited token. Only the reply's message reaches the
     * view.
     */
    public void postFailurepro(String fault, String details) {
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).postFailure(Api.POSTFAILURE, token, fault, details)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iSubmitFailureView.postFailurepro(httpResult.getMsg());
            }
        });
    }

    /**
     * This sends location, type and details instead of fault and details, yet reports through the
     * same postFailurepro view callback. The view therefore cannot tell from the callback which of
     * the two requests the message belongs to.
     */
    public void faultSubmit(String faultLocation, String faultType, String faultDetails) {
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).faultSubmit(Api.FAULTSUBMIT, token, faultLocation, faultType, faultDetails)).subscribe(new MyCallBack<String>(this) {

            @Override
            public void onResponse(HttpResult<String> httpResult) {
                super.onResponse(httpResult);
                iSubmitFailureView.postFailurepro(httpResult.getMsg());
            }
        });
    }
}
