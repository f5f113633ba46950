/*
 * Supports the screen where a user photographs a bike: uploading an image file with progress
 * updates, submitting a shotOverUseBike record with plate number and location, and fetching a page
 * of failure entries. uploadPhoto wires a Handler into a progress-tracking request body so upload
 * progress reaches the view tagged with the photo's slot position, then delivers the server's
 * UploadFileBean directly. The other two methods follow the shared pattern of a Retrofit call
 * passed through subscribeToRequest and answered by a MyCallBack.
 */
package com.school.bicycle.presenter.activity;

import android.os.Handler;
import android.os.Message;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.ProgressRequestBody;
import com.school.bicycle.httputils.RetrofitUploadProgressUtil;
import com.school.bicycle.httputils.retrofit.AuthenticationRetrofit;
import com.school.bicycle.httputils.retrofit.OverBikePhotoRetrofit;
import com.school.bicycle.httputils.retrofit.SubmitFailureRetrofit;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IOverBikePhotoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OverBikePhotoPresenter extends BasePresenter {
    private IOverBikePhotoView iOverBikePhotoView;
    public OverBikePhotoPresenter(IOverBikePhotoView iOverBikePhotoView) {
        super(iOverBikePhotoView);
        this.iOverBikePhotoView = iOverBikePhotoView;
    }

    public void uploadPhoto(File file,final int position ){
        //发送消息
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // position is captured from the enclosing call, so each progress message is
                // matched to the slot whose photo is uploading; concurrent uploads each get their
                // own Handler.
                iOverBikePhotoView.uploadPhotoProgress(msg,position);
            }
        };
        //创建支持监听上传进度的RequesBody对象
        ProgressRequestBody requestBody = RetrofitUploadProgressUtil.getProgressRequesBody(RequestBody.create(MediaType.parse("multipart/form-data"), file), handler);
        //对文件名做处理
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("uploadFile",file.getName(), requestBody);
        // This request uses a plain Observer instead of MyCallBack, so the reply has no HttpResult
        // wrapper and none of MyCallBack's hooks run; failures reach the view only as
        // uploadPhotoError, and no token is sent.
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).upLoadFile(Api.UPLOADIMG,fileBody)).subscribe(new Observer<UploadFileBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadFileBean value) {
                iOverBikePhotoView.uploadPhoto(value);
            }

            @Override
            public void onError(Throwable e) {
                iOverBikePhotoView.uploadPhotoError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void shotOverUseBike(String plateNo,String latitude, String longitude,String address){
        // The final argument is a fixed "0" string; the view receives the whole HttpResult of
        // OverUseBikeBean.
        subscribeToRequest(retrofitrx.create(OverBikePhotoRetrofit.class).shotOverUseBike(Api.SHOTOVERUSERBIKE,token,plateNo,latitude,longitude,address,"0"))
                .subscribe(new MyCallBack<OverUseBikeBean>(this) {
                    @Override
                    public void onResponse(HttpResult<OverUseBikeBean> result) {
                        super.onResponse(result);
                        iOverBikePhotoView.shotOverUseBike(result);
                    }
                });
    }


    public void getFailureList(int page,String useCaseType){
        // Sends page and useCaseType without a token, with a fixed empty string as the last
        // argument; the view receives only the unwrapped list from getData.
        subscribeToRequest(retrofitrx.create(SubmitFailureRetrofit.class).getFailureList(Api.GETFAILURELIST,page,useCaseType,""))
                .subscribe(new MyCallBack<List<FailureListBean>>(this) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onResponse(HttpResult<List<FailureListBean>> result) {
                        super.onResponse(result);
                        iOverBikePhotoView.getFailureList(result.getData());
                    }
                });
    }


}
