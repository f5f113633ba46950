/*
 * Serves the identity-authentication screen. It uploads an image, submits the authentication form,
 * and loads user info, assist info, usage authorization and the service phone, each through a
 * separate request whose result goes to IAuthenticationView. Most requests send the inherited
 * token, but postAuthor reads the token again from SpUtils storage. getServicePhone falls back to
 * a JSON copy stored under "kefuinfo" when the request fails, so the view can still get a number
 * if one was saved earlier.
 */
package com.school.bicycle.presenter.activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.school.bicycle.MyApplication;
import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.AuthenticationRetrofit;
import com.school.bicycle.httputils.retrofit.MainRetrofit;
import com.school.bicycle.httputils.retrofit.UserInfoRetrofit;
import com.school.bicycle.model.net.bean.AssistInfonBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.MmsgBean;
import com.school.bicycle.model.net.bean.ServicePhoneBean;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UseAuthBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IAuthenticationView;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthenticationPresent extends BasePresenter {

    private IAuthenticationView iAuthenticationView;

    public AuthenticationPresent(IAuthenticationView iAuthenticationView) {
        super(iAuthenticationView);
        this.iAuthenticationView = iAuthenticationView;
    }

    /**
     * Same multipart upload as on the receive screen, field "uploadFile". This plain Observer
     * hides the progress itself when the upload fails.
     */
    public void uploadFile(File file) {
        // The file body is labelled multipart/form-data, and the part uses the field name
        // "uploadFile" with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).upLoadFile(Api.UPLOADIMG, part))
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UploadFileBean uploadFileBean) {
                        // The stream emits UploadFileBean directly rather than an HttpResult,
                        // which is why a plain Observer is used instead of MyCallBack.
                        iAuthenticationView.uploadFile(uploadFileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iAuthenticationView.hideProgress();
                        ToastUtils.showShort("网络连接异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // 上传认证信息
    public void postAuthor(String name, String idNumber, String campusCardNumber, String campusCardImage, String credential, String lng, String lat, int userProfileType, int isHaveCard, int grade) {
        // The stored object is read with a default of "" and converted with toString. If no token
        // was saved, an empty string is sent as the token.
        String tokenStr = SpUtils.getData(MyApplication.getContext(), "token", "").toString();
        // Only "***" or an empty string is logged, so the log shows whether a token exists without
        // printing it.
        LogUtils.i("text", "token  :  " + (TextUtils.isEmpty(tokenStr) ? "" : "***"));
        // The ten form values follow the token in this exact order. The coordinates travel as
        // strings and the last three values are ints. The order must match
        // AuthenticationRetrofit.postAuthor.
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).postAuthor(Api.AUTHOR, tokenStr, name, idNumber, campusCardNumber, campusCardImage, credential, lng, lat, userProfileType, isHaveCard, grade)).
                subscribe(new MyCallBack<MmsgBean>(this) {
                    @Override
                    public void onResponse(HttpResult<MmsgBean> result) {
                        super.onResponse(result);
                        // Only the message text of the result is passed on, not its MmsgBean data.
                        iAuthenticationView.postAuthor(result.getMsg());
                    }
                });
    }

    public void getUserinfo() {
        subscribeToRequest(retrofitrx.create(UserInfoRetrofit.class).getUsetInfo(Api.GETUSERINFO, token)).subscribe(new MyCallBack<UserInfoBean>(this) {
            @Override
            public void onResponse(HttpResult<UserInfoBean> result) {
                super.onResponse(result);
                iAuthenticationView.getUserinfo(result.getData());
            }
        });
    }

    public void getAssistInfon() {
        // The request sends the inherited token, and the view receives only the data payload.
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).getAssistInfon(Api.DISPLAYASSISTINO, token))
                .subscribe(new MyCallBack<AssistInfonBean>(this) {

                    @Override
                    public void onResponse(HttpResult<AssistInfonBean> result) {
                        super.onResponse(result);
                        // The log records only whether a data payload arrived, not its contents.
                        LogUtils.i("text", "assist info received  :  " + (result.getData() != null));
                        iAuthenticationView.getAssistInfon(result.getData());
                    }
                });
    }

    public void getUseAuth() {
        // Same pattern as getAssistInfon: the token is sent and the data payload goes to the view.
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).getUseAuth(Api.GETUSEAUTH, token))
                .subscribe(new MyCallBack<UseAuthBean>(this) {
                    @Override
                    public void onResponse(HttpResult<UseAuthBean> result) {
                        super.onResponse(result);
                        iAuthenticationView.getUseAuth(result.getData());
                    }
                });
    }

    /**
     * context is used only to read the cached "kefuinfo" entry when the request fails.
     */
    public void getServicePhone(final Context context) {
        subscribeToRequest(retrofitrx.create(MainRetrofit.class).getServicePhone(Api.GETSERVICETELEPHONE, token))
                .subscribe(new MyCallBack<ServicePhoneBean>(this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This override only delegates to super and adds no behaviour of its own.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResponse(HttpResult<ServicePhoneBean> result) {
                        super.onResponse(result);
                        iAuthenticationView.getServicePhone(result.getData());
                    }

                    @Override
                    public void onResponseError(HttpResult<ServicePhoneBean> result) {
                        // Handles a failed result from the server. If nothing is cached under
                        // "kefuinfo", the server's message is shown as a toast. Otherwise the
                        // cached JSON is parsed with Gson and given to the view exactly as a fresh
                        // result would be.
                        super.onResponseError(result);
                        Object kefuInfo = SpUtils.getData(context, "kefuinfo", "");
                        // The default "" means an empty string signals that nothing was stored.
                        if (TextUtils.isEmpty(kefuInfo.toString())) {
                            ToastUtils.showShort(result.getMsg());
                        } else {
                            ServicePhoneBean servicePhoneBean = new Gson().fromJson(kefuInfo.toString(), ServicePhoneBean.class);
                            iAuthenticationView.getServicePhone(servicePhoneBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handles a transport failure with the same cache fallback. When the cache
                        // is empty, this override shows no toast of its own and the view is not
                        // called.
                        super.onError(e);
                        Object kefuInfo = SpUtils.getData(context, "kefuinfo", "");
                        if (!TextUtils.isEmpty(kefuInfo.toString())) {
                            ServicePhoneBean servicePhoneBean = new Gson().fromJson(kefuInfo.toString(), ServicePhoneBean.class);
                            iAuthenticationView.getServicePhone(servicePhoneBean);
                        }
                    }
                });
    }
}
