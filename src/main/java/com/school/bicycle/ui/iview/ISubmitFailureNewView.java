/*
 * Declares IBaseView callbacks for an unwrapped FailureListNewBean, an UploadFileBean passed to
 * updateHeadImage, and an HttpResult<String> passed to faultSubmitnew.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.FailureListNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;

public interface ISubmitFailureNewView extends IBaseView {
    void getFailureList(FailureListNewBean failureListNewBean);

    void updateHeadImage(UploadFileBean uploadFileBean);

    void faultSubmitnew(HttpResult<String> stringHttpResult);
}
