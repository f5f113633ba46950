/*
 * Lists the user's bicycle appointments and cancels one. Each request goes through BasePresenter
 * with its token, and the reply is forwarded to IMyAppointView.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MyAppointRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyAppointBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMyAppointView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyAppointPresenter extends BasePresenter {
    private IMyAppointView iMyAppointView;

    public MyAppointPresenter(IMyAppointView iview) {
        super(iview);
        iMyAppointView = iview;
    }

    /**
     * 获取我的预约
     */
    public void getMyAppointList() {
        // Uses a plain Observer rather than MyCallBack, so every parsed HttpResult goes to the
        // view whatever its status, and the view must check that status itself. A transport error
        // only calls requestCompleted() from the base class, and the view gets nothing.
        subscribeToRequest(retrofitrx.create(MyAppointRetrofit.class)
                .getMyAppointList(Api.GETMYAPPOINT, token))
                .subscribe(new Observer<HttpResult<List<MyAppointBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<MyAppointBean>> listHttpResult) {
                        iMyAppointView.getMyAppointList(listHttpResult);

                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCompleted();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消预约
     *
     * @param no
     */
    public void removeApp(String no, String orderid) {
        // Both no and orderid are sent. Only the reply's message text reaches the view, through
        // removeApp.
        subscribeToRequest(retrofitrx.create(MyAppointRetrofit.class)
                .removeApp(Api.REMOVEAPP, token, no, orderid))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> stringHttpResult) {
                        super.onResponse(stringHttpResult);
                        iMyAppointView.removeApp(stringHttpResult.getMsg());
                    }
                });
    }
}
