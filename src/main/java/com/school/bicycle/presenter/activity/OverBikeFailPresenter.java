/*
 * Submits reports about a bike identified by its plate number, each with a text description and a
 * reference image string, through two ByBikeRetrofit endpoints. Both calls send the inherited
 * token through subscribeToRequest and return the raw HttpResult to the same view callback.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ByBikeRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IOverBikeFailView;

public class OverBikeFailPresenter extends BasePresenter{
    private IOverBikeFailView iOverBikeFailView;
    public OverBikeFailPresenter(IOverBikeFailView iOverBikeFailView) {
        super(iOverBikeFailView);
        this.iOverBikeFailView = iOverBikeFailView;
    }

    /**
     * 挂失上报接口
     * @param plateNo
     * @param description
     * @param referenceImg
     */
    public void fallReport(String plateNo,String description,String referenceImg){
        // The image is passed as a string value, not as a file part, so any conversion of the
        // picture must happen before this call.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class).postFailure(Api.FAILREPORT,token,plateNo,description,referenceImg))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iOverBikeFailView.fallReport(result);
                    }
                });
    }

    /**
     * 故障上报接口
     * @param plateNo
     * @param description
     * @param referenceImg
     */
    public void faultReport(String plateNo,String description,String referenceImg){
        // Same shape as fallReport but calls faultReport on ByBikeRetrofit with Api.FAULTREPORT;
        // its result also goes to the view's fallReport callback, so the view cannot tell the two
        // replies apart by callback alone.
        subscribeToRequest(retrofitrx.create(ByBikeRetrofit.class).faultReport(Api.FAULTREPORT,token,plateNo,description,referenceImg))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        super.onResponse(result);
                        iOverBikeFailView.fallReport(result);
                    }
                });
    }


}
