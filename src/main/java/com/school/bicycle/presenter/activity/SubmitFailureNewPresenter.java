/*
 * Backs the new fault-report screen with three requests: fetching a page of faulty bikes,
 * uploading a photo, and submitting a report. A report takes a type, a description and three
 * picture strings. The list and submit calls use MyCallBack and hand their results to the
 * ISubmitFailureNewView from the constructor. The upload subscribes a plain Observer, since its
 * items arrive as UploadFileBean, and passes each one to the view's updateHeadImage.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.AuthenticationRetrofit;
import com.school.bicycle.httputils.retrofit.SubmitFailureRetrofit;
import com.school.bicycle.model.net.bean.FailureListNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.ISubmitFailureNewView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 故障列表及提交
 */
public class SubmitFailureNewPresenter extends BasePresenter {

    private ISubmitFailureNewView iSubmitFailureNewView;

    public SubmitFailureNewPresenter(ISubmitFailureNewView iBasePtaView) {
        super(iBasePtaView);
        this.iSubmitFailureNewView = iBasePtaView;
    }

    //故障车列表
    public void getFailureList(int page, String statu) {
        // Uses newgetFailureList and GETFAILURELISTNEW, sends no token, and always leaves the last
        // argument empty. The data is a single FailureListNewBean rather than a list.
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).newgetFailureList(Api.GETFAILURELISTNEW,
                page, statu, ""))
                .subscribe(new MyCallBack<FailureListNewBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<FailureListNewBean> httpResult) {
                        super.onNext(httpResult);
                        iSubmitFailureNewView.getFailureList(httpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the exception text, then lets MyCallBack's hook handle it; this
                        // override calls nothing on the view.
                        LogUtils.i("", "versionInfoHttpResult onError :  " + e.toString());
                        super.onError(e);
                    }
                });
    }

    //提交故障
    public void faultSubmitnew(String bikeno, String faultType, String describe, String pic1, String pic2,
                               String pic3) {
        // The bike number, fault type, description and the three picture values are sent exactly
        // as the caller gives them.
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).faultSubmitNew(Api.FAULTSUBMIT, token
                , bikeno, faultType, describe, pic1, pic2, pic3))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        // The whole response goes to the view, server message included.
                        iSubmitFailureNewView.faultSubmitnew(response);
                    }
                });
    }

    //图片上传
    public void updateImage(File file) {
        //创建 RequestBody，把上传的图片放到 RequestBody 里
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //我们上传到服务器上的图片名字
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        // Builds the same multipart form as the avatar upload, with the part named uploadFile, but
        // sends it to UPLOADIMG through AuthenticationRetrofit without a token.
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).upLoadFile(Api.UPLOADIMG,
                body))
                .subscribe(new Observer<UploadFileBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure a short toast is shown and nothing is sent to the view.
                        ToastUtils.showShort("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(UploadFileBean uploadFileBean) {
                        // The uploaded bean goes to updateHeadImage, the same callback name the
                        // avatar upload uses.
                        iSubmitFailureNewView.updateHeadImage(uploadFileBean);
                    }
                });
    }

}
