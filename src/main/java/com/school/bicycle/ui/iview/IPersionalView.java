/*
 * Declares IBaseView callbacks receiving an unwrapped UserInfoBean, an UploadFileBean, and a
 * String passed to exit.
 */
package com.school.bicycle.ui.iview;

import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UserInfoBean;

public interface IPersionalView extends IBaseView {
    void getPersionalData(UserInfoBean userInfoBean);

    void updateHeadImage(UploadFileBean uploadFileBean);
    void exit(String loginBean);

}
