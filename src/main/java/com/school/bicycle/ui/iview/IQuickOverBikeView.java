/*
 * Declares the same two callbacks as the first pair in IOverBikePhotoView, an HttpResult-wrapped
 * OverUseBikeBean and a plain FailureListBean list, without the upload callbacks.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OverUseBikeBean;

import java.util.List;

public interface IQuickOverBikeView extends IBaseView {
    void shotOverUseBike(HttpResult<OverUseBikeBean> overUseBikeBeanHttpResult);

    void getFailureList(List<FailureListBean> list);
}
