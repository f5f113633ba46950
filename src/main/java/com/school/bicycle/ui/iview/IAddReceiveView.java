/*
 * Callbacks for an image upload result and a claim submission result, on top of the shared
 * IBaseView operations.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;

public interface IAddReceiveView extends IBaseView {

    //上传成功
    void updateHeadImage(UploadFileBean s);//上传了图片
    void submitClaim(HttpResult<String> s);//提交认领
}
