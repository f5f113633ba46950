/*
 * Declares callbacks for an HttpResult-wrapped OverUseBikeBean, a plain FailureListBean list and
 * an UploadFileBean, plus uploadPhotoError, which takes no argument.
 */
package com.school.bicycle.ui.iview;

import android.os.Message;

import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.UploadFileBean;

import java.util.List;

public interface IOverBikePhotoView extends IBaseView {
    void shotOverUseBike(HttpResult<OverUseBikeBean> overUseBikeBeanHttpResult);

    void getFailureList(List<FailureListBean> list);

    void uploadPhoto(UploadFileBean uploadFileBean);

    void uploadPhotoError();

    /**
     * Receives an android.os.Message together with an int type, and leaves the reading of both to
     * the implementation.
     */
    void uploadPhotoProgress(Message message,int type);
}
