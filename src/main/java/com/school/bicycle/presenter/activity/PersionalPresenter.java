/*
 * Drives the personal-centre screen. Each public method builds a request through PersionalRetrofit
 * with the inherited token, runs it through subscribeToRequest and reports to the IPersionalView
 * given to the constructor. Loading the profile and logging out both subscribe MyCallBack and call
 * its hook before touching the view. The avatar upload subscribes a plain RxJava Observer that
 * handles its own error path. The three calls share no state besides the token, so they need no
 * set order.
 */
package com.school.bicycle.presenter.activity;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.PersionalRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UserInfoBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IPersionalView;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心
 */
public class PersionalPresenter extends BasePresenter {

    /**
     * Same object as the one passed to super, kept under its specific interface so results can
     * reach the personal-centre callbacks.
     */
    private IPersionalView iPersionalView;

    public PersionalPresenter(IPersionalView iBasePtaView) {
        super(iBasePtaView);
        this.iPersionalView = iBasePtaView;
    }

    //获取个人中心数据
    public void getPersionalData() {
        subscribeToRequest(retrofitrx.create(PersionalRetrofit.class).getpersionalData(Api.GETUSERINFO, token))
                .subscribe(new MyCallBack<UserInfoBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(HttpResult<UserInfoBean> httpResult) {
                        super.onNext(httpResult);
                        // Only the payload is handed on, after MyCallBack's onNext has run; the
                        // view never sees the wrapper's message.
                        iPersionalView.getPersionalData(httpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //退出登录
    public void exit() {
        subscribeToRequest(retrofitrx.create(PersionalRetrofit.class).exit(Api.LOGINOUT, token))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> response) {
                        super.onResponse(response);
                        // The view gets only the server message text of the logout reply, not any
                        // data.
                        iPersionalView.exit(response.getMsg());
                    }
                });

    }

    //更新头像
    public void updateHeadImage(File file) {

        //创建 RequestBody，把上传的图片放到 RequestBody 里
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //我们上传到服务器上的图片名字
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);

        // The whole file is the body of one multipart part named uploadFile, typed
        // multipart/form-data and carrying the file's own name. Items arrive as UploadFileBean
        // rather than an HttpResult, so a plain Observer receives them.
        subscribeToRequest(retrofitrx.create(PersionalRetrofit.class).updateHeadImage(Api.UPLOADHEADIMG, token, body))
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadFileBean uploadFileBean) {
                        // The whole bean is forwarded, with no status check in this presenter.
                        iPersionalView.updateHeadImage(uploadFileBean);
                    }

                    // This Observer is not a MyCallBack, so a failed upload hides the progress
                    // itself before showing the toast.
                    @Override
                    public void onError(Throwable e) {
                        iPersionalView.hideProgress();
                        ToastUtils.showShort("网络连接异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
