/*
 * Looks up a bike after a code scan. getScancodeBike sends the token with an IMEI number and a
 * bar-code number through ScanCodeRetrofit, and the IScanCode view gets the whole HttpResult on
 * success. The onResponseError and onResError overrides both pass the failing response to
 * getScanCodeBikeerror. Thrown errors are only logged before the super hook runs.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.ScanCodeRetrofit;
import com.school.bicycle.model.net.bean.BikeInfoBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IScanCode;
import com.school.bicycle.utils.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * 获取车辆信息
 */
public class ScanCodePresenter extends BasePresenter {
    private IScanCode iScanCode;

    public ScanCodePresenter(IScanCode iBasePtaView) {
        super(iBasePtaView);
        iScanCode = iBasePtaView;
    }

    //扫码获取车辆额信息
    public void getScancodeBike(String ImeiNo, String barCodeNo) {
        // Both identifiers are sent unchanged, with no check in this method.
        subscribeToRequest(retrofitrx.create(ScanCodeRetrofit.class).getScanCodeBike(Api.GETCHECKBIKEBUNUMBER, token, ImeiNo, barCodeNo))
                .subscribe(new MyCallBack<BikeInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<BikeInfoBean> response) {
                        super.onResponse(response);
                        iScanCode.getScanCodeBike(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the exception text, then defers to the super hook; this override
                        // calls nothing on the view itself.
                        LogUtils.i("", "versionInfoHttpResult onError :  " + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onResponseError(HttpResult<BikeInfoBean> response) {
                        // The super hook runs first, then the same response goes to the view's
                        // error callback.
                        super.onResponseError(response);
                        LogUtils.i("", "getBikeInfo onResError  :  ");
                        iScanCode.getScanCodeBikeerror(response);
                    }

                    @Override
                    public void onResError(HttpResult<BikeInfoBean> response) {
                        // Forwards the same way as onResponseError, so whichever of the two hooks
                        // MyCallBack calls, the view receives getScanCodeBikeerror.
                        super.onResError(response);
                        iScanCode.getScanCodeBikeerror(response);
                    }
                });
    }


}
