/*
 * Serves the quick over-time return screen with two requests. One uploads an over-use photo record
 * for a bike; the other fetches a page of faulty bikes. Both go through subscribeToRequest with
 * MyCallBack and report to the IQuickOverBikeView from the constructor. The photo call forwards
 * the whole HttpResult, while the list call forwards only its data.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.OverBikePhotoRetrofit;
import com.school.bicycle.httputils.retrofit.SubmitFailureRetrofit;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IQuickOverBikeView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 超期图片上传
 */
public class QuickOverBikePresenter extends BasePresenter {

    private IQuickOverBikeView iQuickOverBikeView;

    public QuickOverBikePresenter(IQuickOverBikeView iBasePtaView) {
        super(iBasePtaView);
        this.iQuickOverBikeView = iBasePtaView;
    }

    //超时图片上传
    public void shotOverUseBike(String bikeNo, String lat, String lng, String picurl) {
        // Sends the token, bike number, coordinates as strings and picture URL, plus a fixed last
        // argument "1" on every call.
        subscribeToRequest(retrofitrx.create(OverBikePhotoRetrofit.class).shotOverUseBike(Api.SHOTOVERUSERBIKE, token, bikeNo, lat, lng, picurl, "1"))
                .subscribe(new MyCallBack<OverUseBikeBean>(this) {
                    @Override
                    public void onResponse(HttpResult<OverUseBikeBean> response) {
                        super.onResponse(response);
                        iQuickOverBikeView.shotOverUseBike(response);
                    }
                });
    }

    //故障车列表
    public void getFailureList(int page,String statu) {
        // No token is sent on this request. page and statu go out as given, and the last argument
        // is always an empty string.
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).getFailureList(Api.GETFAILURELIST,
                page, statu,""))
                .subscribe(new MyCallBack<List<FailureListBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<List<FailureListBean>> response) {
                        super.onResponse(response);
                        // Only the list reaches the view, and the caller chooses which page to ask
                        // for.
                        iQuickOverBikeView.getFailureList(response.getData());
                    }
                });
    }

}
