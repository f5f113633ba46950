/*
 * Loads one route's detail records and the customer service phone number for the route detail
 * screen. Each method builds a Retrofit request with the inherited retrofitrx instance, routes it
 * through subscribeToRequest, and subscribes a MyCallBack whose hooks push data into the view. The
 * phone lookup falls back to a copy stored under the "kefuinfo" preference key, parsed with Gson,
 * when the server reports an error or the request fails. The two methods share no state and can be
 * called in any order.
 */
package com.school.bicycle.presenter.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.MyRouteListRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MyRouteDetailBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IMyRouteDetailView;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyRouteDetailPresenter extends BasePresenter{
    private IMyRouteDetailView iMyRouteDetailView;
    public MyRouteDetailPresenter(IMyRouteDetailView iMyRouteDetailView) {
        super(iMyRouteDetailView);
        this.iMyRouteDetailView = iMyRouteDetailView;
    }
    public void getMyrouteDetail(String routeId){
        // Only the endpoint constant and routeId are sent; the view receives the unwrapped list
        // from getData, not the HttpResult, so it never sees the server message.
        subscribeToRequest(retrofitrx.create(MyRouteListRetrofit.class).getMyRouteDetail(Api.GETMYROUTEDETAIL, routeId))
                .subscribe(new MyCallBack<List<MyRouteDetailBean>>(this) {
                    // The onSubscribe and onError overrides here only call super, so they change
                    // nothing from MyCallBack's own behavior.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(HttpResult<List<MyRouteDetailBean>> result) {
                        super.onNext(result);
                        iMyRouteDetailView.getMyRouteDetail(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getServicePhone(){
        subscribeToRequest(retrofitrx.create(MainRetrofit.class).getServicePhone(Api.GETSERVICETELEPHONE,token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> result) {
                        super.onResponse(result);
                        iMyRouteDetailView.getServicePhone(result.getData());
                    }

                    // Server-side failure path: if cached service info JSON exists it is parsed
                    // and shown as if the request had succeeded; otherwise the server's message is
                    // toasted. With nothing stored, the default value fails the isEmpty check, so
                    // the else branch runs.
                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> result) {
                        super.onResponseError(result);
                        String kefuInfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (! TextUtils.isEmpty(kefuInfo)){
                            Gson gson = new Gson();
                            // Gson throws a JsonSyntaxException out of this callback if the cached
                            // text is not valid JSON for ServicePhoneBean.
                            ServicePhoneBean data = gson.fromJson(kefuInfo, ServicePhoneBean.class);
                            iMyRouteDetailView.getServicePhone(data);
                        }else{
                            ToastUtils.showShort(result.getMsg());
                        }
                    }
                    // Transport failure uses the same cache fallback after super.onError, but when
                    // the cache is empty it shows nothing extra and the view gets no phone number.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        String kefuInfo = SpUtils.getData(MyApplication.getContext(), "kefuinfo", "").toString();
                        if (! TextUtils.isEmpty(kefuInfo)){
                            Gson gson = new Gson();
                            ServicePhoneBean data = gson.fromJson(kefuInfo, ServicePhoneBean.class);
                            iMyRouteDetailView.getServicePhone(data);
                        }
                    }
                });
    }
}
