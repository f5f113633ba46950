/*
 * Backs the claim-submission screen with two independent requests. updateImage sends one picture
 * as a multipart upload and gives the parsed result to the view. submitClaim folds the collected
 * image paths into one comma-separated string and posts it with the goods name, the phone number
 * and the inherited token. No state is shared between the two calls apart from the view and the
 * token.
 */
package com.school.bicycle.presenter.activity;

import android.text.TextUtils;

import com.school.bicycle.httputils.Api;
import com.school.bicycle.httputils.MyCallBack;
import com.school.bicycle.httputils.retrofit.AuthenticationRetrofit;
import com.school.bicycle.httputils.retrofit.LostAndFoundRetrofit;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.presenter.base.BasePresenter;
import com.school.bicycle.ui.iview.IAddReceiveView;
import com.school.bicycle.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddReceivePresenter extends BasePresenter {

    private IAddReceiveView iAddReceiveView;

    public AddReceivePresenter(IAddReceiveView iAddReceiveView) {
        super(iAddReceiveView);
        this.iAddReceiveView = iAddReceiveView;
    }

    public void updateImage(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "uploadFile", the same name the authentication upload uses, and
        // the file's own name is sent as the part's file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        subscribeToRequest(retrofitrx.create(AuthenticationRetrofit.class).upLoadFile(Api.UPLOADIMG, part))
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadFileBean uploadFileBean) {
                        iAddReceiveView.updateHeadImage(uploadFileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络连接异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Drops empty paths and joins the rest with commas, walking the list from the end
    public void submitClaim(String goodsName, String mPhoneStr, List<String> imgPath) {
        String path = "";
        // Walking backwards keeps remove(i) from shifting entries not yet visited. For ["a", "",
        // "b"]: i=2 sets path to "b", i=1 removes the blank, and i=0 appends to give "b,a". The
        // joined order is therefore the reverse of the list, and the caller's list loses its blank
        // entries.
        for (int i = imgPath.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(imgPath.get(i))) {
                imgPath.remove(i);
            } else if (TextUtils.isEmpty(path)) {
                path = imgPath.get(i);
            } else {
                path += "," + imgPath.get(i);
            }
        }
        // If the list was empty or held only blanks, path is still "" and the request is sent
        // anyway.
        subscribeToRequest(retrofitrx.create(LostAndFoundRetrofit.class).submitClaim(Api.SUBMITCLAIM, token, goodsName, mPhoneStr, path))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onResponse(HttpResult<String> result) {
                        // super.onResponse is not called here, so the view receives the whole
                        // HttpResult without that base step.
                        iAddReceiveView.submitClaim(result);
                    }
                });
    }
}
